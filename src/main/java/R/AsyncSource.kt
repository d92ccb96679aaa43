package R

import kotlin.coroutines.Continuation

/**
 * A suspending call written out as a state machine: execute returns the value, or
 * COROUTINE_SUSPENDED after parking a [ResumableCall] that keeps its state and resumes it.
 */
interface AsyncSource<T> {
	fun execute(input: Any?, continuation: Continuation<Any?>): Any?
}
