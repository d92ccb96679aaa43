package remoteconfig

import n6.FlowEmitter

/**
 * Declared as Any, so callers receive an untyped result rather than fetchAdsConfig's Boolean.
 */
suspend fun fetchConfigWithTimeout(owner: FirebaseConfigDataSource): Any =
    FlowEmitter.G(15_000L) { fetchAdsConfig(owner) }
