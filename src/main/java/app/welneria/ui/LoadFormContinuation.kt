package app.welneria.ui

import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment
import sound.DurationType

fun loadFormContinuation(fragment: DetailSoundFragment, duration: DurationType) {
    // The view model's duration marks its button.
    fragment.selectDuration(duration)
}
