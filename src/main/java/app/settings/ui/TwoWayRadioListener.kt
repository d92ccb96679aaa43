package app.settings.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.settings.SettingFragment

/**
 * firstButton must be the rb_vibrate button and secondButton the rb_silent one.
 */
class TwoWayRadioListener(
    private val fragment: SettingFragment,
    private val firstButton: RadioButton,
    private val secondButton: RadioButton,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * The matching button alone shows ic_checked, beside vibrationMode 0 or 1. Other ids
     * change nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_vibrate) {
            fragment.settingsViewModel.vibrationMode = 0
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
        } else if (checkedId == R.id.rb_silent) {
            fragment.settingsViewModel.vibrationMode = 1
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
        }
    }
}
