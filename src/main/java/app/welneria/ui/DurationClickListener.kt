/*
 * Handles taps on the duration choices. Each mode stores a duration on the fragment and puts the
 * matching text in label4, so the stored choice and the shown label change together.
 */
package app.welneria.ui

import android.view.View
import settings.DurationType
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

class DurationClickListener(private val fragment: DetailSoundFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.updateSelectedDuration(DurationType.TWENTY_SECONDS)
                fragment.binding.label4.text = fragment.getString(R.string.twenty_seconds_length)
            }
            1 -> {
                fragment.updateSelectedDuration(DurationType.LOOPS)
                fragment.binding.label4.text = fragment.getString(R.string.loops_length)
            }
            2 -> {
                fragment.updateSelectedDuration(DurationType.ONE_MINUTE)
                fragment.binding.label4.text = fragment.getString(R.string.one_minute_length)
            }
            else -> {
                fragment.updateSelectedDuration(DurationType.TWO_MINUTES)
                fragment.binding.label4.text = fragment.getString(R.string.two_minutes_length)
            }
        }
    }
}
