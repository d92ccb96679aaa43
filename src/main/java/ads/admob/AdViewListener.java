/*
 * Relays AdMob ad-view events to an AdEventListener and records clicks, with mode choosing between
 * a banner AdView target and a target used as a Context. On a mode 0 load it logs the mediation
 * adapter name, hands the AdView to onBannerLoaded and then attaches a PaidEventLogger. Clicks in
 * both modes go to the listener first and then to AdClickTracker with this listener's ad unit id.
 */
package ads.admob;

import analytics.AdClickTracker;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import callback.AdEventListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import revenue.PaidEventLogger;

public final class AdViewListener extends AdListener {
    public final AdEventListener listener;
    public final String adUnitId;
    /**
     * Supplies the click-tracking Context in mode 0 and is dereferenced on every click, so it must
     * not be null.
     */
    public final SplashAdManager owner;
    /**
     * Declared as Object but filled from a KeyEvent.Callback parameter, which both a View and an
     * Activity satisfy; it is cast to AdView on a mode 0 load and to Context on a click in any
     * other mode.
     */
    public final Object target;
    // 0: banner ad view, 1: native ad
    public final int mode;

    public AdViewListener(SplashAdManager splashAdManager, AdEventListener adEventListener, KeyEvent.Callback target, String adUnitId, int mode) {
        this.mode = mode;
        this.owner = splashAdManager;
        this.listener = adEventListener;
        this.target = target;
        this.adUnitId = adUnitId;


    }

    @Override
    public final void onAdClicked() {
        int mode = this.mode;
        String id = this.adUnitId;
        AdEventListener listener = this.listener;
        SplashAdManager owner = this.owner;
        switch (mode){
            case 0:
                super.onAdClicked();
                // The result of getClass() is discarded; the call only dereferences owner, so a
                // null owner throws NullPointerException before the listener is told.
                owner.getClass();
                if (listener != null) {
                    listener.onAdClicked();
                    Log.d("AzAdmob", "onAdClicked");
                }
                AdClickTracker.trackAdClick(owner.context, id);
                break;
            default:
                super.onAdClicked();
                owner.getClass();
                if (listener != null) {
                    listener.onAdClicked();
                    Log.d("AzAdmob", "onAdClicked");
                }
                // Every mode other than 0 takes this branch, so target must be a Context here or
                // the cast throws ClassCastException.
                AdClickTracker.trackAdClick((Context)target, id);

        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int mode = this.mode;
        AdEventListener listener = this.listener;
        switch (mode){
            case 0:
                // Unlike clicks and impressions, failed loads are forwarded without a null check,
                // so listener must be non-null in both modes.
                listener.onAdFailedToLoad(loadAdError);
                break;
            default:
                Log.e("AzAdmob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                listener.onAdFailedToLoad(loadAdError);

        }

    }

    @Override
    public final void onAdImpression() {
        int mode = this.mode;
        AdEventListener listener = this.listener;
        switch (mode){
            case 0:
                super.onAdImpression();
                if (listener != null) {
                    listener.onAdImpression();
                }
                break;
            default:
                super.onAdImpression();
                Log.d("AzAdmob", "native onAdImpression");
                if (listener != null) {
                    listener.onAdImpression();
                }

        }
    }

    @Override
    public final void onAdLoaded() {
        int mode = this.mode;
        switch (mode){
            case 0:
                AdView adView = (AdView) target;
                Log.d("AzAdmob", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
                listener.onBannerLoaded(adView);
                // The paid-event listener is attached only after onBannerLoaded. It logs with the
                // view's context and this listener's ad unit id.
                adView.setOnPaidEventListener(new PaidEventLogger(adView.getContext(), adUnitId, adView, 0));
                break;
            default:
                // Outside mode 0 a load only reaches the superclass: the listener is not notified
                // and no paid-event logger is attached.
                super.onAdLoaded();

        }

    }
}
