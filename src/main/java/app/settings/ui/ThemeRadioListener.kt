package app.settings.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.settings.SettingFragment

/**
 * Buttons must be passed in the order systemDefault, light, dark, since each branch sets icons by
 * position.
 */
class ThemeRadioListener(
    private val fragment: SettingFragment,
    private val firstButton: RadioButton,
    private val secondButton: RadioButton,
    private val thirdButton: RadioButton,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Ids systemDefault, light and dark store isDarkMode 0, 1 and 2; only the matching button gets
     * ic_checked. Any other id changes nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.systemDefault) {
            fragment.settingsViewModel.isDarkMode = 0
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            thirdButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
        } else if (checkedId == R.id.light) {
            fragment.settingsViewModel.isDarkMode = 1
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
            thirdButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
        } else if (checkedId == R.id.dark) {
            fragment.settingsViewModel.isDarkMode = 2
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            thirdButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
        }
    }
}
