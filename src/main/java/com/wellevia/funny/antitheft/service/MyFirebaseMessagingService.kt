/*
 * Receives Firebase Cloud Messaging callbacks. A data payload is only logged. A message with a
 * notification part becomes a local notification, and tapping it opens SplashActivity in a fresh
 * task. onNewToken only logs the token.
 */
package com.wellevia.funny.antitheft.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.wellevia.funny.antitheft.R
import com.wellevia.funny.antitheft.ui.splash.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "FirebaseMessagingService"

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Kiểm tra và ghi log dữ liệu của payload
        if (message.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${message.data}")
        }

        // Hiển thị thông báo
        val intent = Intent(this, SplashActivity::class.java).apply {
            // Clearing the task makes a tap discard any existing activity stack, so SplashActivity
            // opens as the only activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // A message without a notification part produces no notification here.
        message.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            // FLAG_UPDATE_CURRENT with the fixed request code 1997 reuses one PendingIntent and
            // refreshes its extras. A mutability flag such as FLAG_IMMUTABLE is required for apps
            // targeting Android 12 and later.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this, 1997 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val channelId = getString(R.string.default_notification_channel_id)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)

            notificationBuilder.setContentTitle(it.title)
            notificationBuilder.setContentText(it.body)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle())
            notificationBuilder.setContentIntent(pendingIntent)

            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            notificationBuilder.setSound(defaultSoundUri)

            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background)

            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id also serves as the channel's visible name. Creating a channel
                // that already exists does not change its importance, so running this for every
                // message does not reset user changes to it.
                val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 0 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
    }
}
