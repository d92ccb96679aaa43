// Stands in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, not served
// by any registry): a plain Service whose subclasses get messages and tokens through these two calls.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
