package app.ads

import android.app.Activity
import app.ads.config.NativeAdPositionConfig
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NativeAdPreloadJob(
    private val activity: Activity,
    private val nativeConfig: NativeAdPositionConfig,
    private val layoutId: Int,
) {
    /**
     * Only fetches through NativeAdLoadJob on Dispatchers.IO. Nothing is inflated or shown here.
     */
    suspend fun run() {
        val loader = NativeAdManager.adRepository
        val job = NativeAdLoadJob(loader, nativeConfig.adId, activity, layoutId)
        withContext(Dispatchers.IO) { job.run() }
    }
}
