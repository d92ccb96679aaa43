package R

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Keeps the values source.execute needs across a suspension, so the call can resume where it
 * stopped.
 */
class ResumableCall(@JvmField val source: AsyncSource<*>, private val completion: Continuation<Any?>) :
	Continuation<Any?> {
	@JvmField
	var savedReceiver: Any? = null

	@JvmField
	var savedValue: Any? = null

	@JvmField
	var savedInput: Any? = null

	@JvmField
	var savedRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null

	@JvmField
	var savedOwner: DataStoreRegistry? = null

	@JvmField
	var result: Any? = null

	@JvmField
	var label: Int = 0

	override val context: CoroutineContext
		get() = completion.context

	// Runs the call on with the awaited value; unless it suspends again, its outcome completes the
	// caller. A failure completes the caller at once.
	override fun resumeWith(result: Result<Any?>) {
		val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
		if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion.resumeWith(outcome)
	}

	fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// Setting the sign bit lets execute tell a resumed call apart from a first call.
		this.label = this.label or Integer.MIN_VALUE
		return this.source.execute(null, this)
	}
}
