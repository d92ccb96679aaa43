// Stands in for Google Mobile Ads (play-services-ads, not served by any registry): initialization,
// requests, errors, listeners and callbacks, only the members the app calls.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    /** Reports initialization complete at once, with one ready adapter. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete(
            InitializationStatus(mapOf("com.google.android.gms.ads.MobileAds" to AdapterStatus("Ready", 0)))
        )

    /**
     * The configuration is only stored here and no load reads it, whereas the real SDK applies its
     * test device IDs to later requests.
     */
    private var configuration = RequestConfiguration(emptyList())

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        this.configuration = configuration
    }
}

class RequestConfiguration(val testDeviceIds: List<String>) {
    class Builder {
        private var ids: List<String> = emptyList()
        fun setTestDeviceIds(ids: List<String>?) = apply { this.ids = ids ?: emptyList() }
        fun build() = RequestConfiguration(ids)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class ResponseInfo(val mediationAdapterClassName: String?)

class AdValue(val valueMicros: Long, val currencyCode: String)

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

/**
 * Shows a full-screen stand-in ad: shown, impression, the test's click if set, then dismissed; or
 * the test's show error.
 */
internal fun FullScreenContentCallback?.runShow() {
    val error = StandIn.showError
    if (error != null) return run { this?.onAdFailedToShowFullScreenContent(error) }
    this?.onAdShowedFullScreenContent()
    this?.onAdImpression()
    if (StandIn.clickOnShow) this?.onAdClicked()
    // Dismissal comes at once within the same call, where the real SDK reports it only when the
    // user closes the ad.
    this?.onAdDismissedFullScreenContent()
}

/** Native ad loader: delivers one stand-in native ad, or the test's load error. */
class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    fun loadAd(request: AdRequest) {
        val error = StandIn.loadError
        // The result arrives synchronously inside loadAd, not later as with the real loader.
        if (error != null) listener?.onAdFailedToLoad(error) else onLoaded?.onNativeAdLoaded(NativeAd(adUnitId))
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(adUnitId, onLoaded, listener)
    }
}
