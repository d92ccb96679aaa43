/*
 * Gives each ad placement config a function-style enable getter and a one-argument copy that
 * replaces only the enable flag. With these, every placement is gated by the same two calls.
 */
package remoteconfig

import app.ads.config.AppOpenResume
import app.ads.config.AppOpenSplash
import app.ads.config.BannerHome
import app.ads.config.BannerSound
import app.ads.config.BannerSplash
import app.ads.config.InterAdPositionConfig
import app.ads.config.NativeAdPositionConfig

// The forms FetchConfigListener gates each placement with: config.copy(config.isEnable() && adsEnable).

internal fun AppOpenResume.isEnable() = isEnable
/**
 * Example: a remote value with isEnable true and adsEnable false gives copy(false), the same
 * placement turned off. With adsEnable true, the remote flag passes through unchanged.
 */
internal fun AppOpenResume.copy(isEnable: Boolean) = copy(isEnable = isEnable)
internal fun AppOpenSplash.isEnable() = isEnable
internal fun AppOpenSplash.copy(isEnable: Boolean) = copy(isEnable = isEnable)
internal fun BannerSplash.isEnable() = isEnable
internal fun BannerSplash.copy(isEnable: Boolean) = copy(isEnable = isEnable)
internal fun BannerHome.isEnable() = isEnable
internal fun BannerHome.copy(isEnable: Boolean) = copy(isEnable = isEnable)
internal fun BannerSound.isEnable() = isEnable
internal fun BannerSound.copy(isEnable: Boolean) = copy(isEnable = isEnable)
/**
 * The interstitial and native position configs take the same pair, so every placement kind is
 * gated alike.
 */
internal fun InterAdPositionConfig.isEnable() = isEnable
internal fun InterAdPositionConfig.copy(isEnable: Boolean) = copy(isEnable = isEnable)
internal fun NativeAdPositionConfig.isEnable() = isEnable
internal fun NativeAdPositionConfig.copy(isEnable: Boolean) = copy(isEnable = isEnable)
