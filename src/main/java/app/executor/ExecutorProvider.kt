package app.executor

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import r3.a_2
import r3.b_2
import r3.c_2
import r3.d_2

// Component factories that wrap each qualified Executor as a CoroutineDispatcher.
object ExecutorProvider {

    /**
     * Each factory resolves the Executor bound to its marker qualifier. The marker class, not the
     * property name, decides which executor backs the dispatcher.
     */
    val ioProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(a_2::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    val computeProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(c_2::class.java, Executor::class.java)).asCoroutineDispatcher()
    }


    /**
     * Swapping two qualifiers still compiles but moves work onto another executor.
     */
    val uiProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(b_2::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    val defaultProvider = ComponentFactory<CoroutineDispatcher> { container ->
        container.get(Qualified.qualified(d_2::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

}
