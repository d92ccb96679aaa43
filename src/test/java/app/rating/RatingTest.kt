/*
 * Tests two rating helpers. RatingManager.shouldPromptRating is true on first use and afterwards
 * only once last_session_time in rating_prefs is more than 24 hours old. ThrottledClickListener
 * forwards a click only after its quiet period, 10 s here, has passed since the time in the shared
 * LongRef.
 */
package app.rating

import android.app.Application
import android.content.Context
import android.view.View
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingTest {
    @Test
    fun promptShowsOncePerTwentyFourHours() {
        val context = RuntimeEnvironment.getApplication()
        val prompt = { RatingManager(context).shouldPromptRating() }
        assertTrue(prompt())
        assertFalse(prompt())
        val prefs = context.getSharedPreferences("rating_prefs", Context.MODE_PRIVATE)
        // 23 hours ago is inside the window and 25 hours ago is outside it.
        prefs.edit().putLong("last_session_time", System.currentTimeMillis() - 23 * 3_600_000).commit()
        assertFalse(prompt())
        prefs.edit().putLong("last_session_time", System.currentTimeMillis() - 25 * 3_600_000).commit()
        assertTrue(prompt())
    }

    @Test
    fun quietPeriodDropsAndExtends() {
        var clicks = 0
        val last = Ref.LongRef()
        val listener = ThrottledClickListener(last, 10_000, { clicks++ })
        val view = View(RuntimeEnvironment.getApplication())
        listener.onClick(view)
        // 9 s is under the 10 s period, so this click is dropped; moving back 11 s more lets the
        // next click through.
        last.element -= 9_000
        listener.onClick(view)
        assertEquals(1, clicks)
        last.element -= 11_000
        listener.onClick(view)
        assertEquals(2, clicks)
    }
}
