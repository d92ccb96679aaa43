package app.ads

import android.app.Activity
import app.ads.config.NativeAdPositionConfig
import kotlinx.coroutines.withContext
import n6.K_2

class NativeAdPreloadJob(
    private val activity: Activity,
    private val nativeConfig: NativeAdPositionConfig,
    private val layoutId: Int,
) {
    /**
     * Only fetches through NativeAdLoadJob on K_2.b. Nothing is inflated or shown here.
     */
    suspend fun run() {
        val loader = NativeAdManager.adRepository
        val job = NativeAdLoadJob(loader, nativeConfig.adId, activity, layoutId)
        withContext(K_2.b) { job.run() }
    }
}
