/*
 * Holds an ad unit id and enable flag from JSON; isEnabled and adUnitId return them unchanged.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class BannerSplash(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean
) {
    fun isEnabled() = isEnable

    fun adUnitId() = adId
}
