package app.ads

import android.app.Activity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class InterstitialLoadJob(
    private val activity: Activity,
    private val adUnitId: String,
    private val adFormat: Int,
    private val showAfterLoad: Boolean,
    private val onLoaded: (LoadedNativeAd?) -> Unit
) {
    suspend fun run() {
        val repository = NativeAdManager.adRepository
        val ad = repository.loadAd(activity, adUnitId, adFormat, showAfterLoad)
        onLoaded(ad)
        // onLoaded receives the result even when it is null. The follow-up load on Dispatchers.IO starts
        // only when showAfterLoad is set and an ad came back.
        if (showAfterLoad && ad != null) {
            val job = NativeAdLoadJob(NativeAdManager.adRepository, adUnitId, activity, adFormat)
            withContext(Dispatchers.IO) { job.run() }
        }
    }
}
