package remoteconfig

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Declared as Any?, so callers receive an untyped result rather than fetchAdsConfig's Boolean, and
 * null when the fetch takes longer than 15 s.
 */
suspend fun fetchConfigWithTimeout(owner: FirebaseConfigDataSource): Any? =
    withTimeoutOrNull(15_000L) { fetchAdsConfig(owner) }
