package viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import banner.BannerAdHelper
import bannerconfig.BannerAdConfig

object LazyKt {
    /** The banner helper a screen holds lazily: the given placement, loaded while owner lives. */
    fun createViewModel(owner: LifecycleOwner, activity: Activity, adUnitId: String, enabled: Boolean): BannerAdHelper =
        BannerAdHelper(activity, owner, BannerAdConfig(adUnitId, enabled))
}
