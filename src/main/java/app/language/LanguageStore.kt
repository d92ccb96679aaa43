package app.language

import android.content.Context
import app.preferences.PreferenceHelper

/** Saves the chosen language; the screens read it back at attachBaseContext. */
object LanguageStore {
    fun saveLanguage(context: Context, code: String) {
        PreferenceHelper(context).languageSelected = code
    }
}
