/*
 * Shows that CatchingFlow gives an exception thrown upstream to its handler, which may emit a
 * value in its place. An exception thrown by the collector reaches the caller untouched.
 */
package app.flow

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CatchingFlowTest {
    @Test
    fun anUpstreamFailureGoesToTheHandlerWhichMayEmitInstead() = runBlocking {
        val handled = mutableListOf<Throwable>()
        val upstream = flow {
            emit(1)
            throw IllegalStateException("upstream")
        }
        // Upstream emits 1 and then throws; the handler records the error and emits -1, giving [1,
        // -1].
        val values = CatchingFlow(upstream) {
            handled += it
            emit(-1)
        }.toList()
        assertEquals(listOf(1, -1), values)
        assertEquals("upstream", handled.single().message)
    }

    @Test
    fun aFailureOfTheCollectorIsNotHandled() = runBlocking {
        val handled = mutableListOf<Throwable>()
        val caught = runCatching {
            // Here the collector throws, not the upstream.
            CatchingFlow(flow { emit(1) }) { handled += it }.collect { throw IllegalArgumentException("downstream") }
        }.exceptionOrNull()
        assertEquals("downstream", caught?.message)
        assertTrue(handled.isEmpty())
    }
}
