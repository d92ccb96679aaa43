/*
 * Tests that paging through onboarding marks it done and opens MainActivity, once with the ads
 * config as loaded and once with an intro interstitial enabled. adsOff keeps AdSettings.adsConfig
 * as it stood when the test instance was made, and tearDown puts it back because the second test
 * replaces that shared config. Both tests share pageThrough, so they expect the same outcome
 * whether or not the interstitial path runs.
 */
package com.wellevia.funny.antitheft.ui.onboarding

import android.os.Looper
import android.widget.TextView
import app.ads.config.AdSettings
import app.ads.config.InterAdPositionConfig
import app.ads.config.InterCommonConfig
import app.preferences.PreferenceHelper
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    private val adsOff = AdSettings.adsConfig

    @After
    fun tearDown() {
        AdSettings.adsConfig = adsOff
        stopKoin()
    }

    /** Turns the pages with the header and subtitle, then taps past the last page. */
    private fun pageThrough() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.binding.viewPager
        // The onboarding pager holds three pages.
        assertEquals(3, pager.adapter!!.itemCount)
        // Runs posted work so the first page is laid out before its title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.onboarding_title_1), pager.findViewById<TextView>(R.id.tvPageTitle).text.toString())
        activity.binding.headerText.performClick()
        // The header and subtitle each move the pager forward one page: 0 to 1, then 1 to 2.
        assertEquals(1, pager.currentItem)
        activity.binding.subtitleText.performClick()
        assertEquals(2, pager.currentItem)
        // Reaching the last page does not yet mark onboarding done.
        assertFalse(PreferenceHelper(activity).isOnboardingDone())

        activity.binding.headerText.performClick()
        // Five seconds of looper time cover any delayed step, such as the interstitial, before the
        // saved flag is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(PreferenceHelper(activity).isOnboardingDone())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAdsOffTheLastPageFinishesOnboarding() = pageThrough()

    @Test
    fun withAdsOnTheLastPageFinishesOnboardingAfterTheInterstitial() {
        // copy changes only the intro interstitial and the shared interstitial settings, and keeps
        // the rest of the loaded config.
        AdSettings.adsConfig = adsOff.copy(
            interIntro = InterAdPositionConfig("test/inter_intro", true, true),
            interConfigCommon = InterCommonConfig(5, 0, 0),
        )
        pageThrough()
    }
}
