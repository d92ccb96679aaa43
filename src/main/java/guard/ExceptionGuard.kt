package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing diagnostics part from failing again: onError takes the part (its class or
 * instance) out of service, and isDisabled then tells it to do no more work.
 */
object ExceptionGuard {
    private val disabled: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = disabled.contains(owner)

    @JvmStatic
    fun onError(owner: Any, e: Throwable) {
        disabled.add(owner)
        Log.w("ExceptionGuard", "disabled $owner after an error", e)
    }
}
