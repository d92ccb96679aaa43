/*
 * Routes each native ad position either to the placeholder, when the position is disabled, or to a
 * renderer or background preload launched on a main-thread scope. adDisplayStrategy and
 * adRepository are lateinit, so they must be assigned before any call here or in the renderer and
 * jobs that read them. layoutForStyle gives the layout id that both preloading and rendering pass
 * to the repository.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import app.ads.config.NativeAdPositionConfig
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object NativeAdManager {
    /**
     * SupervisorJob keeps one failed ad coroutine from cancelling the other coroutines launched
     * here.
     */
    val adScope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    lateinit var adDisplayStrategy: AdDisplayStrategy
    lateinit var adRepository: AdRepository

    fun loadAndShowNativeAd(
        activity: Activity,
        nativeConfig: NativeAdPositionConfig,
        adContainer: FrameLayout,
        shimmerView: ShimmerFrameLayout,
        onAdLoaded: () -> Unit = EmptyAction
    ) {
        Log.d("NativeAdManager", "preloadNativeAd: ${nativeConfig.adId}")
        if (!nativeConfig.isEnable) {
            adDisplayStrategy.applyPlaceholder(false, shimmerView, adContainer)
        } else {
            // The two flags are reloadAfterShow = true and showPlaceholder = false.
            val renderer = NativeAdRenderer(shimmerView, adContainer, nativeConfig, activity, true, false, onAdLoaded)
            adScope.launch { renderer.render() }
        }
    }

    fun preloadNativeAd(activity: Activity, nativeConfig: NativeAdPositionConfig) {
        if (!nativeConfig.isEnable) return
        val layoutId = layoutForStyle(nativeConfig.templateSize)
        Log.d("NativeAdManager", "preloadNativeAd: ${nativeConfig.templateSize}")
        val preloadJob = NativeAdPreloadJob(activity, nativeConfig, layoutId)
        adScope.launch { preloadJob.run() }
    }

    /**
     * Any style not listed falls back to the default native layout.
     */
    fun layoutForStyle(style: String): Int = when (style) {
        "native_small_cta_right" -> R.layout.ads_compact_native_ad_layout
        "native_medium_cta_right" -> R.layout.ads_medium_native_ad_layout
        "native_small_cta_bot" -> R.layout.ads_small_native_ad_layout
        "native_medium_cta_bot" -> R.layout.ads_medium_native_ad_layout_horizontal
        "native_medium_cta_top" -> R.layout.ads_medium_native_ad_layout_vertical
        else -> R.layout.ads_native_ad_layout
    }
}
