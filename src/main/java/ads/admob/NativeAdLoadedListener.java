/*
 * Passes each loaded native ad to its callback and then attaches a PaidEventLogger built from the
 * stored activity and ad unit id.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;

import callback.AdEventListener;

import com.google.android.gms.ads.nativead.NativeAd;
import adapters.NativeAdCallbackAdapter;
import revenue.PaidEventLogger;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdEventListener listener;
    public final Context context;
    public final String adUnitId;
    
    public NativeAdLoadedListener(NativeAdCallbackAdapter nativeAdCallback, Activity activity, String adUnitId) {
        this.listener = nativeAdCallback;
        this.context = activity;
        this.adUnitId = adUnitId;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The callback is called without a null check, so it must be non-null, and it is notified
        // before the paid-event listener is set.
        this.listener.onNativeAdLoaded(nativeAd);
        nativeAd.setOnPaidEventListener(new PaidEventLogger(this.context, this.adUnitId, nativeAd, 1));
    }
}
