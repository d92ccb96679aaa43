/*
 * Handles full-screen events for two kinds of ad, chosen by constructor: mode 0 for an
 * InterstitialAd owned by SplashAdManager, and mode 1 for an AppOpenManager ad shown over a
 * loading Dialog. Each event branches on mode to notify the AdEventListener, track clicks, dismiss
 * whichever dialog applies and update static or instance fields of AppOpenManager and
 * SplashAdManager. Mode 0 null-checks the listener before calling it, while mode 1 calls it
 * directly, so mode 1 needs a non-null listener.
 */
package ads.admob;

import analytics.AdClickTracker;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import callback.AdEventListener;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import adapters.AdLoadCallbackAdapter;

public final class ModalFullScreenCallback extends FullScreenContentCallback {
    /**
     * Holds a SplashAdManager in mode 0 and an AppOpenManager in mode 1; each branch casts it to
     * the type its mode implies.
     */
    public final Object owner;
    /**
     * Holds the InterstitialAd in mode 0, whose unit id is read on click, and the loading Dialog
     * in mode 1, which may be null.
     */
    public final Object target;
    public final AdEventListener listener;
    public final Context context;
    // 0: splash interstitial owned by SplashAdManager, 1: app open ad with a loading dialog
    public final int mode;

    public ModalFullScreenCallback(AppOpenManager appOpenManager, AdEventListener adEventListener, Dialog dialog, Context context) {
        this.mode = 1;
        this.owner = appOpenManager;
        this.listener = adEventListener;
        this.target = dialog;
        this.context = context;
    }

    public ModalFullScreenCallback(Context context, SplashAdManager splashAdManager, AdLoadCallbackAdapter adEventListener, InterstitialAd interstitialAd) {
        this.mode = 0;
        this.owner = splashAdManager;
        this.listener = adEventListener;
        this.context = context;
        this.target = interstitialAd;
    }


    public final void onAdClicked() {
        int mode = this.mode;
        AdEventListener listener = this.listener;
        Context context = this.context;
        Object  owner = this.owner;
        switch (mode){
            case 0:
                super.onAdClicked();
                ((SplashAdManager)owner).getClass();
                if (listener != null) {
                    listener.onAdClicked();
                }
                AdClickTracker.trackAdClick(context, ((InterstitialAd)target).getAdUnitId());
                return;
            default:
                super.onAdClicked();
                AppOpenManager manager = (AppOpenManager) owner;
                manager.getClass();
                // The click is tracked with the manager's j field as the id, and it is tracked
                // before the listener hears of it, the reverse of the mode 0 order.
                AdClickTracker.trackAdClick(context, manager.j);
                listener.onAdClicked();

        }

    }

    public final void onAdDismissedFullScreenContent() {
        int mode = this.mode;
        Object  owner = this.owner;
        AdEventListener listener = this.listener;
        switch (mode){
           case 0:
                super.onAdDismissedFullScreenContent();
                // q on the instance from AppOpenManager.f() is set true when this interstitial
                // shows and reset here on dismiss.
                AppOpenManager.f().q = false;
                if (listener != null) {
                ((SplashAdManager)owner).getClass();
                // onNextAction runs before onAdClosed in mode 0, while mode 1 calls onAdClosed
                // first and onNextAction last.
                listener.onNextAction();
                listener.onAdClosed();
                }
                if (((SplashAdManager)owner).loadingDialog != null) {
                    try {
                        ((SplashAdManager)owner).loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.e("AzAdmob", "onAdDismissedFullScreenContent");
                return;
            default:
                listener.onAdClosed();
                AppOpenManager manager = (AppOpenManager) owner;
                // f and d are cleared and static z is reset before the dialog is dismissed, so all
                // three are already reset when onNextAction runs.
                manager.f = null;
                manager.d = null;
                AppOpenManager.z = false;
                Dialog dialog = (Dialog) target;
                // The dialog is dismissed only while it is showing; a null dialog is skipped.
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onNextAction();
        }

    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int mode = this.mode;
        AdEventListener listener = this.listener;
        Object owner = this.owner;
        switch (mode){
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("AzAdmob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                if (listener != null) {
                    listener.onAdFailedToShow(adError);
                    ((SplashAdManager)owner).getClass();
                    listener.onNextAction();
                    // In mode 0 the loading dialog is dismissed only when a listener exists; with
                    // a null listener the failure is just logged.
                    if (((SplashAdManager)owner).loadingDialog != null) {
                        try {
                            ((SplashAdManager)owner).loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent splash: " + adError.getMessage());
                listener.onAdFailedToShow(adError);
                // z is set true when the app open ad shows and back to false on both dismiss and
                // failure to show.
                AppOpenManager.z = false;
                Dialog dialog = (Dialog) target;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onNextAction();
                return;
        }

    }

    public final void onAdImpression() {
        int mode = this.mode;
        AdEventListener listener = this.listener;
        switch (mode){
            case 0:
                super.onAdImpression();
                if (listener != null) {
                    listener.onAdImpression();
                }
                return;
            default:
                // Mode 1 impressions are not forwarded here; that mode reports onAdImpression to
                // the listener from onAdShowedFullScreenContent instead.
                super.onAdImpression();

        }

    }

    public final void onAdShowedFullScreenContent() {
        int mode = this.mode;
        switch (mode){
            case 0:
                super.onAdShowedFullScreenContent();
                Log.e("AzAdmob", "onAdShowedFullScreenContent ");
                // Stores the show time, in milliseconds since the epoch, under
                // KEY_LAST_IMPRESSION_INTERSTITIAL_TIME in the private az_ad_pref preferences;
                // apply() writes asynchronously.
                this.context.getSharedPreferences("az_ad_pref", Context.MODE_PRIVATE).edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
                AppOpenManager.f().q = true;
                return;
            default:
                Log.d("AppOpenManager", "onAdShowedFullScreenContent splash: ");
                listener.onAdImpression();
                AppOpenManager.z = true;
        }

    }
}
