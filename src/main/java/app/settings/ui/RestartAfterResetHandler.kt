/*
 * Click handler that clears every language's selection, opens the language launcher, and closes
 * the current activity.
 */
package app.settings.ui

import android.view.View
import com.wellevia.funny.antitheft.ui.settings.SettingFragment
import com.wellevia.funny.antitheft.data.model.LanguageList
import launcher.LanguageLauncher

class RestartAfterResetHandler(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Clearing first leaves no language marked selected when the launcher opens.
        LanguageList.languages.forEach { language ->
            language.selected = false
        }
        LanguageLauncher.launch(fragment.requireActivity(), true)
        fragment.requireActivity().finish()
    }
}
