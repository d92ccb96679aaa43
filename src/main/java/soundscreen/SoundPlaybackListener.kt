package soundscreen

import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

/** Hears the sound test start and stop, and hands each change to the screen's view model. */
class SoundPlaybackListener(val fragment: DetailSoundFragment) {
    fun onPlaybackChanged(playing: Boolean) {
        fragment.viewModel.isPlaying.tryEmit(playing)
    }
}
