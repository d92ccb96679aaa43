/*
 * Runs flowCollectCoroutine while the fragment's view lifecycle is at least started, and pauses it
 * below that state.
 */
package app.welneria.ui

import androidx.lifecycle.whenStarted
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

suspend fun viewLifecycleLaunchCoroutine(fragment: DetailSoundFragment) {
        fragment.viewLifecycleOwner.whenStarted {
            flowCollectCoroutine(fragment)
        }
    }
