/*
 * Checks ResumableCall with a hand-written suspending source: the first execute parks, and
 * resuming the parked call runs execute again and hands its value to the original caller.
 */
package R

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResumableCallTest {
	// A call that first parks its continuation, then, resumed, answers with what it got plus one.
	private class AddOne : AsyncSource<Int> {
		var parked: ResumableCall? = null
		var runs = 0

		override fun execute(input: Any?, continuation: Continuation<Any?>): Any? {
			runs++
			val call = continuation as? ResumableCall
			if (call != null && call.label < 0) {
				// A negative label marks a resumed call; subtracting Int.MIN_VALUE clears that
				// sign bit, so Int.MIN_VALUE goes back to 0.
				call.label -= Int.MIN_VALUE
				return (call.result as Int) + 1
			}
			parked = ResumableCall(this, continuation)
			return COROUTINE_SUSPENDED
		}
	}

	@Test
	fun aResumedCallRunsOnAndItsValueCompletesTheCaller() {
		var outcome: Result<Any?>? = null
		val caller = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }
		val source = AddOne()
		assertEquals(COROUTINE_SUSPENDED, source.execute(null, caller))
		assertNull(outcome)
		source.parked!!.resume(41)
		// Resuming with 41 makes execute answer 42; runs is 2, once to park and once to finish.
		assertEquals(2, source.runs)
		assertEquals(42, outcome!!.getOrNull())
	}
}
