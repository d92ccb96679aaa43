package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * Limits shared by every interstitial position: shows per ad unit, and the seconds between shows
 * and between attempts.
 */
data class InterCommonConfig(
    @SerializedName("max_show_count")
    val maxShowCount: Int,
    @SerializedName("show_interval_seconds")
    val showIntervalSeconds: Int,
    @SerializedName("attempt_interval_seconds")
    val attemptIntervalSeconds: Int,
)
