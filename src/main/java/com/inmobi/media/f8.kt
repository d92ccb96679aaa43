package com.inmobi.media

import android.media.MediaPlayer

/**
 * App code that the shrinker moved into this package: receives the end of a media playback and
 * hands the player on.
 */
class f8(private val onComplete: (MediaPlayer?) -> Unit) {
    companion object {
        @JvmStatic
        fun a(owner: f8, mp: MediaPlayer?) {
            owner.onComplete(mp)
        }
    }
}
