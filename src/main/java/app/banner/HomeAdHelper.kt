package app.banner

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ads.config.AdSettings
import banner.BannerAdHelper
import bannerconfig.BannerAdConfig

/** The home screen's banner: the banner_home placement, anchored in the given frame. */
class HomeAdHelper(fragment: Fragment) : BannerAdHelper(
    fragment.requireActivity(),
    fragment,
    BannerAdConfig(AdSettings.bannerHome.adId, AdSettings.bannerHome.isEnable),
) {
    fun showAnchoredBanner(frame: FrameLayout) = setContainer(frame)
}
