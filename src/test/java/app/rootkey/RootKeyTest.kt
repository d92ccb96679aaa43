/*
 * All RootKey instances must be equal, hash alike and print as _root_, so a set keeps one of them,
 * yet a string of that text is not equal to them.
 */
package app.rootkey

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RootKeyTest {
    @Test
    fun everyRootKeyIsTheSameKey() {
        val first = RootKey()
        val second = RootKey()
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertEquals("_root_", first.toString())
        assertEquals(1, hashSetOf(first, second).size)
        assertNotEquals(first, "_root_")
    }
}
