package app.ads.config

/**
 * Countdown seconds from count_down_time and whether to ask for the notification permission
 * (request_post_notify).
 */
data class CountDownConfig(
    val firstCountDown: Int,
    val secondCountDown: Int,
    val requestPostNotify: Boolean,
)

/**
 * Holds the countdown config last fetched; FetchConfigListener replaces it.
 */
object CountDownConfigHolder {
    var countDownConfig = CountDownConfig(5, 10, false)
}

/**
 * Whether the home screen asks for the notification permission, as the remote config says.
 */
object ReviewSettings {
    val isReviewModeForWarning: Boolean
        get() = CountDownConfigHolder.countDownConfig.requestPostNotify
}
