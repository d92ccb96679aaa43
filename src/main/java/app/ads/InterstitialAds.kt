/*
 * Keeps one InterstitialAdController per ad id and decides, for each show request, whether to show
 * a loaded ad, wait for a load behind a loading dialog, or go straight to the callback.
 * Controllers are created on first use from the shared interstitial settings and the position
 * config. The map and both timestamps are shared by every caller of this object.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.config.AdSettings
import app.ads.config.InterAdPositionConfig
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object InterstitialAds {

    /**
     * Keyed by config.adId, so positions that share an ad id share one controller and its show
     * count.
     */
    val adStates = ConcurrentHashMap<String, InterstitialAdController>()
    var lastShownMillis: Long = 0
    var lastAttemptMillis: Long = 0

    fun showInFragment(fragment: FragmentActivity, config: InterAdPositionConfig) {
        val adId = config.adId
        // On a ConcurrentHashMap the factory may run more than once when calls race, but only one
        // controller is kept per id.
        val state = adStates.getOrPut(adId) {
            val adSettings = AdSettings.instance.interCommonConfig
            InterstitialAdController(adSettings, config)
        }
        state.showInFragment(fragment)
    }

    fun showInContext(context: Context, config: InterAdPositionConfig, callback: () -> Unit) {
        val adId = config.adId
        val state = adStates.getOrPut(adId) {
            val adSettings = AdSettings.instance.interCommonConfig
            InterstitialAdController(adSettings, config)
        }
        // Example: with a 30 s show interval and the last show 10 s ago, 10000 < 30000, so the
        // callback runs at once.
        val currentTime = System.currentTimeMillis()
        val timeSinceLastShown = currentTime - lastShownMillis
        val timeSinceLastAttempt = currentTime - lastAttemptMillis
        // Go on only when enabled, under the show limit, past the show interval
        // (or never shown yet) and past the attempt interval
        if (
            !state.config.isEnable || state.state.count >= state.commonConfig.maxShowCount ||
            (lastShownMillis != 0L && timeSinceLastShown < state.commonConfig.showIntervalSeconds * 1000L) ||
            (timeSinceLastAttempt < state.commonConfig.attemptIntervalSeconds * 1000L)
        ) {
            callback.invoke()
            return
        }


        // A ready ad is shown at once, whatever isWaitToShow says.
        if (state.state.response?.isReady() == true) {
            state.showLoaded(context, callback)
        } else if (!state.config.isWaitToShow) {
            callback.invoke()
        } else {
            if (!state.state.isLoading) {
                state.loadAd(context)
            }
            // The dialog is built only for a live Activity; any other context passes null to the
            // show job, which still receives the callback.
            val loadingDialog = if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                LoadingDialog(context, 0).apply {
                    setCancelable(false)
                }
            } else {
                Log.e("InterstitialAdHelper", "Invalid context for showing dialog")
                null
            }
            state.scope.launch {
                InterstitialShowJob(loadingDialog, callback, state, context).run()
            }
        }
    }
}
