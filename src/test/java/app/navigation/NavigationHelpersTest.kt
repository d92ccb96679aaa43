/*
 * Tests navigation helpers against one NavGraphNavigator. Fragment and dialog destinations take
 * their class name from android:name when inflated, and FunctionObservers over the same callback
 * are equal. Clearing a CompleteTransitionViewModel whose weak callback is a TransitionCallback
 * must complete the pushed entry's transition. When a fragment attaches under a pending tag, a
 * ChildFragmentAttachListener must let the FragmentNavigator's observer see its lifecycle and must
 * empty the entry map.
 */
package app.navigation

import android.app.Application
import androidx.fragment.app.*
import androidx.lifecycle.*
import androidx.navigation.*
import java.lang.ref.WeakReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationHelpersTest {
    private val navigator = NavGraphNavigator(NavigatorProvider())

    @Test
    fun classNameFromXmlAndObserverEquality() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.name, "ui.Home").build()
        val app = RuntimeEnvironment.getApplication()
        assertEquals("ui.Home", FragmentNavigatorDestination(navigator).apply { onInflate(app, attrs) }.className)
        assertEquals("ui.Home", DialogNavigatorDestination(navigator).apply { onInflate(app, attrs) }.className)
        val callback: (Any?) -> Unit = {}
        // Two observers of the same function are equal, so equality follows the wrapped callback
        // rather than identity.
        assertEquals(FunctionObserver<Int>(callback), FunctionObserver<Int>(callback))
    }

    @Test
    fun clearedViewModelCompletesTransitions() {
        // Only createBackStackEntry is supplied, returning a plain entry, so the abstract state
        // can push.
        val state = object : NavigatorState() {
            override fun createBackStackEntry(destination: NavDestination, arguments: android.os.Bundle?) =
                NavBackStackEntry.create(null, destination, arguments)
        }
        // pushWithTransition leaves the entry in transitionsInProgress until something completes
        // it.
        state.pushWithTransition(state.createBackStackEntry(navigator.createDestination(), null))
        val viewModel = NavInitializer.transitionInitializer(null) as CompleteTransitionViewModel
        @Suppress("UNCHECKED_CAST")
        viewModel.completeTransition = WeakReference(TransitionCallback(null, state, Fragment(), 0) as () -> Unit)
        viewModel.onCleared()
        assertTrue(state.transitionsInProgress.value.isEmpty())
    }

    @Test
    fun pendingChildGetsTheObserverOnce() {
        var events = 0
        val fragments = FragmentNavigator(LifecycleEventObserver { _, _ -> events++ })
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        manager.addFragmentOnAttachListener(ChildFragmentAttachListener(fragments))
        fragments.pendingTags += "a"
        fragments.fragmentEntries["a"] = Fragment()
        manager.beginTransaction().add(Fragment(), "a").commitNow()
        assertEquals(3, events)
        assertTrue(fragments.fragmentEntries.isEmpty())
    }
}
