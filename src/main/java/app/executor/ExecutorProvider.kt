/*
 * Turns Executors registered in a Firebase component container into coroutine dispatchers, with
 * one factory per concurrency qualifier. A factory looks up its executor only when the container
 * calls it, so each qualified Executor has to be registered in the same container. Coroutines sent
 * to a resulting dispatcher run on that executor's threads.
 */
package app.executor

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread

// Component factories that wrap each qualified Executor as a CoroutineDispatcher.
object ExecutorProvider {

    /**
     * Looks up the Executor qualified with Background.
     */
    val ioProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    /**
     * Looks up the Executor qualified with Lightweight.
     */
    val computeProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
    }


    /**
     * Looks up the Executor qualified with Blocking, whatever this property's name suggests.
     */
    val uiProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    /**
     * Looks up the Executor qualified with UiThread.
     */
    val defaultProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

}
