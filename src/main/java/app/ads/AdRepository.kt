package app.ads

import adapters.NativeAdCallbackAdapter
import ads.admob.AdManager
import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A native ad as loaded for a layout. */
class LoadedNativeAd(val nativeAd: NativeAd, val layoutId: Int)

/**
 * Loads native ads through the AdMob manager and keeps the preloaded ones, one per ad unit, until
 * a screen takes them.
 */
class AdRepository {
    private val preloaded = ConcurrentHashMap<String, LoadedNativeAd>()

    /**
     * The preloaded ad of this unit if there is one, else a fresh load; null when it fails. Reloading
     * after a show is the caller's NativeAdLoadJob.
     */
    suspend fun loadAd(activity: Activity, adUnitId: String, layoutId: Int, reload: Boolean): LoadedNativeAd? =
        preloaded.remove(adUnitId) ?: fetch(activity, adUnitId, layoutId)

    /** Loads an ad of this unit to keep, unless one is kept already. */
    suspend fun preload(activity: Activity, adUnitId: String, layoutId: Int) {
        if (preloaded.containsKey(adUnitId)) return
        fetch(activity, adUnitId, layoutId)?.let { preloaded[adUnitId] = it }
    }

    private suspend fun fetch(activity: Activity, adUnitId: String, layoutId: Int): LoadedNativeAd? =
        suspendCancellableCoroutine { cont ->
            AdManager.getInstance().loadNativeAd(activity, adUnitId, NativeAdCallbackAdapter { ad ->
                cont.resume(ad?.let { LoadedNativeAd(it, layoutId) })
            })
        }
}

/** Preloads one native ad of a unit into the repository. */
class NativeAdLoadJob(
    private val repository: AdRepository,
    private val adUnitId: String,
    private val activity: Activity,
    private val layoutId: Int,
) {
    suspend fun run() = repository.preload(activity, adUnitId, layoutId)
}
