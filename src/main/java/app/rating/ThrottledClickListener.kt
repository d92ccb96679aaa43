/*
 * Forwards a click only when debounceMillis have passed since the previous click. Every click
 * resets the shared timestamp, even one that is not forwarded, so steady tapping stays suppressed.
 */
package app.rating

import android.view.View

import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val debounceMillis: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime >= lastClickTime.element + debounceMillis) {
            onClick.invoke(v)
        }
        lastClickTime.element = currentTime
    }
}
