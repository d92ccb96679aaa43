/*
 * Follows the selected duration type and passes each value to loadFormContinuation. A newer value
 * cancels handling that has not finished.
 */
package app.welneria.ui

import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun stateFlowCollectCoroutine(fragment: DetailSoundFragment) {
        fragment.viewModel.selectedDurationType.collectLatest {
            loadFormContinuation(fragment, it)
        }
    }
