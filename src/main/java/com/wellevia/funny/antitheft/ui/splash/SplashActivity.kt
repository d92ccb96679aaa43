package com.wellevia.funny.antitheft.ui.splash

import ads.admob.SplashAdManager
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.ads.config.AdSettings
import app.splash.init.ActivityViewModelLazy
import app.splash.init.AppOpenCallback
import app.splash.init.InterstitialCallback
import app.splash.init.SplashLazyFactory
import app.splash.init.SplashViewModel
import app.splash.init.runSplashFlow
import app.ui.base.BaseActivity
import banner.BannerAdHelper
import com.wellevia.funny.antitheft.ui.main.MainActivity
import com.wellevia.funny.antitheft.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.launch
import launcher.LanguageLauncher
import ui.binding.SimpleFrameBinding

/**
 * The launcher screen: runs the start flow (consent, ads, remote config, splash ad) and then opens
 * the next screen.
 */
class SplashActivity : BaseActivity<SimpleFrameBinding>() {
    val viewModel by lazy { ActivityViewModelLazy(this)() as SplashViewModel }
    val bannerAdHelper by lazy { SplashLazyFactory(this, SplashLazyFactory.SELECTOR_BANNER)() as BannerAdHelper }
    private val interstitialCallback by lazy { SplashLazyFactory(this, SplashLazyFactory.SELECTOR_CALLBACK)() as InterstitialCallback }
    private val appOpenCallback by lazy { SplashLazyFactory(this, -1)() as AppOpenCallback }

    /** Shows the app-open ad whatever the user state; nothing in this build sets it. */
    var forceOpenAd = false

    override fun inflateBinding(inflater: LayoutInflater): SimpleFrameBinding = SimpleFrameBinding.inflate(inflater)

    override fun initViews() {
        lifecycleScope.launch { runSplashFlow(this@SplashActivity) }
    }

    /** Shows the splash app-open ad when its placement is on; the next screen opens after it. */
    fun showSplashOpenAd() {
        val placement = AdSettings.appOpenSplash
        if (placement.isEnable) {
            SplashAdManager.getInstance().showSplashOpenAd(this, placement.adId, appOpenCallback)
        } else {
            goToNextScreen()
        }
    }

    /** Shows the splash interstitial when its placement is on; the next screen opens after it. */
    fun showSplashInterstitial() {
        val placement = AdSettings.interstitialAd
        if (placement.isEnable) {
            SplashAdManager.getInstance().loadSplashInterstitial(this, placement.adId, SPLASH_AD_TIMEOUT, SPLASH_AD_MIN_DELAY, interstitialCallback)
        } else {
            goToNextScreen()
        }
    }

    /** The language screen on the first launch, onboarding until it is done, else the main screen. */
    fun goToNextScreen() {
        if (!settingsViewModel.isFirstLaunchDone()) {
            settingsViewModel.setFirstLaunchDone(true)
            LanguageLauncher.launch(this, false)
        } else if (!settingsViewModel.isOnboardingDone()) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    companion object {
        /** The splash interstitial waits at most this long to load, and shows after at least the delay. */
        const val SPLASH_AD_TIMEOUT = 30_000L
        const val SPLASH_AD_MIN_DELAY = 3_000L
    }
}
