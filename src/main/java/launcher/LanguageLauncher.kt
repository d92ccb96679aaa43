package launcher

import android.app.Activity
import android.content.Intent
import com.wellevia.funny.antitheft.ui.language.LanguageFirstOpenActivity

/** Opens the language screen; [fromSettings] makes it return to the main screen when done. */
object LanguageLauncher {
    fun launch(activity: Activity, fromSettings: Boolean) {
        activity.startActivity(
            Intent(activity, LanguageFirstOpenActivity::class.java).putExtra("IS_SETTING_KEY", fromSettings)
        )
    }
}
