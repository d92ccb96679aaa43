package media

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import app.listeners.MediaCompletionListener
import soundscreen.SoundPlaybackListener

/**
 * Plays the sound screen's test: one player for the chosen sound, and the handler that ends a
 * timed test. playbackListener hears each start and stop.
 */
class MediaManager {
    var mediaPlayer: MediaPlayer? = null
    var playbackListener: SoundPlaybackListener? = null
    val handler = Handler(Looper.getMainLooper())

    /** Replaces the player with one for soundRes; a test still playing is stopped first. */
    fun loadSound(soundRes: Int, context: Context) {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        playbackListener?.onPlaybackChanged(false)
        mediaPlayer = MediaPlayer.create(context, soundRes)
        mediaPlayer?.setOnCompletionListener(MediaCompletionListener(this, 1))
    }

    /**
     * Plays the loaded sound from the start: looping for millis, then stopped; with 0 it plays
     * through once and the completion listener ends the test.
     */
    fun setTimer(millis: Long) {
        val player = mediaPlayer ?: return
        handler.removeCallbacksAndMessages(null)
        if (player.isPlaying) player.pause()
        player.seekTo(0)
        player.isLooping = millis > 0
        player.start()
        playbackListener?.onPlaybackChanged(true)
        if (millis > 0) {
            handler.postDelayed({
                player.pause()
                playbackListener?.onPlaybackChanged(false)
            }, millis)
        }
    }
}
