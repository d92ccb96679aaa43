package analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs each ad click as an "ad_click" analytics event naming the ad unit.
 */
object AdClickTracker {
    @JvmStatic
    fun trackAdClick(context: Context?, adUnitId: String?) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent("ad_click", bundleOf("ad_unit_id" to adUnitId))
    }
}
