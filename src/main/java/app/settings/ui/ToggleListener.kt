package app.settings.ui

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.wellevia.funny.antitheft.ui.settings.SettingFragment

// kind 0 and 1 store a setting of the fragment; any other kind forwards to the chip's own listener
class ToggleListener(private val target: Any, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The kind must match target's type: 0 and 1 cast it to SettingFragment, others to Chip; a
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> (target as SettingFragment).settingsViewModel.wakeScreenAlt = isChecked
            1 -> (target as SettingFragment).settingsViewModel.wakeScreen = isChecked
            else -> (Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }.get(target as Chip) as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(buttonView, isChecked)
        }
    }
}
