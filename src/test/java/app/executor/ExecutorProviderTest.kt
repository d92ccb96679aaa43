/*
 * Verifies which Executor each ExecutorProvider dispatcher runs on. A ComponentRuntime holds one
 * recording Executor per Firebase concurrency marker. Each provider creates a dispatcher from it
 * and dispatches an empty block, and the recorded names show which marker backs which provider.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutorProviderTest {
    @Test
    fun eachDispatcherRunsOnTheExecutorOfItsMarker() {
        val ran = mutableListOf<String>()
        val markers = listOf(Background::class.java, Blocking::class.java, Lightweight::class.java, UiThread::class.java)
        val builder = ComponentRuntime.builder { it.run() }
        for (marker in markers) {
            // Records the marker name, then runs the block inline.
            val executor = Executor { ran += marker.simpleName; it.run() }
            builder.addComponent(Component.of(executor, Qualified.qualified(marker, Executor::class.java)))
        }
        val runtime = builder.build()
        val providers = with(ExecutorProvider) { listOf(ioProvider, computeProvider, uiProvider, defaultProvider) }
        for (provider in providers) {
            provider.create(runtime).dispatch(EmptyCoroutineContext) {}
        }
        // The providers ran in io, compute, ui, default order, so this pairs io with Background,
        // compute with Lightweight, ui with Blocking and default with UiThread.
        assertEquals(listOf("Background", "Lightweight", "Blocking", "UiThread"), ran)
    }
}
