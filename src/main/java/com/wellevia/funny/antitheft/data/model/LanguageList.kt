package com.wellevia.funny.antitheft.data.model

import com.wellevia.funny.antitheft.R

/** The languages the app offers, in display order. The items are shared by every screen. */
object LanguageList {
    val languages: List<LanguageItem> = listOf(
        LanguageItem("en", "English", R.drawable.ic_flag),
        LanguageItem("es", "Español", R.drawable.ic_flag),
        LanguageItem("fr", "Français", R.drawable.ic_flag),
        LanguageItem("de", "Deutsch", R.drawable.ic_flag),
        LanguageItem("pt", "Português", R.drawable.ic_flag),
        LanguageItem("hi", "हिन्दी", R.drawable.ic_flag),
        LanguageItem("vi", "Tiếng Việt", R.drawable.ic_flag),
    )
}
