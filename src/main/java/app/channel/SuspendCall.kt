package app.channel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend inline fun SendChannel<Any?>.call(element: Any?): ChannelResult<Unit> {
    // A failed send comes back as closed; when the caller itself was cancelled, that is thrown on.
    val result = runCatching { send(element) }.onFailure { currentCoroutineContext().ensureActive() }
    return if (result.isFailure) ChannelResult.closed(result.exceptionOrNull()) else ChannelResult.success(Unit)
}
