/*
 * Holds an ad unit id and enable flag Gson reads from "ad_id" and "is_enable".
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class BannerSound(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean
)
