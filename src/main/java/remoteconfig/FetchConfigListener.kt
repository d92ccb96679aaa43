/*
 * Turns a completed remote config fetch into the app's ad and countdown settings, then resumes the
 * waiting coroutine. When the task succeeded, onComplete reads flags and JSON strings from the
 * owner's FirebaseRemoteConfig and parses each JSON value with Gson. It gates each placement by
 * the global ads flag, assigns AdSettings.adsConfig, and after that assigns
 * CountDownConfigHolder.countDownConfig. An exception during this work is logged and skips every
 * assignment not yet made. The continuation is resumed once at the end on every path that reaches
 * it.
 */
package remoteconfig

import app.ads.config.AdSettings
import app.ads.config.AppOpenResume
import app.ads.config.AppOpenSplash
import app.ads.config.BannerHome
import app.ads.config.BannerSound
import app.ads.config.BannerSplash
import app.ads.config.InterAdPositionConfig
import app.ads.config.InterCommonConfig
import app.ads.config.NativeAdPositionConfig
import app.ads.config.NativeIntroConfig
import app.ads.config.AdsConfig
import app.ads.config.CountDownConfig
import app.ads.config.CountDownConfigHolder

import countdown.CountDownTimeConfig

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson

import kotlinx.coroutines.CancellableContinuation

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * fetchAdsConfig creates one instance per fetch. It holds the owner only to read its remoteConfig,
 * and it holds the continuation, which it must resume exactly once because a second resume of the
 * same continuation throws.
 */
class FetchConfigListener(
    val owner: FirebaseConfigDataSource,
    val continuation: CancellableContinuation<Boolean>,
) : OnCompleteListener<Any?> {

    /**
     * The continuation receives true whenever this method runs, whether or not the fetch succeeded
     * or its values parsed, so the result does not report fetch success.
     */
    override fun onComplete(task: Task<Any?>) {
        // When the task failed, no value is read, and the previously published
        // AdSettings.adsConfig and CountDownConfigHolder.countDownConfig stay as they were. The
        // try wraps only this branch, so the final resume runs after either path.
        if (task.isSuccessful) try {
            val remoteConfig: FirebaseRemoteConfig = owner.remoteConfig
            // FirebaseRemoteConfig returns false for a boolean key with no value, so a missing
            // ads_enable disables every placement combined with it below. For example,
            // bannerHome.isEnable() true && adsEnable false yields false.
            val adsEnable: Boolean = remoteConfig.getBoolean("ads_enable")
            val nativeIntroBottom = remoteConfig.getBoolean("native_intro_bottom")
            // Gson returns null for a null or empty JSON string; assigning that to this non-null
            // type throws, and the catch below logs it and leaves the earlier configs in place.
            // The same holds for every parse below.
            val appOpenResume: AppOpenResume = Gson().fromJson(
                remoteConfig.getString("app_open_resume"),
                AppOpenResume::class.java
            )
            // Each Gson() call builds a fresh Gson instance. Parses run in source order, so the
            // first one that throws stops every later read and nothing in this block is published.
            val appOpenSplash: AppOpenSplash = Gson().fromJson(
                remoteConfig.getString("app_open_splash"),
                AppOpenSplash::class.java
            )
            val bannerSplash: BannerSplash = Gson().fromJson(
                remoteConfig.getString("banner_splash"),
                BannerSplash::class.java
            )
            val bannerHome: BannerHome = Gson().fromJson(
                remoteConfig.getString("banner_home"),
                BannerHome::class.java
            )
            val bannerSound: BannerSound = Gson().fromJson(
                remoteConfig.getString("banner_sound"),
                BannerSound::class.java
            )

            // The nine native placements share NativeAdPositionConfig, so each key's JSON must
            // match that one shape. A field Gson cannot convert throws JsonSyntaxException, which
            // the catch below handles the same way as a null result.
            val nativeLanguage: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_language"),
                NativeAdPositionConfig::class.java
            )
            val nativeOnboarding: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_onboarding"),
                NativeAdPositionConfig::class.java
            )
            val nativeHome: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_home"),
                NativeAdPositionConfig::class.java
            )

            val nativeSound: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_sound"),
                NativeAdPositionConfig::class.java
            )

            val nativeActive: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_active"),
                NativeAdPositionConfig::class.java
            )
            val nativeInactive: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_inactive"),
                NativeAdPositionConfig::class.java
            )
            val nativeSetting: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_setting"),
                NativeAdPositionConfig::class.java
            )
            val nativeMoreSound: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_more_sound"),
                NativeAdPositionConfig::class.java
            )
            val nativeUninstall: NativeAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("native_uninstall"),
                NativeAdPositionConfig::class.java
            )

            // interConfigCommon, and nativeIntroConfig further down, are passed to AdsConfig
            // unchanged, so adsEnable does not gate them.
            val interConfigCommon: InterCommonConfig = Gson().fromJson(
                remoteConfig.getString("inter_config_common"),
                InterCommonConfig::class.java
            )

            // All twelve inter placements parse into InterAdPositionConfig, and each is later
            // gated by its own isEnable() together with adsEnable.
            val interSplash: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_splash"),
                InterAdPositionConfig::class.java
            )
            val interIntro: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_intro"),
                InterAdPositionConfig::class.java
            )
            val interDetailBack: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_detail_back"),
                InterAdPositionConfig::class.java
            )
            val interDetailApply: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_detail_apply"),
                InterAdPositionConfig::class.java
            )

            val interHomeActive: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_home_active"),
                InterAdPositionConfig::class.java
            )
            val interHomeInactive: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_home_inactive"),
                InterAdPositionConfig::class.java
            )

            val interNotifyCancel: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_notify_cancel"),
                InterAdPositionConfig::class.java
            )
            val interNotifyActive: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_notify_active"),
                InterAdPositionConfig::class.java
            )
            val interSetting: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_setting"),
                InterAdPositionConfig::class.java
            )
            val interSettingBack: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_setting_back"),
                InterAdPositionConfig::class.java
            )
            val interUninstallBack: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_uninstall_back"),
                InterAdPositionConfig::class.java
            )
            val interUninstallConfirm: InterAdPositionConfig = Gson().fromJson(
                remoteConfig.getString("inter_uninstall_confirm"),
                InterAdPositionConfig::class.java
            )

            val nativeIntroConfig: NativeIntroConfig = Gson().fromJson(
                remoteConfig.getString("native_intro_config"),
                NativeIntroConfig::class.java
            )

            // getString and getBoolean return a value even for missing keys, so these reads do not
            // end the block the way a failed JSON parse does.
            val foAdType: String = remoteConfig.getString("fo_ad_type")

            val showSelectedLanguageState = remoteConfig.getBoolean("show_selected_language_state")

            val isShowNextOnbCenter = remoteConfig.getBoolean("is_show_next_onb_center")

            // second_open_ad_type and fo_ad_type go to AdsConfig as raw strings, and their values
            // are not checked here.
            val secondOpenAdType = remoteConfig.getString("second_open_ad_type")

            // Each placement stays enabled only if its own flag and the global ads flag are set
            val instanceAdsConfig = AdsConfig(
                foAdType = foAdType,
                showSelectedLanguageState = showSelectedLanguageState,
                isShowNextOnbCenter = isShowNextOnbCenter,
                secondOpenAdType = secondOpenAdType,
                nativeIntroTop = nativeIntroBottom,

                appOpenResume = appOpenResume.copy(appOpenResume.isEnable() && adsEnable),
                bannerSplash = bannerSplash.copy(bannerSplash.isEnable() && adsEnable),
                interSplash = interSplash.copy(interSplash.isEnable() && adsEnable),
                appOpenSplash = appOpenSplash.copy(appOpenSplash.isEnable() && adsEnable),

                bannerHome = bannerHome.copy(bannerHome.isEnable() && adsEnable),
                bannerSound = bannerSound.copy(bannerSound.isEnable() && adsEnable),

                nativeLanguage = nativeLanguage.copy(nativeLanguage.isEnable() && adsEnable),
                nativeOnboarding = nativeOnboarding.copy(nativeOnboarding.isEnable() && adsEnable),
                nativeSound = nativeSound.copy(nativeSound.isEnable() && adsEnable),

                nativeHome = nativeHome.copy(nativeHome.isEnable() && adsEnable),
                nativeActive = nativeActive.copy(nativeActive.isEnable() && adsEnable),
                nativeInactive = nativeInactive.copy(nativeInactive.isEnable() && adsEnable),
                nativeSetting = nativeSetting.copy(nativeSetting.isEnable() && adsEnable),
                nativeUninstall = nativeUninstall.copy(nativeUninstall.isEnable() && adsEnable),
                nativeMoreSound = nativeMoreSound.copy(nativeMoreSound.isEnable() && adsEnable),

                nativeIntroConfig = nativeIntroConfig,

                interConfigCommon = interConfigCommon,

                interIntro = interIntro.copy(interIntro.isEnable() && adsEnable),

                interDetailBack = interDetailBack.copy(interDetailBack.isEnable() && adsEnable),
                interDetailApply = interDetailApply.copy(interDetailApply.isEnable() && adsEnable),

                interHomeActive = interHomeActive.copy(interHomeActive.isEnable() && adsEnable),
                interHomeInactive = interHomeInactive.copy(interHomeInactive.isEnable() && adsEnable),

                interNotifyCancel = interNotifyCancel.copy(
                    interNotifyCancel.isEnable() && adsEnable
                ),
                interNotifyActive = interNotifyActive.copy(
                    interNotifyActive.isEnable() && adsEnable
                ),

                interSetting = interSetting.copy(interSetting.isEnable() && adsEnable),
                interSettingBack = interSettingBack.copy(interSettingBack.isEnable() && adsEnable),

                interUninstallBack = interUninstallBack.copy(interUninstallBack.isEnable() && adsEnable),
                interUninstallConfirm = interUninstallConfirm.copy(interUninstallConfirm.isEnable() && adsEnable)
            )

            // Logs the whole assembled config at debug level before it is published.
            Log.d("FirebaseConfigDataSource", "initAdsConfig: $instanceAdsConfig")
            // This is published before the countdown values are parsed. If count_down_time then
            // fails, the new ads config is already live while CountDownConfigHolder keeps its
            // earlier value.
            AdSettings.adsConfig = instanceAdsConfig

            val gson = Gson()
            // Gson returns a platform type here, so a null result does not fail on assignment.
            // Instead, calling firstCountDown on it throws a NullPointerException, which the catch
            // below logs.
            val countDownTimeConfig = gson.fromJson(
                remoteConfig.getString("count_down_time"),
                CountDownTimeConfig::class.java
            )
            // This flag goes into CountDownConfig alongside the two countdown values, so it is
            // published only when the countdown parse succeeds.
            val requestPostNotify = remoteConfig.getBoolean("request_post_notify")
            CountDownConfigHolder.countDownConfig = CountDownConfig(
                countDownTimeConfig.firstCountDown(),
                countDownTimeConfig.secondCountDown(),
                requestPostNotify
            )
        } catch (e: Exception) {
            // Logs the failure under the same tag. Whatever was assigned before the throw stays
            // assigned.
            Log.e("FirebaseConfigDataSource", "initAdsConfig failed", e)
        }

        // kotlinx.coroutines ignores a resume on a continuation that is already cancelled, as
        // happens when withTimeoutOrNull's 15 s limit has expired. A late completion therefore
        // does not reach the caller, yet the assignments above still take effect.
        continuation.resumeWith(Result.success(true))
    }
}
