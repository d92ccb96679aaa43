package app.ui.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Replaces any layout padding with the inset sizes. It returns the insets unconsumed, so child
 * views still receive them.
 */
class WindowInsetsPadding(private val useBottomInset: Boolean) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Without the flag the display cutout is padded as well as the system bars
        val types = if (!useBottomInset) {
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        } else {
            WindowInsetsCompat.Type.systemBars()
        }
        val bars = insets.getInsets(types)
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
