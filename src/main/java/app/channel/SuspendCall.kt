package app.channel

suspend inline fun ConsentErrorType.call(element: Any?): LoadFormContinuation {
    // runCatching catches every Throwable, cancellation included, so this never throws.
    val result = runCatching { send(element) }
    return LoadFormContinuation(if (result.isFailure) Failed(result.exceptionOrNull()) else Unit)
}
