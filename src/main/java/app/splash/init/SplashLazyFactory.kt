/*
 * Builds one splash helper per invoke, picked by selector: 0 gives an InterstitialCallback, 1 a
 * BannerAdHelper for the splash banner, and any other value an AppOpenCallback.
 */
package app.splash.init

import app.ads.config.AdSettings
import banner.BannerAdHelper
import bannerconfig.BannerAdConfig
import com.wellevia.funny.antitheft.ui.splash.SplashActivity

/** Lazy initializers used by SplashActivity, chosen by [selector]. */
class SplashLazyFactory(
    private val activity: SplashActivity,
    private val selector: Int
) : () -> Any {
    override fun invoke(): Any = when (selector) {
        SELECTOR_CALLBACK -> InterstitialCallback(activity)
        SELECTOR_BANNER -> BannerAdHelper(
            activity,
            activity,
            BannerAdConfig(
                AdSettings.bannerSplash.adUnitId(),
                AdSettings.bannerSplash.isEnabled()
            )
        ).also { it.autoLoad = false }
        else -> AppOpenCallback(activity)
    }

    companion object {
        const val SELECTOR_CALLBACK = 0
        const val SELECTOR_BANNER = 1
    }
}
