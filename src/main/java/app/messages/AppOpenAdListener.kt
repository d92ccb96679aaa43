package app.messages

import android.util.Log
import callback.AdEventListener
import com.google.android.gms.ads.LoadAdError

/**
 * Hears the loads of the app-open ad shown on resume; a failed load is logged.
 */
class AppOpenAdListener : AdEventListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.w("AppOpenManager", "resume ad failed to load: ${error.message}")
    }
}
