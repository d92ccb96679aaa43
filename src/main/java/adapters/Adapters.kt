package adapters

import callback.AdEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/** Listener of the splash interstitial's load and timing (SplashAdDelayTask). */
open class AdCallbackAdapter : AdEventListener()

/**
 * Listener of an interstitial's load and show; it keeps the loaded ad until that ad is shown.
 */
open class AdLoadCallbackAdapter : AdEventListener() {
    var interstitialAd: InterstitialAd? = null

    fun isReady() = interstitialAd != null

    override fun onInterstitialLoaded(ad: InterstitialAd) {
        interstitialAd = ad
    }
}

/** Hands a native ad load's result, the ad or null on failure, to onResult. */
class NativeAdCallbackAdapter(private val onResult: (NativeAd?) -> Unit) : AdEventListener() {
    override fun onNativeAdLoaded(ad: NativeAd) = onResult(ad)

    override fun onAdFailedToLoad(error: LoadAdError) = onResult(null)
}
