/*
 * Runs the splash sequence. Ad setup and config loading start concurrently in the caller's scope,
 * and the config result is awaited first. If the config fails, or consent does not allow ads, the
 * activity goes straight to the next screen. Otherwise app-open handling, the banner, a native ad
 * and an interstitial are prepared, and then a splash ad is shown.
 */
package app.splash.init

import android.view.View
import app.ads.InterstitialAds
import app.ads.NativeAdManager
import app.ads.config.AdSettings
import app.messages.AppOpenAdListener
import com.ads.control.admob.AppOpenManager
import com.wellevia.funny.antitheft.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.runSplashFlow(activity: SplashActivity) {
    val adsDeferred = async { initAds(activity) }
    val dataDeferred = async { loadSplashData(activity) }
    // On a failed load the function returns without awaiting adsDeferred, and that job keeps
    // running in the scope.
    if (!dataDeferred.await()) {
        activity.goToNextScreen()
        return
    }
    val adsOk = adsDeferred.await()
    if (adsOk) {
        if (AdSettings.appOpenResume.isEnabled()) {
            AppOpenManager.getInstance().also {
                it.h = AdSettings.appOpenResume.adUnitId()
                it.e()
            }
        }
        AppOpenManager.getInstance().also {
            it.x = AppOpenAdListener()
            it.r = true
            it.g = SplashAppOpenCallback()
        }
        // The container is hidden when the splash banner is disabled, but loadBanner is still
        // called either way.
        val bannerView = activity.binding.frame
        bannerView.visibility = if (AdSettings.bannerSplash.isEnabled()) View.VISIBLE else View.GONE
        activity.bannerAdHelper.also {
            it.setContainer(bannerView)
            it.loadBanner()
        }
        NativeAdManager.preloadNativeAd(activity, AdSettings.nativeAd)
        InterstitialAds.showInFragment(activity, AdSettings.interstitialAd)
        // Pick the splash ad format configured for the current user state
        if (activity.forceOpenAd) {
            activity.showSplashOpenAd()
        } else if (!activity.settingsViewModel.isFirstLaunchDone()) {
            if (AdSettings.splashAdType == "inter") {
                activity.showSplashInterstitial()
            } else {
                activity.showSplashOpenAd()
            }
        } else {
            if (AdSettings.splashAdTypeReturning == "inter") {
                activity.showSplashInterstitial()
            } else {
                activity.showSplashOpenAd()
            }
        }
    } else {
        activity.goToNextScreen()
    }
}
