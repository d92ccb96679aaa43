/*
 * Drives HomeFragment in the running app through HomeScreen helpers. It covers the sound grid with
 * its ad row and selection, and the result screens from activating detection through a detection,
 * deactivating and the turn-off screen to the rating prompt. It also covers the return home from a
 * detect screen that waited on the back stack, and the notify screen after the notification
 * permission is granted. tearDown stops Koin and resets CountDownConfigHolder to
 * CountDownConfig(5, 10, false), since one test changes that shared holder.
 */
package com.wellevia.funny.antitheft.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.config.CountDownConfig
import app.ads.config.CountDownConfigHolder
import app.rating2.RatingDialogFragment
import app.soundlist.SoundListAdapter
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.home.HomeScreen.screen
import com.wellevia.funny.antitheft.ui.settings.SettingFragment
import com.wellevia.funny.antitheft.ui.success.DetectFragment
import com.wellevia.funny.antitheft.ui.success.NotifyFragment
import com.wellevia.funny.antitheft.ui.success.TurnOffFragment
import enums.SoundCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
        CountDownConfigHolder.countDownConfig = CountDownConfig(5, 10, false)
    }

    /** The config template turns the home native placement on: the ad row is the fourth, two columns wide. */
    @Test
    fun gridShowsTwelveSoundsWithTheAdRowAndTappingOneSelectsIt() {
        val grid = (HomeScreen.start().screen() as HomeFragment).binding.recyclerList
        val adapter = grid.adapter as SoundListAdapter
        assertEquals(12, adapter.currentList.size)
        // Twelve sounds plus the ad row make 13 adapter items, so adapter positions after 3 sit
        // one above their currentList index.
        assertEquals(13, adapter.itemCount)
        assertTrue(grid.findViewHolderForAdapterPosition(3) is SoundListAdapter.NativeAdViewHolder)
        // The ad row spans two grid columns.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(3))
        assertTrue(adapter.currentList[0].isSelected)
        // Adapter position 5 is currentList index 4, past the ad at 3, and that sound is DOORBELL.
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val selected = { adapter.currentList.filter { it.isSelected }.map { it.soundCategory } }
        // Selection lands through a list update, so the test waits until DOORBELL is the only
        // selected sound.
        HomeScreen.idleUntil { selected() == listOf(SoundCategory.DOORBELL) }
        assertEquals(listOf(SoundCategory.DOORBELL), selected())
        HomeScreen.idle(100)
        // Once rebound after the update, the selected row shows its leadingView.
        val row = grid.findViewHolderForAdapterPosition(5) as SoundListAdapter.SoundViewHolder
        assertEquals(View.VISIBLE, row.binding.leadingView.visibility)
    }

    /** Activate, a detection, deactivate, then the turn-off screen's back control: home asks for a rating. */
    @Test
    fun resultScreensLeadThroughDetectionAndTurnOffToTheRatingPrompt() {
        val main = HomeScreen.start()
        (main.screen() as HomeFragment).binding.imageOne.performClick()
        HomeScreen.idle(100)
        // Tapping imageOne on home starts the service with the motion action and opens
        // DetectFragment, titled as activated.
        assertEquals("ACTION_START_DETECTION_MOTION", shadowOf(main.application).nextStartedService.action)
        val detect = main.screen() as DetectFragment
        assertEquals(main.getString(R.string.detection_activated), detect.binding.titleText.text.toString())
        // A detection broadcast while the detect screen shows returns home, whose control now
        // offers deactivation.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("INTENT_DETECTED"))
        HomeScreen.idle(100)
        val home = main.screen() as HomeFragment
        assertEquals(main.getString(R.string.deactivate_detection), home.binding.textOne.text.toString())

        // The same control now stops detection and opens TurnOffFragment.
        home.binding.imageOne.performClick()
        HomeScreen.idle(100)
        assertEquals("ACTION_STOP_DETECTION_MOTION", shadowOf(main.application).nextStartedService.action)
        val turnOff = main.screen() as TurnOffFragment
        assertEquals(main.getString(R.string.alarm_turned_off_desc), turnOff.binding.subtitleText.text.toString())
        // The title is the turn-off screen's back control; afterwards home holds a
        // RatingDialogFragment child and offers activation again.
        turnOff.binding.titleText.performClick()
        HomeScreen.idle(100)
        val prompted = main.screen() as HomeFragment
        assertTrue(prompted.childFragmentManager.fragments.any { it is RatingDialogFragment })
        assertEquals(main.getString(R.string.activate_detection), prompted.binding.textOne.text.toString())
    }

    /** Activate; a detection while the detect screen waits on the back stack; back twice: home shows detection on. */
    @Test
    fun backFromTheDetectScreenShowsDetectionActive() {
        val main = HomeScreen.start()
        (main.screen() as HomeFragment).binding.imageOne.performClick()
        HomeScreen.idle(100)
        // Settings covers the detect screen before the broadcast, and it stays shown when the
        // broadcast arrives.
        main.navController.navigate(R.id.settingFragment)
        HomeScreen.idle(100)
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("INTENT_DETECTED"))
        HomeScreen.idle(100)
        assertTrue(main.screen() is SettingFragment)
        // Up returns to the detect screen, whose title control then leads home with detection
        // shown as active.
        main.navController.navigateUp()
        HomeScreen.idle(100)
        (main.screen() as DetectFragment).binding.titleText.performClick()
        HomeScreen.idle(100)
        val home = main.screen() as HomeFragment
        assertEquals(main.getString(R.string.deactivate_detection), home.binding.textOne.text.toString())
    }

    @Test
    fun grantingTheNotificationPermissionShowsTheNotifyScreen() {
        // This test sets the holder's third value to true and expects a notification permission
        // request on start.
        CountDownConfigHolder.countDownConfig = CountDownConfig(5, 10, true)
        // the request is made once per process: clear the mark an earlier test's home may have set
        HomeFragment::class.java.getDeclaredField("notificationRequested").apply { isAccessible = true }.setBoolean(null, false)
        val main = HomeScreen.start()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Answers the same request code and permissions with a grant.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        HomeScreen.idle(100)
        // The grant leads to NotifyFragment with the enabled description.
        val notify = main.screen() as NotifyFragment
        assertEquals(main.getString(R.string.notification_enabled_desc), notify.binding.subtitleText.text.toString())
    }
}
