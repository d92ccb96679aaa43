/*
 * Tests the uninstall flow that MainActivity shows when it is opened with IS_UNINSTALLING. Keep
 * returns home, and navigating to uninstallReaction shows the flow again. Uninstall then leads to
 * a confirm screen, which starts the system delete and whose close returns home. Each click is
 * followed by an idle so the navigation it posts is applied before screen() reads the newest child
 * fragment.
 */
package com.wellevia.funny.antitheft.ui.uninstall

import android.content.Intent
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.home.HomeFragment
import com.wellevia.funny.antitheft.ui.home.HomeScreen
import com.wellevia.funny.antitheft.ui.home.HomeScreen.screen
import com.wellevia.funny.antitheft.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallFlowTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Opened as the "Uninstall" shortcut opens it: keep stays home; confirm asks to delete the app. */
    @Test
    fun shortcutLeadsToKeepOrToTheSystemDelete() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("IS_UNINSTALLING", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Lets the start-up navigation settle so the uninstall fragment is the current screen.
        HomeScreen.idle(100)
        (main.screen() as UninstallFragment).binding.keepButton.performClick()
        HomeScreen.idle(100)
        assertTrue(main.screen() is HomeFragment)

        // Shows the uninstall screen again from home for the second path.
        main.navController.navigate(R.id.uninstallReaction)
        HomeScreen.idle(100)
        (main.screen() as UninstallFragment).binding.uninstallButton.performClick()
        HomeScreen.idle(100)
        val confirm = main.screen() as ConfirmUninstallFragment
        confirm.binding.confirmButton.performClick()
        // Confirm starts an activity instead of navigating, so the shadow records its intent.
        val delete = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        // The data is a package: URI naming this app's own package, the form the delete action
        // takes.
        assertEquals("package:${main.packageName}", delete.dataString)
        confirm.binding.closeImage.performClick()
        HomeScreen.idle(100)
        assertTrue(main.screen() is HomeFragment)
    }
}
