// Stands in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, not served by any
// registry): a data map and an optional notification payload (title, body).
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}
