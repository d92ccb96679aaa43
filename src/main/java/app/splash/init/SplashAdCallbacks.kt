package app.splash.init

import callback.AdEventListener
import com.wellevia.funny.antitheft.ui.splash.SplashActivity

/** Splash interstitial events: the next screen opens once the ad is closed or none can be shown. */
class InterstitialCallback(private val activity: SplashActivity) : AdEventListener() {
    override fun onNextAction() {
        activity.goToNextScreen()
    }
}

/** Splash app-open ad events: the next screen opens once the ad is closed or none can be shown. */
class AppOpenCallback(private val activity: SplashActivity) : AdEventListener() {
    override fun onNextAction() {
        activity.goToNextScreen()
    }
}

/** The events of app-open ads shown on resume, after the splash: nothing to do on them. */
class SplashAppOpenCallback : AdEventListener()
