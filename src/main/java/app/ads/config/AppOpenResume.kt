/*
 * Holds an ad unit id and enable flag read by Gson from "ad_id" and "is_enable", with methods
 * returning each.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class AppOpenResume(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean
) {
    fun isEnabled() = isEnable

    fun adUnitId() = adId
}
