package banner

import ads.admob.AdManager
import ads.ui.state.AdBannerState
import ads.ui.state.LoadedBannerState
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import bannerconfig.BannerAdConfig
import callback.AdEventListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads a banner into its container; state tells what the slot holds. With autoLoad on, a slot
 * that has a container but no banner loads one whenever the owner resumes.
 */
open class BannerAdHelper(private val activity: Activity, owner: LifecycleOwner, private val config: BannerAdConfig) {
    var autoLoad = true
    private var container: FrameLayout? = null
    val state = MutableStateFlow<AdBannerState>(AdBannerState.Loading)

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && autoLoad && state.value !is LoadedBannerState) loadBanner()
        })
    }

    fun setContainer(container: FrameLayout) {
        this.container = container
    }

    fun loadBanner() {
        val container = container ?: return
        if (!config.isEnabled) return hide(container)
        state.value = AdBannerState.Loading
        AdManager.getInstance().loadBanner(activity, config.adUnitId, object : AdEventListener() {
            override fun onBannerLoaded(adView: AdView) {
                container.removeAllViews()
                container.addView(adView)
                state.value = LoadedBannerState(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = hide(container)
        })
    }

    private fun hide(container: FrameLayout) {
        container.visibility = View.GONE
        state.value = AdBannerState.None
    }

    /** Runs onImpression for each banner loaded into the slot, while the calling coroutine lives. */
    suspend fun loadImpressionFlow(owner: LifecycleOwner, onImpression: () -> Unit) {
        state.collect { if (it is LoadedBannerState) onImpression() }
    }
}
