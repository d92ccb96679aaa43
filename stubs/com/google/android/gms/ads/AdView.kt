// Stands in for Google Mobile Ads' banner views (play-services-ads, not served by any registry): a
// load puts a text naming the ad unit in the view, or reports the test's load error.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

abstract class BaseAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var responseInfo: ResponseInfo? = null
        private set
    private var paidListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    fun loadAd(request: AdRequest) {
        val error = StandIn.loadError
        if (error != null) return run { adListener?.onAdFailedToLoad(error) }
        removeAllViews()
        addView(TextView(context).apply { text = "Test banner: $adUnitId" })
        responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter")
        adListener?.onAdLoaded()
        adListener?.onAdImpression()
    }
}

class AdView(context: Context) : BaseAdView(context)
