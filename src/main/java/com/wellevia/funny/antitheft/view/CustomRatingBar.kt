/*
 * Builds a horizontal row of five star images in code and draws them from rating, with refresh as
 * the only redraw.
 */
package com.wellevia.funny.antitheft.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.rating2.RatingChangeListener
import app.rating2.RatingClickListener
import com.wellevia.funny.antitheft.R

/** A row of five stars; tapping one sets the rating to it (RatingClickListener). */
class CustomRatingBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var rating = 0
    var listener: RatingChangeListener? = null
        private set

    /**
     * Stars are added to the bar as they are made, so list index equals on-screen position, and
     * each click listener gets that 0-based position.
     */
    private val stars = List(5) { position ->
        ImageView(context).also {
            it.setOnClickListener(RatingClickListener(this, position))
            addView(it)
        }
    }

    /**
     * Runs after stars is built, since Kotlin runs initializers in declaration order.
     */
    init {
        refresh()
    }

    fun setRatingChangeListener(listener: RatingChangeListener) {
        this.listener = listener
    }

    /** Fills the stars up to the rating. */
    fun refresh() {
        // With rating 3, stars 0 to 2 are filled and 3 to 4 empty. Rating is not clamped: 0 or
        // less empties all, 5 or more fills all. Setting rating alone does not redraw.
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < rating) R.drawable.ic_star_filled else R.drawable.ic_star_empty)
        }
    }
}
