/*
 * Covers JavaThreadLocalRandom. nextLong excludes its upper bound, so 5 to 6 can only give 5, and
 * the empty range 3 to 3 throws IllegalArgumentException. Read on a new thread, impl is that
 * thread's own ThreadLocalRandom.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JavaThreadLocalRandomTest {
    @Test
    fun drawsFromTheCallingThreadsGeneratorWithinTheRange() {
        val random = JavaThreadLocalRandom()
        assertEquals(5L, random.nextLong(5, 6))
        assertTrue(runCatching { random.nextLong(3, 3) }.exceptionOrNull() is IllegalArgumentException)
        var ownGenerator = false
        Thread { ownGenerator = random.impl === ThreadLocalRandom.current() }.apply { start(); join() }
        assertTrue(ownGenerator)
    }
}
