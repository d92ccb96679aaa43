package app.rating

import android.content.Context

/** Decides when the rating prompt may show, by SessionPrefs' once-a-day rule. */
class RatingManager(context: Context) {
    private val sessionPrefs = SessionPrefs(context.getSharedPreferences("rating_prefs", Context.MODE_PRIVATE))

    fun shouldPromptRating(): Boolean = sessionPrefs.shouldPromptRating()
}
