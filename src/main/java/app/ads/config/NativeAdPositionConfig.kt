/*
 * Describes a native ad slot parsed by Gson: its ad unit id, an enable flag read through
 * isEnabled, and a template size and three colors, all kept as raw strings with no parsing here.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class NativeAdPositionConfig(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean,
    @SerializedName("template_size")
    val templateSize: String,
    @SerializedName("cta_color")
    val ctaColor: String,
    @SerializedName("stroke_color")
    val strokeColor: String,
    @SerializedName("background_color")
    val backgroundColor: String,
) {
    fun isEnabled() = isEnable
}
