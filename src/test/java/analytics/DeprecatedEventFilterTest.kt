/*
 * Shows that once DeprecatedEventFilter is enabled and knows a name, filterEvents removes events
 * with that name from the given list in place; the only event here is named old, so the list ends
 * empty.
 */
package analytics

import android.app.Application
import com.facebook.appevents.AppEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeprecatedEventFilterTest {
    @Test
    fun deprecatedEventsAreRemoved() {
        val events = arrayListOf(AppEvent("main", "old", null, null, false, false, null))
        DeprecatedEventFilter.deprecatedEventNames += "old"
        DeprecatedEventFilter.enabled = true
        DeprecatedEventFilter.filterEvents(events)
        assertTrue(events.isEmpty())
    }
}
