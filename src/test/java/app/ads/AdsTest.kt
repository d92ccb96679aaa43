/*
 * Exercises the app's ad code under Robolectric: native, interstitial, splash, app-open and banner
 * ads, plus adapter logging. Loads finish through the main looper, which each test advances by
 * hand, and StandIn.loadError and StandIn.clickOnShow choose a failed load or a click on show. The
 * listener counts each move onward in moves, which most tests assert.
 */
package app.ads

import ads.admob.AdManager
import ads.admob.AdapterStatusLogger
import ads.ui.state.LoadedBannerState
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.AdSettings
import app.ads.config.InterAdPositionConfig
import app.ads.config.InterCommonConfig
import app.ads.config.NativeAdPositionConfig
import banner.BannerAdHelper
import bannerconfig.BannerAdConfig
import callback.AdEventListener
import com.ads.control.admob.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())
    private var moves = 0
    private val listener = object : AdEventListener() {
        override fun onNextAction() {
            moves++
        }
    }

    /**
     * InterstitialAds keeps its ad states and last show time beyond one test instance, so both are
     * cleared before each test.
     */
    init {
        AdsSetup.install(activity.application)
        InterstitialAds.adStates.clear()
        InterstitialAds.lastShownMillis = 0
    }

    @After
    fun succeedAgain() {
        StandIn.loadError = null
        StandIn.clickOnShow = false
    }

    private fun native(unit: String) = NativeAdPositionConfig(unit, true, "native_medium_cta_top", "#FF1E88E5", "#FF000000", "#FFFFFFFF")

    @Test
    fun nativeAdIsRenderedInItsTemplateAndAFailedLoadLeavesTheSlotEmpty() {
        val container = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        var shown = 0
        // The load completes only once the looper is idled; then the ad view sits in the
        // container, the shimmer is hidden and the callback has run once.
        NativeAdManager.loadAndShowNativeAd(activity, native("test/native_onboarding"), container, shimmer) { shown++ }
        looper.idle()
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Test ad: test/native_onboarding", (adView.headlineView as TextView).text)
        assertEquals(View.GONE, shimmer.visibility)
        assertEquals(1, shown)

        StandIn.loadError = LoadAdError(3, "No fill", "test")
        // With a load error the container is hidden and the callback does not run, so shown stays
        // 1.
        NativeAdManager.loadAndShowNativeAd(activity, native("test/native_home"), container, shimmer) { shown++ }
        looper.idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(1, shown)
    }

    @Test
    fun interstitialsKeepTheShowIntervalAndLimit() {
        // Common settings whose interval the asserts below treat as 30 s and whose limit as 2.
        AdSettings.adsConfig = AdSettings.adsConfig.copy(interConfigCommon = InterCommonConfig(2, 30, 0))
        val config = InterAdPositionConfig("test/inter_setting", true, false)
        val shows = { InterstitialAds.adStates.getValue("test/inter_setting").state.count }
        InterstitialAds.showInFragment(activity, config)
        // A showInContext right after a show is held back but still calls the listener; that is
        // how moves reaches 4, one per showInContext call, while showInFragment never calls it.
        InterstitialAds.showInContext(activity, config, listener::onNextAction)
        assertEquals(1, shows())
        assertTrue(AppOpenManager.f().q.not())
        InterstitialAds.showInFragment(activity, config)
        InterstitialAds.showInContext(activity, config, listener::onNextAction)
        assertEquals(1, shows()) // within 30 s of the last show
        // Moving the last show 31 s into the past lets the next call show, bringing the count to
        // 2.
        InterstitialAds.lastShownMillis -= 31_000L
        InterstitialAds.showInContext(activity, config, listener::onNextAction)
        // Past the interval again, but the limit of 2 is reached, so neither call shows.
        InterstitialAds.lastShownMillis -= 31_000L
        InterstitialAds.showInFragment(activity, config)
        InterstitialAds.showInContext(activity, config, listener::onNextAction)
        assertEquals(2, shows()) // the limit
        assertEquals(4, moves)
    }

    @Test
    fun splashInterstitialShowsAfterTheMinimumDelayAndMovesOnOnce() {
        StandIn.clickOnShow = true
        AdManager.getInstance().context = activity.application // as the splash's ad init sets it
        AdManager.getInstance().loadSplashInterstitial(activity, "test/inter_splash", 10_000L, 3_000L, listener)
        // Two seconds in nothing has moved on; by 13 s the ad has shown, moved on exactly once,
        // and the stored splash ad is cleared.
        looper.idleFor(2, SECONDS)
        assertEquals(0, moves)
        looper.idleFor(11, SECONDS)
        assertEquals(1, moves)
        assertNull(AdManager.getInstance().splashInterstitialAd)
        val click = FirebaseAnalytics.getInstance(activity).events.last { it.first == "ad_click" }
        assertEquals("test/inter_splash", click.second.getString("ad_unit_id"))

        StandIn.loadError = LoadAdError(2, "Network error", "test")
        // A failed splash load moves on at once, before any idling, and nothing more follows
        // later.
        AdManager.getInstance().loadSplashInterstitial(activity, "test/inter_splash", 10_000L, 3_000L, listener)
        assertEquals(2, moves)
        looper.idleFor(11, SECONDS)
        assertEquals(2, moves)
    }

    @Test
    fun splashAppOpenAdShowsThenMovesOn() {
        // The app-open splash moves on once without the looper being idled.
        AdManager.getInstance().showSplashOpenAd(activity, "test/app_open_splash", listener)
        assertEquals(1, moves)
        assertTrue(!AppOpenManager.z && AppOpenManager.getInstance().f == null)
        assertEquals("test/app_open_splash", AppOpenManager.getInstance().j)
    }

    @Test
    fun bannerLoadsIntoItsContainer() {
        val container = FrameLayout(activity)
        val helper = BannerAdHelper(activity, activity, BannerAdConfig("test/banner_home", true))
        // The container is set before loadBanner, and the loaded AdView lands in it with its text
        // view first.
        helper.setContainer(container)
        helper.loadBanner()
        assertTrue(helper.state.value is LoadedBannerState)
        assertEquals("Test banner: test/banner_home", ((container.getChildAt(0) as AdView).getChildAt(0) as TextView).text)
    }

    @Test
    fun initializationLogsEachAdapter() {
        // AdapterStatusLogger writes one line per adapter under the AzAdmob tag, giving name,
        // description and latency.
        MobileAds.initialize(activity, AdapterStatusLogger())
        assertTrue(ShadowLog.getLogsForTag("AzAdmob").any {
            it.msg == "Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready, Latency: 0"
        })
    }
}
