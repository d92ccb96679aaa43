/*
 * Exercises ObjectPool, built from a capacity and a mode. Release stacks instances and acquire
 * returns them last in first out, and a full pool refuses. Mode 1 throws on an instance already
 * pooled, while mode 0 stores it again, and a capacity of 0 is rejected.
 */
package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectPoolTest {
    @Test
    fun releasedInstancesComeBackLastInFirstOutAndAFullPoolRefuses() {
        // With capacity 2, a and b fit and c is refused; acquire then gives b, then a, then null.
        val pool = ObjectPool<String>(2, 0)
        val a = "a"
        val b = "b"
        assertNull(pool.acquire())
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse(pool.release("c"))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun strictModeRefusesAnInstanceAlreadyPooledWhileModeZeroKeepsIt() {
        val item = StringBuilder()
        val strict = ObjectPool<StringBuilder>(3, 1)
        strict.release(item)
        val error = runCatching { strict.release(item) }.exceptionOrNull()
        assertEquals("Already in the pool!", error?.message)

        val lenient = ObjectPool<StringBuilder>(3, 0)
        lenient.release(item)
        assertTrue(lenient.release(item))
        assertEquals(2, lenient.size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aPoolNeedsRoom() {
        ObjectPool<String>(0, 0)
    }
}
