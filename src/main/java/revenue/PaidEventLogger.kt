package revenue

import android.content.Context
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the revenue of each paid event of an ad as a "paid_ad_impression" analytics event. format:
 * 0 banner, 1 native, 2 interstitial.
 */
class PaidEventLogger(
    private val context: Context,
    private val adUnitId: String,
    ad: Any,
    private val format: Int,
) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        val params = bundleOf(
            "ad_unit_id" to adUnitId,
            "ad_format" to listOf("banner", "native", "interstitial")[format],
            "value" to value.valueMicros / 1_000_000.0,
            "currency" to value.currencyCode,
        )
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params)
    }
}
