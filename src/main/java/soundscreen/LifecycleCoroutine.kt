package soundscreen

import androidx.lifecycle.whenStarted
import app.welneria.ui.stateFlowCollectCoroutine
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

suspend fun lifecycleCoroutine(fragment: DetailSoundFragment) {
    // Duration collection is held back while the view is below STARTED.
    fragment.viewLifecycleOwner.whenStarted {
        stateFlowCollectCoroutine(fragment)
    }
}
