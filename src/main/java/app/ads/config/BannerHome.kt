/*
 * Holds an ad unit id and enable flag read by Gson from JSON.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class BannerHome(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean
)
