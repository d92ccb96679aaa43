/*
 * Renders one native ad into a container. It shows a shimmer, loads an ad through the shared
 * repository with the layout from NativeAdManager, inflates that layout and tints it from the
 * position config. It then fills each asset view and swaps the result into the container. When no
 * ad comes back, the display strategy decides what the container shows instead. NativeAdManager
 * launches render on the main dispatcher, so its view changes happen on the main thread around
 * each suspension point.
 */
package app.ads

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ads.config.NativeAdPositionConfig
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import ads.admob.AdManager

class NativeAdRenderer(
    private val shimmerView: ShimmerFrameLayout,
    private val adContainer: FrameLayout,
    private val nativeConfig: NativeAdPositionConfig,
    private val activity: Activity,
    private val reloadAfterShow: Boolean,
    private val showPlaceholder: Boolean,
    private val onAdShown: () -> Unit
) {
    suspend fun render() {
        // Starts the shimmer's animator only when it has not started yet, so a running animator
        // is not restarted.
        shimmerView.startShimmer()
        shimmerView.visibility = View.VISIBLE
        adContainer.visibility = View.VISIBLE


        // This is the same mapping preloadNativeAd uses, so preload and render pass the same
        // layout id for one position.
        val adLayoutId = NativeAdManager.layoutForStyle(nativeConfig.templateSize)
        val load = NativeAdManager.adRepository

        // A null result skips all inflation and goes to the placeholder branch at the end.
        val adResult = load.loadAd(activity, nativeConfig.adId, adLayoutId, reloadAfterShow)
        if (adResult != null) {
            val nativeAd = adResult.nativeAd
            // Inflating with a null parent ignores the root's layout params; the view is attached
            // later through addView.
            val adView = LayoutInflater.from(activity)
                .inflate(adLayoutId, null) as NativeAdView

            val btnBg = adView.findViewById<AppCompatButton>(R.id.ad_call_to_action)

            // Color.parseColor throws IllegalArgumentException for a malformed color string, and
            // none of these calls is inside a try, so a bad config color ends render with that
            // exception.
            val cardView = adView.findViewById<MaterialCardView>(R.id.native_ad).apply {
                backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(nativeConfig.backgroundColor))
                strokeColor = Color.parseColor(nativeConfig.strokeColor)
            }

            btnBg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(nativeConfig.ctaColor))

            cardView.invalidate()
            btnBg.invalidate()

            // The shimmer is stopped and hidden only once an ad is in hand; on the null branch the
            // display strategy handles it.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            adContainer.visibility = View.VISIBLE
            val adsInstance = AdManager.getInstance()


            adView.mediaView = adView.findViewById<MediaView?>(R.id.ad_media)
            // The refresher is posted with a one-second delay, and only when this layout has an
            // ad_media view.
            adView.mediaView?.postDelayed(MediaViewRefresher(12, adsInstance, adView), 1000L)
            adView.headlineView = adView.findViewById<TextView?>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView?>(R.id.ad_body)
            adView.callToActionView = adView.findViewById<AppCompatButton?>(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView?>(R.id.ad_icon)
            adView.priceView = adView.findViewById<TextView?>(R.id.ad_price)
            adView.starRatingView = adView.findViewById<RatingBar?>(R.id.ad_stars)
            adView.advertiserView = adView.findViewById<TextView?>(R.id.ad_advertiser)

            // Each asset has its own try block, so a missing view or a failed cast skips only that
            // asset and the rest are still filled.
            try {
                (adView.headlineView as TextView).text = nativeAd.headline
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // A missing body, call to action, price, rating or advertiser becomes INVISIBLE
                // and keeps its space, while a missing icon becomes GONE.
                if (nativeAd.body == null) {
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.icon == null) {
                    adView.iconView!!.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.price == null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = nativeAd.price
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.starRating == null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating =
                        nativeAd.starRating!!.toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // The ad is assigned only after every asset view reference and value is in place.
            adView.nativeAd = nativeAd
            adContainer.apply {
                // Clearing first leaves exactly one ad view in the container when render runs
                // again on the same container.
                removeAllViews()
                addView(adView)
            }.also {
                onAdShown()
            }


            // render suspends until this reload on Dispatchers.IO finishes, after the ad is already on
            // screen.
            if (reloadAfterShow) {
                val nativeLoadJob =
                    NativeAdLoadJob(NativeAdManager.adRepository, nativeConfig.adId, activity, adLayoutId)
                withContext(Dispatchers.IO) { nativeLoadJob.run() }
            }
        } else {
            // From loadAndShowNativeAd, showPlaceholder is false.
            NativeAdManager.adDisplayStrategy.applyPlaceholder(
                showPlaceholder,
                shimmerView,
                adContainer
            )
        }
    }
}
