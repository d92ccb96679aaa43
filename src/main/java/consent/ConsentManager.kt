package consent

/** The consent manager under the name DispatchLambda knows it by. */
typealias ConsentManager = ads.admob.AdsConsentManager
