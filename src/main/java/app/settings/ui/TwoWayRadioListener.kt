package app.settings.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.settings.SettingFragment

/**
 * firstButton must be the allOffFakeSystemAlarm button and secondButton the onFakeSystemAlarm one.
 */
class TwoWayRadioListener(
    private val fragment: SettingFragment,
    private val firstButton: RadioButton,
    private val secondButton: RadioButton,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * The matching button alone shows ic_checked, beside fakeScreenPosition 0 or 1. Other ids
     * change nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.allOffFakeSystemAlarm) {
            fragment.settingsViewModel.fakeScreenPosition = 0
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
        } else if (checkedId == R.id.onFakeSystemAlarm) {
            fragment.settingsViewModel.fakeScreenPosition = 1
            firstButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0)
            secondButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
        }
    }
}
