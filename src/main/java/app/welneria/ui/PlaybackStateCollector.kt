package app.welneria.ui

import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

fun playbackStateCollector(fragment: DetailSoundFragment, isPlaying: Boolean) {
    fragment.binding.soundTestButton.setSoundPlaying(isPlaying)
}
