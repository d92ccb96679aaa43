package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow<out T>(
    val upstream: Flow<T>,
    val catchHandler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Collects the upstream; a failure it threw is returned instead of propagating.
        val result = n6.B_2.i(upstream, collector)
        if (result != null) {
            catchHandler(collector, result)
        }
    }
}
