/*
 * Click handler for the language screen's confirm action. Nothing happens when no row is selected.
 * Type 0 marks the chosen entry in LanguageList, stores its code in the settings view model and
 * opens the main screen or onboarding. Other types save the code through LanguageStore. Each path
 * finishes the activity after starting the next one.
 */
package app.language

import android.content.Intent
import android.view.View
import com.wellevia.funny.antitheft.data.model.LanguageList
import com.wellevia.funny.antitheft.ui.language.LanguageActivity
import com.wellevia.funny.antitheft.ui.main.MainActivity
import com.wellevia.funny.antitheft.ui.onboarding.OnboardingActivity

class LanguageClickListener(
    private val activity: LanguageActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val selected = activity.languageAdapter.getSelectedItem()
                if (selected != null) {
                    // Clears every flag first so the chosen item stays the only selected one.
                    LanguageList.languages.forEach { it.selected = false }
                    selected.selected = true
                    activity.settingsViewModel.languageSelected = selected.code
                    // Coming from settings always returns to main; otherwise the onboarding state
                    // decides.
                    if (!activity.fromSettings) {
                        if (activity.settingsViewModel.isOnboardingDone()) {
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                            activity.finish()
                        } else {
                            // Flags are cleared again so onboarding starts with no language
                            // marked.
                            LanguageList.languages.forEach { it.selected = false }
                            activity.startActivity(Intent(activity, OnboardingActivity::class.java))
                            activity.finish()
                        }
                    } else {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                }
            }
            else -> {
                val selected = activity.languageAdapter.getSelectedItem()
                if (selected != null) {
                    LanguageStore.saveLanguage(activity, selected.code)
                    if (!activity.fromSettings) {
                        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
                        activity.finish()
                    } else {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                }
            }
        }
    }
}
