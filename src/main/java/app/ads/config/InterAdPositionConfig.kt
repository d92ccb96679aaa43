/*
 * Holds an ad id and enable flag from JSON, plus the "is_wait_load_to_show" flag, exposed under
 * the shorter name isWaitToShow.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class InterAdPositionConfig(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean,
    @SerializedName("is_wait_load_to_show")
    val isWaitToShow: Boolean,

)
