/*
 * Copies a toggle's checked state into one of two view-model flows on the fragment. Mode 0 writes
 * the vibrate flag, and any other mode writes the ring flag.
 */
package app.welneria.ui

import android.widget.CompoundButton
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment
import kotlinx.coroutines.flow.update

class CheckedChangeListener(private val fragment: DetailSoundFragment, private val mode: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                fragment.viewModel.radioVibrate.update { isChecked }
            }
            else -> {
                fragment.viewModel.radioRing.update { isChecked }
            }
        }
    }
}
