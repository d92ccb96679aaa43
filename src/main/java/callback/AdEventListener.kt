package callback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The events of one ad request, from load to close; each does nothing unless overridden.
 * onNextAction tells the caller to go on with its flow, with or without an ad.
 */
open class AdEventListener {
    open fun onBannerLoaded(adView: AdView) {}
    open fun onInterstitialLoaded(ad: InterstitialAd) {}
    open fun onNativeAdLoaded(ad: NativeAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdSplashReady() {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdFailedToShow(error: AdError) {}
    open fun onAdClosed() {}
    open fun onNextAction() {}
}
