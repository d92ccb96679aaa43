/*
 * Dispatches MediaPlayer completion by type: type 0 forwards to f8.a, and any other type treats
 * instance as a SoundPlayer and, when its playbackListener is set, shows the detail screen's sound
 * test button as not playing.
 */
package app.listeners

import android.media.MediaPlayer
import app.binding.DetailSoundBinding
import app.player.SoundPlayer
import com.inmobi.media.f8

class MediaCompletionListener(val instance: Any, val type: Int) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        when (type) {
            0 -> f8.a(instance as f8, mp)
            else -> {
                  val player = (instance as SoundPlayer)
                  player.playbackListener?.run{
                      (fragment.binding as DetailSoundBinding).soundTestButton.setSoundPlaying(false)
                  }
            }
        }
    }
}
