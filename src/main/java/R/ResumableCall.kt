package R

/**
 * Keeps the values source.execute needs across a suspension, so the call can resume where it
 * stopped.
 */
class ResumableCall(@JvmField val source: AsyncSource<*>, completion: V5.g_2<Any?>) :
	X5.c_2(completion) {
	@JvmField
	var savedReceiver: Any? = null

	@JvmField
	var savedValue: Any? = null

	@JvmField
	var savedInput: Any? = null

	@JvmField
	var savedRef: kotlin.jvm.internal.z_2? = null

	@JvmField
	var savedOwner: DataStoreRegistry? = null

	@JvmField
	var result: Any? = null

	@JvmField
	var outer: Int = 0
	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// Setting the sign bit lets execute tell a resumed call apart from a first call.
		this.outer = this.outer or Integer.MIN_VALUE
		return this.source.execute(null, this)
	}
}
