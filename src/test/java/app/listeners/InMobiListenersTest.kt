/*
 * Checks the kind 0 forms of two listeners. ItemClickListener passes a click to its lambda as the
 * holder's adapter position, and MediaCompletionListener passes the finished MediaPlayer itself to
 * its lambda.
 */
package app.listeners

import android.app.Application
import android.media.MediaPlayer
import android.view.View
import com.inmobi.media.W6_2
import com.inmobi.media.f8
import com.inmobi.media.x7
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InMobiListenersTest {
    @Test
    fun kindZeroHandsTheClickAndTheCompletionToTheirOwners() {
        val clicked = mutableListOf<Int>()
        val row = View(org.robolectric.RuntimeEnvironment.getApplication())
        ItemClickListener(0, x7 { clicked += it }, W6_2(row)).onClick(row)
        assertEquals(listOf(-1), clicked) // a holder not bound to an adapter has no position

        val player = MediaPlayer()
        var completed: MediaPlayer? = null
        // Here kind 0 is the last argument, whereas ItemClickListener takes it first.
        MediaCompletionListener(f8 { completed = it }, 0).onCompletion(player)
        assertSame(player, completed)
    }
}
