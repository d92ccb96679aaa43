package com.wellevia.funny.antitheft.ui.language

/** The app's language screen; the screen type comes from the ARG_SCREEN_TYPE extra (Lfo1 by default). */
class LanguageFirstOpenActivity : LanguageActivity()
