/*
 * Reads the screen type from the activity's intent extra, falling back to Lfo1.
 */
package app.language

import android.os.Build
import android.os.Parcelable
import com.wellevia.funny.antitheft.data.model.LanguageScreenType
import com.wellevia.funny.antitheft.ui.language.LanguageActivity
import compat.IntentExtras

class ScreenTypeProvider(
    private val activity: LanguageActivity
) : () -> LanguageScreenType {
    override fun invoke(): LanguageScreenType {
        // A thrown error, a missing extra or an extra of another type all give the default.
        return runCatching {
            // From API 33 on, the read goes through IntentExtras; older levels use the deprecated
            // untyped getter with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getScreenType(activity.intent)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra<Parcelable>("ARG_SCREEN_TYPE") as? LanguageScreenType
            }
        }.getOrNull() ?: LanguageScreenType.Lfo.Lfo1
    }
}
