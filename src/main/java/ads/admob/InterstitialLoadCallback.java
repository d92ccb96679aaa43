/*
 * Bridges an interstitial load result to an AdEventListener and, on success, attaches a
 * PaidEventLogger built from the stored Context and the ad's own unit id.
 */
package ads.admob;

import android.content.Context;
import android.util.Log;

import callback.AdEventListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import revenue.PaidEventLogger;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdEventListener listener;
    public final Context context;

    public InterstitialLoadCallback(AdEventListener adEventListener, Context context) {
        this.listener = adEventListener;
        this.context = context;
    }

    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("AzAdmob", adError.getMessage());
        AdEventListener adEventListener = this.listener;
        // A null listener is allowed; the failure is then only logged.
        if (adEventListener != null) {
            adEventListener.onAdFailedToLoad(adError);
        }
    }

    public final void onAdLoaded(InterstitialAd ad) {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onInterstitialLoaded(ad);
        }
        // The logger is attached even when there is no listener. This path passes 2 as the last
        // argument, where the banner path passes 0 and the native path passes 1.
        ad.setOnPaidEventListener(new PaidEventLogger(this.context, ad.getAdUnitId(), ad, 2));
        Log.i("AzAdmob", "InterstitialAds onAdLoaded");
    }
}
