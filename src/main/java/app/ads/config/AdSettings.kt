/*
 * Exposes the remotely fetched ads config through many read-only names. Each getter reads
 * adsConfig when called rather than keeping a copy, so assigning a new AdsConfig changes every
 * name at once. Several names resolve to the same placement object, so a change to that placement
 * reaches all of them.
 */
package app.ads.config

/**
 * The one holder of the remote ads config: FetchConfigListener publishes it in adsConfig, and each
 * screen reads its placement here under the name it uses. Until the first fetch every placement is
 * off.
 */
object AdSettings {
    /**
     * Shared by every interstitial slot of the default config; its empty id and false flags keep
     * each of them off.
     */
    private val noInter = InterAdPositionConfig("", false, false)
    /**
     * Reused for all nine native slots of the default config; the three colour strings are opaque
     * white in ARGB hex.
     */
    private val noNative = NativeAdPositionConfig("", false, "", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF")

    /**
     * The arguments are positional: adjacent ones of the same type, such as the eleven trailing
     * interstitial slots, would swap without a compile error if the AdsConfig constructor's order
     * changed.
     */
    var adsConfig = AdsConfig(
        "", false, false, "", false, AppOpenResume("", false), BannerSplash("", false), noInter,
        AppOpenSplash("", false), BannerHome("", false), BannerSound("", false),
        noNative, noNative, noNative, noNative, noNative, noNative, noNative, noNative, noNative,
        NativeIntroConfig("", false), InterCommonConfig(0, 0, 0),
        noInter, noInter, noInter, noInter, noInter, noInter, noInter, noInter, noInter, noInter, noInter
    )

    // The same holder under the names some screens reach it by.
    val instance get() = this
    val config get() = this
    val adConfig get() = this

    val interCommonConfig get() = adsConfig.interConfigCommon
    val splashAdType get() = adsConfig.foAdType
    val splashAdTypeReturning get() = adsConfig.secondOpenAdType
    val hideUnusedUi get() = adsConfig.showSelectedLanguageState
    val appOpenResume get() = adsConfig.appOpenResume
    val appOpenSplash get() = adsConfig.appOpenSplash
    val bannerSplash get() = adsConfig.bannerSplash
    val bannerHome get() = adsConfig.bannerHome
    val bannerSound get() = adsConfig.bannerSound

    // Native placements
    val nativeAd get() = adsConfig.nativeLanguage
    val NATIVE_LANGUAGE get() = adsConfig.nativeLanguage
    val NATIVE_PRE_HOME get() = adsConfig.nativeOnboarding
    val onboarding get() = adsConfig.nativeOnboarding
    val NATIVE_HOME get() = adsConfig.nativeHome
    /**
     * Same placement as NATIVE_HOME, so home and premium home share one ad unit and flag.
     */
    val NATIVE_HOME_PREMIUM get() = adsConfig.nativeHome
    val admobNativeForTabsSounds get() = adsConfig.nativeSound
    val detectNativeAd get() = adsConfig.nativeActive
    val notifyNativeAd get() = adsConfig.nativeInactive
    /**
     * Also reads nativeHome, like NATIVE_HOME.
     */
    val notifyPreloadAd get() = adsConfig.nativeHome
    val native get() = adsConfig.nativeSetting
    val moreSound get() = adsConfig.nativeMoreSound
    val uninstallNativeAd get() = adsConfig.nativeUninstall
    /**
     * Reads the same nativeUninstall placement as uninstallNativeAd.
     */
    val confirmUninstallPreloadAd get() = adsConfig.nativeUninstall

    // Interstitial placements
    val interstitialAd get() = adsConfig.interSplash
    val finish get() = adsConfig.interIntro
    /**
     * Shortcut to finish.isEnable, read fresh on each access.
     */
    val enabled get() = adsConfig.interIntro.isEnable
    val admobInterForItemSoundTab get() = adsConfig.interDetailBack
    val admobInterForBtnFavSoundTab get() = adsConfig.interDetailApply
    val INTER_HOME get() = adsConfig.interHomeActive
    val INTER_APPLOVIN get() = adsConfig.interHomeInactive
    val turnOffInterstitial get() = adsConfig.interNotifyCancel
    val settings get() = adsConfig.interSetting
    val settingsAd get() = adsConfig.interSettingBack
    val uninstallInterstitialFirst get() = adsConfig.interUninstallBack
    val uninstallInterstitialSecond get() = adsConfig.interUninstallConfirm
}
