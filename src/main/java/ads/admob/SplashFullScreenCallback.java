/*
 * Translates the full-screen events of SplashAdManager's splash interstitial into AdEventListener
 * calls, click tracking and updates to the manager's fields. Show sets q on the AppOpenManager.f()
 * instance to true and dismiss sets it back to false, while a failed show leaves q untouched. The
 * listener may be null throughout; only its calls and the loading-dialog dismissal are skipped
 * then.
 */
package ads.admob;

import analytics.AdClickTracker;

import android.app.Dialog;
import android.util.Log;

import callback.AdEventListener;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the splash interstitial held by SplashAdManager. Dismiss and failure
 * clear the manager's ad reference, which a click while the ad is up still reads; dismiss, failure
 * and show all clear isSplashLoading.
 */
public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final AdEventListener listener;
    public final SplashAdManager owner;

    public SplashFullScreenCallback(SplashAdManager splashAdManager, AdEventListener adEventListener) {
        this.owner = splashAdManager;
        this.listener = adEventListener;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
        SplashAdManager splashAdManager = this.owner;
        splashAdManager.getClass();
        // The ad unit id comes from the manager's splashInterstitialAd, and tracking uses the
        // manager's context rather than anything from the listener.
        AdClickTracker.trackAdClick(splashAdManager.context, splashAdManager.splashInterstitialAd.getAdUnitId());
    }

    public final void onAdDismissedFullScreenContent() {
        Log.d("AzAdmob", " Splash:onAdDismissedFullScreenContent ");
        AppOpenManager.f().q = false;
        SplashAdManager splashAdManager = this.owner;
        // The ad is cleared before the listener runs, so code reached through onNextAction or
        // onAdClosed sees no splash ad.
        splashAdManager.splashInterstitialAd = null;
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            // onNextAction runs before onAdClosed, and the loading dialog is dismissed only after
            // both, and only when a listener is present.
            adEventListener.onNextAction();
            adEventListener.onAdClosed();
            Dialog dialog = splashAdManager.loadingDialog;
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // isSplashLoading is cleared last on dismiss, after the listener callbacks, whereas the
        // failure path clears it before notifying.
        splashAdManager.isSplashLoading = false;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AzAdmob", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
        SplashAdManager splashAdManager = this.owner;
        splashAdManager.splashInterstitialAd = null;
        splashAdManager.isSplashLoading = false;
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdFailedToShow(adError);
            splashAdManager.getClass();
            adEventListener.onNextAction();
            Dialog dialog = splashAdManager.loadingDialog;
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void onAdImpression() {
        // Impressions only pass through to the listener; no field of the manager changes.
        super.onAdImpression();
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdImpression();
        }
    }

    public final void onAdShowedFullScreenContent() {
        Log.d("AzAdmob", " Splash:onAdShowedFullScreenContent ");
        SplashAdManager splashAdManager = this.owner;
        splashAdManager.getClass();
        AppOpenManager.f().q = true;
        splashAdManager.isSplashLoading = false;
    }
}
