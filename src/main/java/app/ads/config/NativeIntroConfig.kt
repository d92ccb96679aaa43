package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * The native ad of the intro pages.
 */
data class NativeIntroConfig(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean,
)
