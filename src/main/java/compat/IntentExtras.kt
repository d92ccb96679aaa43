package compat

import android.content.Intent
import com.wellevia.funny.antitheft.data.model.LanguageScreenType

/** Reads typed intent extras through the class-typed API of Android 13 (API 33) and later. */
object IntentExtras {
    fun getScreenType(intent: Intent): LanguageScreenType? =
        intent.getParcelableExtra("ARG_SCREEN_TYPE", LanguageScreenType::class.java)
}
