package app.storage

import android.content.SharedPreferences

/** Owner of the SharedPreferences that its preference properties read and write. */
interface PreferencesProvider {
    fun getPreferences(): SharedPreferences
}
