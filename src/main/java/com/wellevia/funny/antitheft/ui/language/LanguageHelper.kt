package com.wellevia.funny.antitheft.ui.language

import android.util.Log
import app.language.LanguageClickListener
import com.wellevia.funny.antitheft.data.model.LanguageItem

object LanguageHelper {
    /**
     * Saves the language chosen on [activity] and moves on to onboarding or the main screen, the
     * way LanguageClickListener's type 0 does.
     */
    fun persistLanguage(activity: LanguageActivity, code: String, screen: String, fromSettings: Boolean) {
        Log.d("LanguageHelper", "$screen: language $code, from settings $fromSettings")
        LanguageClickListener(activity, 0).onClick(null)
    }
}

/** Hands [onResult] the selected row of [activity], or null when no row is selected. */
fun getLanguage(activity: LanguageActivity, onResult: (LanguageItem?) -> Unit) {
    onResult(activity.languageAdapter.getSelectedItem())
}

/** Saves the selected language through LanguageStore and opens the next screen. */
fun startNextActivity(activity: LanguageActivity) {
    LanguageClickListener(activity, 1).onClick(null)
}
