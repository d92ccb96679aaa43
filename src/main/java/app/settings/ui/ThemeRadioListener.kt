package app.settings.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.settings.SettingFragment

/**
 * Buttons must be passed in the order rb_red, rb_yellow, rb_blue, since each branch sets icons by
 * position.
 */
class ThemeRadioListener(
    private val fragment: SettingFragment,
    private val firstButton: RadioButton,
    private val secondButton: RadioButton,
    private val thirdButton: RadioButton,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Ids rb_red, rb_yellow and rb_blue store flashMode 0, 1 and 2; only the matching button gets
     * ic_checked. Any other id changes nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_red) {
            fragment.settingsViewModel.flashMode = 0
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            thirdButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
        } else if (checkedId == R.id.rb_yellow) {
            fragment.settingsViewModel.flashMode = 1
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
            thirdButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
        } else if (checkedId == R.id.rb_blue) {
            fragment.settingsViewModel.flashMode = 2
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            thirdButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
        }
    }
}
