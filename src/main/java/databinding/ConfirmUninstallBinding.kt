/*
 * Wraps an inflated confirm_uninstall root and finds each view once, when the binding is built, so
 * callers read fields instead of searching the tree.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.wellevia.funny.antitheft.R
import ui.binding.CardShimmerBinding

/** The views of res/layout/confirm_uninstall.xml that ConfirmUninstallFragment uses. */
class ConfirmUninstallBinding(private val rootView: View) : ViewBinding {
    /**
     * Each property is non-null, so an id absent from the layout fails here at construction rather
     * than at first use.
     */
    val closeImage: ImageView = rootView.findViewById(R.id.closeImage)
    val confirmButton: TextView = rootView.findViewById(R.id.confirmButton)
    val flNativeAd: FrameLayout = rootView.findViewById(R.id.flNativeAd)
    val shimmerContainer: CardShimmerBinding = CardShimmerBinding.bind(rootView.findViewById(R.id.shimmerContainer))

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent; the caller must attach the root itself.
         */
        fun inflate(inflater: LayoutInflater) =
            ConfirmUninstallBinding(inflater.inflate(R.layout.confirm_uninstall, null, false))
    }
}
