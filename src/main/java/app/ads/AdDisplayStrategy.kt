package app.ads

import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import ads.admob.SplashAdManager

/**
 * What a native slot shows when it has no ad: the stopped shimmer as a placeholder, or nothing.
 */
class AdDisplayStrategy {
    fun applyPlaceholder(showPlaceholder: Boolean, shimmerView: ShimmerFrameLayout, adContainer: FrameLayout) {
        shimmerView.stopShimmer()
        val visibility = if (showPlaceholder) View.VISIBLE else View.GONE
        shimmerView.visibility = visibility
        adContainer.visibility = visibility
    }
}

/** Runs once a native ad is on screen; kind 12 lays out its media view again. */
class MediaViewRefresher(
    private val kind: Int,
    private val owner: SplashAdManager,
    private val adView: NativeAdView,
) : Runnable {
    override fun run() {
        adView.mediaView?.requestLayout()
    }
}
