/*
 * Tests that SettingFragment's flash, vibration and switch choices persist across visits and reach
 * AntiTheftService. The local open and back functions navigate between home and settings, then
 * idle so screen() sees the new fragment. marks reads the screen variable when it is called, so
 * after screen is reassigned it inspects the reopened fragment. The last part starts the service
 * from home's activate button and reads the preferences it holds.
 */
package com.wellevia.funny.antitheft.ui.settings

import android.view.View
import android.widget.RadioButton
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.service.AntiTheftService
import com.wellevia.funny.antitheft.ui.home.HomeFragment
import com.wellevia.funny.antitheft.ui.home.HomeScreen
import com.wellevia.funny.antitheft.ui.home.HomeScreen.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Flash, vibration and switch choices show again on the next visit and reach the alarm. */
    @Test
    fun choicesAreShownOnTheNextVisitAndRingTheAlarm() {
        val main = HomeScreen.start()
        // settings open from the home header's icon
        fun open() = (main.screen() as HomeFragment).binding.root.findViewById<View>(R.id.ivSetting).performClick()
            .let { HomeScreen.idle(100); main.screen() as SettingFragment }
        fun back() = main.navController.popBackStack().also { HomeScreen.idle(100) }
        var screen = open()
        // compoundDrawables[2] is each button's right drawable, and createdFromResId tells which
        // drawable resource it was made from. The check therefore reads the mark icon, not the
        // checked state.
        fun marks(vararg ids: Int) = ids.map { shadowOf(screen.binding.root.findViewById<RadioButton>(it).compoundDrawables[2]).createdFromResId }
        val flash = intArrayOf(R.id.rb_red, R.id.rb_yellow, R.id.rb_blue)
        // Before any tap, red carries ic_selected.
        assertEquals(listOf(R.drawable.ic_selected, R.drawable.ic_unselected, R.drawable.ic_unselected), marks(*flash))
        screen.binding.root.findViewById<RadioButton>(R.id.rb_blue).performClick()
        // Just after a tap, the marks use ic_checked and ic_uncheck, while a reopened screen uses
        // ic_selected and ic_unselected.
        assertEquals(listOf(R.drawable.ic_uncheck, R.drawable.ic_uncheck, R.drawable.ic_checked), marks(*flash))
        screen.binding.root.findViewById<RadioButton>(R.id.rb_silent).performClick()
        screen.binding.swDeviceMovement.performClick()

        back()
        screen = open()
        assertEquals(listOf(R.drawable.ic_unselected, R.drawable.ic_unselected, R.drawable.ic_selected), marks(*flash))
        assertEquals(listOf(R.drawable.ic_unselected, R.drawable.ic_selected), marks(R.id.rb_vibrate, R.id.rb_silent))
        assertEquals(listOf(true, false), listOf(screen.binding.swDeviceMovement.isChecked, screen.binding.swCharger.isChecked))

        // the service that home's activate starts gives the alarm these same settings
        back()
        (main.screen() as HomeFragment).binding.imageOne.performClick()
        // The intent home's click passed to startService, recorded by the shadow application. The
        // service is built from it and created so its preferences can be read.
        val service = Robolectric.buildService(AntiTheftService::class.java, shadowOf(main.application).nextStartedService).create().get()
        // The test expects blue as flashMode 2, silent as vibrationMode 1, and the movement switch
        // as wakeScreenAlt true.
        assertEquals(listOf(2, 1, true), service.preferences.run { listOf(flashMode, vibrationMode, wakeScreenAlt) })
    }
}
