/*
 * SuppressedReflection must have found an addSuppressed method, and invoking it on one error with
 * another must make the second its only suppressed exception.
 */
package app.util.reflect

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SuppressedReflectionTest {
    @Test
    fun foundAddSuppressedAttachesTheSecondError() {
        val error = IllegalStateException()
        val suppressed = RuntimeException()
        SuppressedReflection.addSuppressedMethod!!.invoke(error, suppressed)
        assertArrayEquals(arrayOf<Throwable>(suppressed), error.suppressed)
    }
}
