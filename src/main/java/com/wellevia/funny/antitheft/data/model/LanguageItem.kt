package com.wellevia.funny.antitheft.data.model

/**
 * One row of the language screen. [selected] is changed in place by the screen and its adapter.
 */
data class LanguageItem(
    val code: String,
    val name: String,
    val iconRes: Int,
    var selected: Boolean = false,
)
