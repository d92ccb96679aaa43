/*
 * Suspends until fetchAndActivate completes on the owner's remote config, then resumes with
 * whatever FetchConfigListener reports.
 */
package remoteconfig

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun fetchAdsConfig(owner: FirebaseConfigDataSource): Boolean {
    return suspendCancellableCoroutine { continuation ->
        owner.remoteConfig.fetchAndActivate().addOnCompleteListener(FetchConfigListener(owner,continuation))

    }
}
