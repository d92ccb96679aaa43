/*
 * Suspends while following the playing state and hands each value to playbackStateCollector. A
 * newer value cancels handling that has not finished.
 */
package app.welneria.ui

import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun flowCollectCoroutine(fragment: DetailSoundFragment) {
        fragment.viewModel.isPlaying.collectLatest {
            playbackStateCollector(fragment, it)
        }
    }
