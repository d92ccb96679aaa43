// Stands in for a class of the InMobi SDK (not served by any registry), under the name that
// MediaCompletionListener kind 0 calls: receives the end of a media playback and hands the player
// on.
package com.inmobi.media

import android.media.MediaPlayer

class f8(private val onComplete: (MediaPlayer?) -> Unit) {
    companion object {
        @JvmStatic
        fun a(owner: f8, mp: MediaPlayer?) {
            owner.onComplete(mp)
        }
    }
}
