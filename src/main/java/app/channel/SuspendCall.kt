package app.channel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend inline fun SendChannel<Any?>.call(element: Any?): ChannelResult<Unit> {
    // runCatching catches every Throwable, cancellation included, so this never throws.
    val result = runCatching { send(element) }
    return if (result.isFailure) ChannelResult.closed(result.exceptionOrNull()) else ChannelResult.success(Unit)
}
