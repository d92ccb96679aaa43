/*
 * Requests user consent, checks whether ads may be requested, and then starts the ad SDK chosen by
 * the config's provider, at most once per AdsInitializer instance. The atomic initialized flag
 * lets the first caller do the setup while every later call skips it. The consent result is
 * returned on every call. Provider 0 sets up AdMob and, if enabled, app-open handling; provider 1
 * sets up AppLovin; any other value starts no SDK.
 */
package app.splash.init

import ads.admob.AdManager
import ads.admob.AdapterStatusLogger
import ads.admob.AdsConsentManager
import ads.admob.ConsentStatusHelper
import adsinit.AdsInitializer
import adsinit.AppLovinInitListener
import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import applovin.AppLovinManager
import callbacks.CallbackAdapter
import com.ads.control.admob.AppOpenManager
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.wellevia.funny.antitheft.ui.splash.SplashActivity

/**
 * Requests consent, then initializes the configured ad network once.
 *
 * @return whether the consent status allows ads
 */
suspend fun initAds(activity: SplashActivity): Boolean {
    val consentManager = AdsConsentManager(activity)
    consentManager.requestConsent(false, "", false)
    // Consent is read after requestConsent returns, and this value is returned at the end whether
    // or not the setup below runs.
    val consentOk = ConsentStatusHelper.canRequestAds(consentManager.consentInfo)
    val adsInitializer = AdsInitializer.getInstance()
    val adConfig = adsInitializer.config
    // getAndSet(true) is atomic, so if two calls race, only the one that sees false runs the
    // setup. Because the flag is set before setup, a setup that throws is not tried again.
    if (!adsInitializer.initialized.getAndSet(true)) {
        Log.d("AzAds", "initAdsNetwork")
        // 0 = AdMob, 1 = AppLovin
        when (adConfig.provider) {
            0 -> {
                val newAdManager = AdManager.getInstance()
                val context = adsInitializer.context
                val testDeviceIds = adConfig.testDeviceIds
                // Since Android P, several processes of one app cannot share a WebView data
                // directory. When this process's name differs from the package name, it is not the
                // main process, so a suffix keeps its WebView data apart.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val processName = Application.getProcessName()
                    if (context.packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                MobileAds.initialize(
                    context,
                    AdapterStatusLogger()
                )
                MobileAds.setRequestConfiguration(
                    RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build()
                )
                // The shared AdManager keeps the same context that MobileAds was initialized with.
                newAdManager.context = context
                if (adConfig.appOpenEnabled) {
                    val manager = AppOpenManager.getInstance()
                    val application = adConfig.application
                    val adId = adConfig.appOpenAdId
                    manager.o = true
                    manager.s = false
                    manager.l = application
                    // The manager receives both activity lifecycle callbacks from the configured
                    // application and process lifecycle events.
                    application.registerActivityLifecycleCallbacks(manager)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
                    manager.h = adId
                }
            }
            1 -> {
                val newAppLovinManager = AppLovinManager.getInstance()
                val context = adsInitializer.context
                val appLovinSdkInitializationCallback = AppLovinInitListener(adsInitializer)
                val debugMode = adsInitializer.debugMode
                // This is the same WebView directory separation as in the AdMob branch. It has to
                // run before this process uses any WebView.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val processName = Application.getProcessName()
                    if (context.packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                // In debug mode the mediation debugger opens and verbose SDK logging turns on
                // before initialization.
                if (debugMode) {
                    AppLovinSdk.getInstance(context).showMediationDebugger()
                    AppLovinSdk.getInstance(context).settings.setVerboseLogging(true)
                }
                // The mediation provider is set before initializeSdk. Completion is reported to
                // AppLovinInitListener through CallbackAdapter, so this function can return before
                // AppLovin finishes.
                AppLovinSdk.getInstance(context).setMediationProvider("max")
                AppLovinSdk.initializeSdk(context, CallbackAdapter(appLovinSdkInitializationCallback, 3))
                newAppLovinManager.context = context
            }
        }
    }
    return consentOk
}
