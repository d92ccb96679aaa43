/*
 * Tests the splash screen's routing over three launches in one test. Preferences persist across
 * the launches, so what one run records changes where the next one goes: language first, then
 * onboarding, then the main screen once onboarding is marked done.
 */
package com.wellevia.funny.antitheft.ui.splash

import android.os.Looper
import app.preferences.PreferenceHelper
import com.wellevia.funny.antitheft.ui.language.LanguageFirstOpenActivity
import com.wellevia.funny.antitheft.ui.main.MainActivity
import com.wellevia.funny.antitheft.ui.onboarding.OnboardingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts the splash screen and lets its flow run; returns the screen it opens. */
    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 100 steps of 200 ms give the splash 20 seconds of main-looper time for its timed and
        // posted steps.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        // Null when the splash started nothing in that time.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun languageOnTheFirstLaunchThenOnboardingUntilDoneThenMain() {
        // After this first run, the next launch no longer counts as the first one.
        assertEquals(LanguageFirstOpenActivity::class.java.name, screenAfterSplash())
        assertEquals(OnboardingActivity::class.java.name, screenAfterSplash())
        PreferenceHelper(RuntimeEnvironment.getApplication()).setOnboardingDone(true)
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }
}
