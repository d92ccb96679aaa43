package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class CatchingFlow<out T>(
    val upstream: Flow<T>,
    val catchHandler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Collects the upstream; a failure it threw is returned instead of propagating.
        val result = upstreamFailure(collector)
        if (result != null) {
            catchHandler(collector, result)
        }
    }

    // The catch operator hands over what the upstream throws and rethrows what the collector throws.
    private suspend fun upstreamFailure(collector: FlowCollector<T>): Throwable? {
        var failure: Throwable? = null
        upstream.catch { failure = it }.collect(collector)
        return failure
    }
}
