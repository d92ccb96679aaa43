/*
 * Tests the language screen under Robolectric by building LanguageFirstOpenActivity with optional
 * intent extras and tapping rows and the next button through two helpers. Each test then checks
 * which activity the button started and what PreferenceHelper stored. Rows are tapped by adapter
 * position, so the expected codes follow LanguageList's order: in the plain first-open list,
 * position 2 is "fr" and position 3 is "de". tearDown resets static state that a test changes, so
 * each test starts with no row selected.
 */
package com.wellevia.funny.antitheft.ui.language

import android.content.Intent
import android.os.Looper
import app.preferences.PreferenceHelper
import com.wellevia.funny.antitheft.data.model.LanguageList
import com.wellevia.funny.antitheft.data.model.LanguageScreenType
import com.wellevia.funny.antitheft.ui.main.MainActivity
import com.wellevia.funny.antitheft.ui.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * A getter, so every use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        // LanguageList.languages is shared between tests, and a tap sets selected on its entries,
        // so the flags are cleared here.
        LanguageList.languages.forEach { it.selected = false }
    }

    /**
     * The extras lambda edits the intent before launch, and setup() runs create, start and resume.
     * The result is returned as LanguageActivity, which the helpers below extend.
     */
    private fun open(extras: Intent.() -> Unit = {}): LanguageActivity {
        val intent = Intent(app, LanguageFirstOpenActivity::class.java).apply(extras)
        return Robolectric.buildActivity(LanguageFirstOpenActivity::class.java, intent).setup().get()
    }

    private fun LanguageActivity.tapRow(position: Int) {
        // a loaded native ad leaves room for few rows
        binding.recyclerList.scrollToPosition(position)
        // Scrolling only posts the layout, so the looper must run before the row has a view
        // holder; otherwise the lookup below is null and !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        binding.recyclerList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets the selection update that the click posts reach the adapter and button before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun LanguageActivity.tapNext(): String? {
        binding.button.performClick()
        // nextStartedActivity removes the intent it returns, so each call reports only what this
        // tap started, or null if nothing was started.
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun firstOpenSavesTheTappedLanguageAndOpensOnboarding() {
        val activity = open()
        // The button stays disabled until a row is tapped.
        assertFalse(activity.binding.button.isEnabled)
        activity.tapRow(1)
        activity.tapRow(2)
        // Only the last tapped row stays selected
        assertEquals(listOf("fr"), activity.languageAdapter.currentList.filter { it.selected }.map { it.code })
        assertTrue(activity.binding.button.isEnabled)
        // Onboarding is not yet done in this test, so next leads to onboarding.
        assertEquals(OnboardingActivity::class.java.name, activity.tapNext())
        assertEquals("fr", PreferenceHelper(app).languageSelected)
    }

    @Test
    fun finishedOnboardingLeadsToTheMainScreen() {
        PreferenceHelper(app).setOnboardingDone(true)
        val activity = open()
        activity.tapRow(0)
        // With onboarding marked done first, the same tap and next go straight to the main screen.
        assertEquals(MainActivity::class.java.name, activity.tapNext())
    }

    @Test
    fun fromSettingsTheSavedLanguageComesFirstAndIsApplied() {
        PreferenceHelper(app).languageSelected = "de"
        // With IS_SETTING_KEY, the saved "de" is applied to the configuration and listed first,
        // and the button is enabled with no tap.
        val activity = open { putExtra("IS_SETTING_KEY", true) }
        assertEquals("de", activity.resources.configuration.locales[0].language)
        assertEquals("de", activity.languageAdapter.currentList[0].code)
        assertTrue(activity.binding.button.isEnabled)
        assertEquals(MainActivity::class.java.name, activity.tapNext())
    }

    @Test
    fun lfo2NextSavesTheLanguageAndMovesOn() {
        val activity = open { putExtra("ARG_SCREEN_TYPE", LanguageScreenType.Lfo.Lfo2) }
        // On the Lfo2 screen, next with no row chosen starts nothing.
        assertEquals(null, activity.tapNext())
        activity.tapRow(3)
        assertEquals(OnboardingActivity::class.java.name, activity.tapNext())
        assertEquals("de", PreferenceHelper(app).languageSelected)
    }
}
