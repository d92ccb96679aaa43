/*
 * Stacks a full-size sound image under a centered play or pause mark. setSoundPlaying switches the
 * mark and the activated state together, so both always agree, and construction starts the button
 * as not playing.
 */
package com.wellevia.funny.antitheft.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/** The sound test button: the chosen sound's image under a play / pause mark; activated while playing. */
class SoundTestButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val soundImage = ImageView(context)
    private val stateImage = ImageView(context)

    init {
        addView(soundImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after soundImage so the mark draws on top of it.
        addView(stateImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setSoundPlaying(false)
    }

    fun setSoundPlaying(playing: Boolean) {
        isActivated = playing
        stateImage.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    fun setSoundImage(resId: Int) {
        soundImage.setImageResource(resId)
    }

    /**
     * Whatever the action returns is dropped; the click only runs it.
     */
    fun setOnClick(action: () -> Any?) {
        setOnClickListener { action() }
    }
}
