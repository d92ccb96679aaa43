/*
 * Finds every settings control once, when built from the inflated fragment_setting root, so the
 * fragment reads fields instead of searching the tree. The ad shimmer child gets its own nested
 * binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.wellevia.funny.antitheft.R
import ui.binding.CardShimmerBinding

/** The views of res/layout/fragment_setting.xml that SettingFragment uses. */
class FragmentSettingBinding(private val rootView: View) : ViewBinding {
    /**
     * Each property is declared non-null, so an id missing from the layout fails during
     * construction rather than later when the view is used.
     */
    val ivBack: ImageView = rootView.findViewById(R.id.ivBack)
    val flNativeAd: FrameLayout = rootView.findViewById(R.id.flNativeAd)
    val shimmerContainerNative: CardShimmerBinding = CardShimmerBinding.bind(rootView.findViewById(R.id.shimmerContainerNative))
    val swDeviceMovement: SwitchCompat = rootView.findViewById(R.id.swDeviceMovement)
    val swCharger: SwitchCompat = rootView.findViewById(R.id.swCharger)
    /**
     * Exposed as whole groups; finding or checking a button inside them is left to the caller.
     */
    val rgFlashMode: RadioGroup = rootView.findViewById(R.id.rgFlashMode)
    val rgVibration: RadioGroup = rootView.findViewById(R.id.rgVibration)
    val llLanguage: LinearLayout = rootView.findViewById(R.id.llLanguage)
    val llRate: LinearLayout = rootView.findViewById(R.id.llRate)
    val llTos: LinearLayout = rootView.findViewById(R.id.llTos)
    val llPrivacy: LinearLayout = rootView.findViewById(R.id.llPrivacy)
    val llShare: LinearLayout = rootView.findViewById(R.id.llShare)

    override fun getRoot() = rootView

    companion object {
        /**
         * No parent is passed, so layout params come only from the root's own attributes and the
         * caller attaches it.
         */
        fun inflate(inflater: LayoutInflater) =
            FragmentSettingBinding(inflater.inflate(R.layout.fragment_setting, null, false))
    }
}
