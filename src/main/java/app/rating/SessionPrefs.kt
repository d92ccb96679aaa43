/*
 * Decides on a rating prompt from two stored values: a session is new if no time is stored or a
 * whole day has passed, and the prompt appears only then and when today's epoch day isn't the
 * rated day.
 */
package app.rating

import android.content.SharedPreferences

import app.preferences.LongPreference

import app.storage.PreferencesProvider

import java.util.concurrent.TimeUnit

class SessionPrefs(private val prefs: SharedPreferences) : PreferencesProvider {
    override fun getPreferences(): SharedPreferences = prefs

    private var lastSessionTime by LongPreference("last_session_time")
    private var lastRatedDay by LongPreference("last_rated_day")

    fun shouldPromptRating(): Boolean {
        val now = System.currentTimeMillis()
        val currentDay = TimeUnit.MILLISECONDS.toDays(now)
        val isNewSession = when {
            lastSessionTime == 0L -> true
            TimeUnit.MILLISECONDS.toDays(now - lastSessionTime) != 0L -> true
            else -> false
        }
        // Only a new session moves the stored time, so checks at 9:00 and then 20:00 both measure
        // from 9:00.
        if (isNewSession) lastSessionTime = now
        val hasRatedToday = currentDay == lastRatedDay
        if (isNewSession && !hasRatedToday) return true
        return false
    }

}
