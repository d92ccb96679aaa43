/*
 * Tests MyFirebaseMessagingService.onMessageReceived with two messages. The first carries data
 * only and must post nothing. The second has a notification part and must post its title and text
 * on the default channel, which is created for it, with a tap intent that opens SplashActivity.
 * Koin is stopped after the test so the next application start can set it up again.
 */
package com.wellevia.funny.antitheft.service

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Data only posts nothing; a notification posts on the default channel and opens the splash. */
    @Test
    fun notificationMessagePostsANotificationThatOpensTheSplash() {
        // setupService creates the service and runs onCreate, so its context works for
        // getSystemService and getString.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        service.onMessageReceived(RemoteMessage(mapOf("campaign" to "1")))
        assertTrue(manager.allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage(mapOf("campaign" to "1"), RemoteMessage.Notification("Alarm", "Stay safe")))
        val posted = manager.allNotifications.single()
        assertEquals(service.getString(R.string.default_notification_channel_id), posted.channelId)
        // Exactly one channel exists, and it is the one the notification used.
        assertEquals(posted.channelId, manager.notificationChannels.single().id)
        assertEquals("Alarm", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Stay safe", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
