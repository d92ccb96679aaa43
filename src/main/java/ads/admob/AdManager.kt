package ads.admob

/** The AdMob ads manager under the name the Kotlin code uses. */
typealias AdManager = SplashAdManager
