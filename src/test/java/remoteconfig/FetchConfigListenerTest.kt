package remoteconfig

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager.GET_META_DATA
import android.os.Looper
import app.ads.config.AdSettings
import app.ads.config.CountDownConfig
import app.ads.config.CountDownConfigHolder
import app.ads.config.ReviewSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchConfigListenerTest {
    /** The next test's app starts with a new FirebaseApp, so a changed template goes with this one. */
    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    // Fetches through FirebaseConfigDataSource as the splash does, with the template changed first.
    private fun fetch(change: MutableMap<String, String>.() -> Unit = {}): Any? {
        // fetch builds a new FirebaseApp each time, edits the remote config template, and runs
        // fetchConfigWithTimeout as the splash does. It returns that call's result.
        val app = RuntimeEnvironment.getApplication()
        // as the remote config library's manifest would add
        val discovery = app.packageManager.getServiceInfo(ComponentName(app, ComponentDiscoveryService::class.java), GET_META_DATA)
        discovery.metaData.putString("com.google.firebase.components:" + RemoteConfigRegistrar::class.java.name,
            "com.google.firebase.components.ComponentRegistrar")
        shadowOf(app.packageManager).addOrUpdateService(discovery)
        // initializeApp fails if a default app already exists, so any earlier one is cleared
        // first.
        FirebaseApp.clearInstancesForTest()
        // The fixed options only need to satisfy initializeApp.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("app").setApiKey("k").build())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // change edits the template's string values before the fetch reads them; the default
        // lambda leaves them as they are.
        remoteConfig.template.change()
        // Started on the main dispatcher so idling the main looper drives the coroutine, including
        // its return from the IO work.
        val result = CoroutineScope(Dispatchers.Main).async { fetchConfigWithTimeout(FirebaseConfigDataSource(remoteConfig, Dispatchers.IO)) }
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if the fetch has not ended after the idle, so a fetch that hangs
        // fails the test here.
        return result.getCompleted()
    }

    @Test
    fun fetchPublishesEveryKeyInAdSettingsAndTheCountdown() {
        // With the template unchanged, the fetch ends with true, and each value checked below
        // comes from the template.
        assertEquals(true, fetch())
        assertEquals("test/native_home", AdSettings.NATIVE_HOME.adId)
        assertTrue(AdSettings.NATIVE_HOME_PREMIUM.isEnabled())
        assertEquals("native_small_cta_right", AdSettings.NATIVE_HOME.templateSize)
        assertEquals("test/app_open_resume", AdSettings.appOpenResume.adUnitId())
        assertTrue(AdSettings.interstitialAd.isWaitToShow)
        assertEquals(10, AdSettings.instance.interCommonConfig.maxShowCount)
        assertEquals("inter", AdSettings.splashAdType)
        assertEquals("open", AdSettings.splashAdTypeReturning)
        assertTrue(AdSettings.adsConfig.nativeIntroTop)
        assertEquals(CountDownConfig(5, 10, true), CountDownConfigHolder.countDownConfig)
        assertTrue(ReviewSettings.isReviewModeForWarning)
    }

    @Test
    fun aMalformedKeyLeavesTheEarlierConfigsAndTheFetchStillEnds() {
        // The first fetch publishes a good config to compare against.
        fetch()
        val before = AdSettings.adsConfig
        // "{" is not valid JSON for banner_home, yet the fetch still ends with true.
        assertEquals(true, fetch { put("banner_home", "{") })
        // The same adsConfig object stays in place, so one bad key keeps the whole earlier config,
        // not just that entry.
        assertSame(before, AdSettings.adsConfig)
    }

    @Test
    fun adsEnableOffTurnsOffEveryPlacementButLeavesTheSharedConfigs() {
        // With ads_enable "false", each of the eleven placements checked below is switched off.
        fetch { put("ads_enable", "false") }
        val config = AdSettings.adsConfig
        listOf(config.appOpenResume.isEnable, config.appOpenSplash.isEnable, config.bannerSplash.isEnable,
            config.bannerHome.isEnable, config.bannerSound.isEnable, config.nativeLanguage.isEnable,
            config.nativeHome.isEnable, config.nativeUninstall.isEnable, config.interSplash.isEnable,
            config.interIntro.isEnable, config.interUninstallConfirm.isEnable).forEach { assertFalse(it) }
        // Disabling keeps each placement's ad id and leaves the native intro and shared
        // interstitial configs as the template sets them.
        assertEquals("test/native_home", config.nativeHome.adId)
        assertTrue(config.nativeIntroConfig.isEnable)
        assertEquals(30, config.interConfigCommon.showIntervalSeconds)
    }
}
