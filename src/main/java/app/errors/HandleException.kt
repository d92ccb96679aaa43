package app.errors

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * Reports [exception] to this context's CoroutineExceptionHandler, or to the thread's uncaught
 * exception handler when the context has none.
 */
@OptIn(InternalCoroutinesApi::class)
fun CoroutineContext.handleException(exception: Throwable) = handleCoroutineException(this, exception)
