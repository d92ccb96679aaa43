/*
 * Wraps an inflated uninstall root and finds its close image, keep and uninstall buttons, ad frame
 * and shimmer once, at construction time.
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

/** The views of res/layout/uninstall.xml that UninstallFragment uses. */
class UninstallBinding(private val rootView: View) : ViewBinding {
    val closeImage: ImageView = rootView.findViewById(R.id.closeImage)
    val keepButton: TextView = rootView.findViewById(R.id.keepButton)
    val uninstallButton: TextView = rootView.findViewById(R.id.uninstallButton)
    val flNativeAd: FrameLayout = rootView.findViewById(R.id.flNativeAd)
    /**
     * The shimmer child is wrapped in its own binding so its inner views are reachable too.
     */
    val shimmerContainer: CardShimmerBinding = CardShimmerBinding.bind(rootView.findViewById(R.id.shimmerContainer))

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates detached from any parent; an id missing from the layout fails at once because
         * every field is non-null.
         */
        fun inflate(inflater: LayoutInflater) = UninstallBinding(inflater.inflate(R.layout.uninstall, null, false))
    }
}
