package app.ads

import adsinit.AdNetworkConfig
import adsinit.AdsInitializer
import android.app.Application

/**
 * Joins the ads to the app; the Application calls install once at start, before any screen.
 */
object AdsSetup {
    fun install(application: Application, network: AdNetworkConfig = AdNetworkConfig(application)) {
        NativeAdManager.adRepository = AdRepository()
        NativeAdManager.adDisplayStrategy = AdDisplayStrategy()
        AdsInitializer.getInstance().config = network
    }
}
