package app.ads

import adapters.AdLoadCallbackAdapter
import ads.admob.AdManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import app.ads.config.InterAdPositionConfig
import app.ads.config.InterCommonConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One interstitial ad unit: its loaded ad (response), the shows counted against the common limit,
 * and the scope its show jobs run in.
 */
class InterstitialAdController(val commonConfig: InterCommonConfig, val config: InterAdPositionConfig) {
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val state = State()

    class State {
        var count = 0
        var isLoading = false
        var response: AdLoadCallbackAdapter? = null
    }

    /** Loads the ad ahead of its show, unless it is off, loaded or loading. */
    fun showInFragment(activity: FragmentActivity) {
        if (config.isEnable && state.response?.isReady() != true && !state.isLoading) loadAd(activity)
    }

    fun loadAd(context: Context) {
        state.isLoading = true
        state.response = object : AdLoadCallbackAdapter() {
            override fun onInterstitialLoaded(ad: InterstitialAd) {
                super.onInterstitialLoaded(ad)
                state.isLoading = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                state.isLoading = false
            }
        }.also { AdManager.getInstance().loadInterstitial(context, config.adId, it) }
    }

    /** Shows the loaded ad; callback runs once it is closed or could not be shown. */
    fun showLoaded(context: Context, callback: () -> Unit) {
        val ad = state.response?.interstitialAd
        if (ad == null || context !is Activity) return callback()
        state.response = null
        InterstitialAds.lastAttemptMillis = System.currentTimeMillis()
        AdManager.getInstance().showInterstitial(context, ad, object : AdLoadCallbackAdapter() {
            override fun onAdImpression() {
                state.count++
                InterstitialAds.lastShownMillis = System.currentTimeMillis()
            }

            override fun onNextAction() = callback()
        })
    }
}

/**
 * Waits, with the loading dialog up, for the controller's ad to load, then shows it; callback runs
 * instead when it does not load within 10 s.
 */
class InterstitialShowJob(
    private val loadingDialog: LoadingDialog?,
    private val callback: () -> Unit,
    private val controller: InterstitialAdController,
    private val context: Context,
) {
    suspend fun run() {
        InterstitialAds.lastAttemptMillis = System.currentTimeMillis()
        loadingDialog?.show()
        withTimeoutOrNull(10_000L) { while (controller.state.isLoading) delay(100L) }
        loadingDialog?.dismiss()
        if (controller.state.response?.isReady() == true) controller.showLoaded(context, callback) else callback()
    }
}

/** A spinner shown while an interstitial loads. */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
    }
}
