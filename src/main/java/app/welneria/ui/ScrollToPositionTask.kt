/*
 * A Runnable with two modes. The checking mode validates a list position and posts a scrolling
 * task to the recycler list. The scrolling mode moves the list there with a smooth scroller that
 * aligns the item to the start and slows the motion.
 */
package app.welneria.ui

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

class ScrollToPositionTask private constructor(private val mode: Int, private val position: Int, private val fragment: DetailSoundFragment) :
    Runnable {

    // Checks the position, then posts the scroll itself to the list
    constructor(position: Int, fragment: DetailSoundFragment) : this(0, position, fragment)

    // Smoothly scrolls the list to the position
    constructor(fragment: DetailSoundFragment, position: Int) : this(1, position, fragment)

    override fun run() {
        when (mode) {
            0 -> {
                // Position 0 and out-of-range indexes are skipped. With 5 sounds, only positions 1
                // to 4 lead to a scroll.
                if (position >= 1 && position < fragment.sounds.size) {
                    fragment.binding.recyclerList.post(ScrollToPositionTask(fragment, position))
                }
            }
            else -> {
                val recyclerView = fragment.binding.recyclerList
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val scroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                        // If the item starts before the box, the positive offset aligns its start
                        // with the box. For example, boxStart 0 and viewStart -50 give 50.
                        // Otherwise the default snap rule applies.
                        val dtStart = boxStart - viewStart
                        return if (dtStart > 0) dtStart else super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
                    }
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Returns milliseconds per pixel, so larger values scroll more slowly. At
                        // density 2 each pixel takes 1.5 ms.
                        return 3f / displayMetrics.density
                    }
                }
                scroller.targetPosition = position
                // A null layout manager means no scroll starts.
                layoutManager?.startSmoothScroll(scroller)
            }
        }
    }
}
