// Stands in for Firebase Analytics (firebase-analytics, not served by any registry): events are
// logged, and kept in order for whoever reads them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle) {
        Log.d("FirebaseAnalytics", "logEvent $name $params")
        events += name to params
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
