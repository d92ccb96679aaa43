/*
 * Resets the duration to loops and its label, then follows the selected sound and passes each
 * value to soundChangeCollector.
 */
package app.welneria.ui

import settings.DurationType
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun loopsDurationCoroutine(fragment: DetailSoundFragment) {
        // The reset happens before collecting starts, so each call shows loops before any sound
        // update arrives.
        fragment.updateSelectedDuration(DurationType.LOOPS)
        fragment.binding.label4.text = fragment.getString(R.string.loops_length)

        fragment.viewModel.selectedSoundModel.collectLatest {
            soundChangeCollector(fragment, it)
        }
    }
