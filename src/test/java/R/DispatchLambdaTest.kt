/*
 * Runs DispatchLambda under Robolectric for three of its kinds, each chosen by the integer passed
 * with the target: kind 0 builds a data store file once, kind 3 makes a navigation controller for
 * a host fragment, and kind 19 closes a Koin scope.
 */
package R

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchLambdaTest {
    @Test
    fun kindZeroRegistersADataStoreFileOnceAndRefusesASecondOnTheSameFile() {
        val file = File("target/one-store.preferences_pb")
        // The first build returns that very file; a second DispatchLambda with a fresh
        // DataStoreRegistry still fails, so the record of files in use outlives one registry.
        assertSame(file, DispatchLambda(DataStoreRegistry { file }, 0).invoke())
        val second = runCatching { DispatchLambda(DataStoreRegistry { file }, 0).invoke() }.exceptionOrNull()
        assertTrue(second is IllegalStateException)
    }

    @Test
    fun kindThreeBuildsTheAttachedHostsControllerWithBothNavigators() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The host built its own controller on create: free its saved-state keys for a second one.
        listOf("navControllerState", "graphId").forEach {
            // SavedStateRegistry throws when a provider key is registered twice, so kind 3 could
            // not register these keys again without this step.
            host.savedStateRegistry.unregisterSavedStateProvider("android-support-nav:fragment:$it")
        }
        val controller = DispatchLambda(host, 3).invoke() as NavHostController
        assertNotNull(controller.navigatorProvider.getNavigator(FragmentNavigator::class.java))
        assertNotNull(controller.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java))
        // A NavHostFragment never added to an activity is refused with this exact message.
        val detached = runCatching { DispatchLambda(NavHostFragment(), 3).invoke() }.exceptionOrNull()
        assertEquals("NavController cannot be created before the fragment is attached", detached?.message)
    }

    @Test
    fun theLastKindClosesTheKoinScope() {
        val koin = startKoin {}.koin
        try {
            val scope = koin.createScope("screen", named("screen"))
            DispatchLambda(scope, 19).invoke()
            assertTrue(scope.closed)
        } finally {
            stopKoin()
        }
    }
}
