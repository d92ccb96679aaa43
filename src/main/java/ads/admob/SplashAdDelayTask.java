/*
 * A Runnable that settles one of two splash timing events against a SplashAdManager: mode 0 marks
 * that the minimum delay has passed, and any other mode marks that loading timed out. If the
 * splash interstitial is already loaded when either runs, the listener is told the splash is
 * ready; otherwise the event is recorded in the manager's flags.
 */
package ads.admob;

import android.content.Context;
import android.util.Log;

import android.app.Activity;
import adapters.AdCallbackAdapter;
import callback.AdEventListener;

public final class SplashAdDelayTask implements Runnable {
    public final AdEventListener listener;
    public final SplashAdManager owner;
    /**
     * The constructor always sets this false, so both branches call onAdSplashReady rather than
     * showing the ad themselves.
     */
    public final boolean showOnReady;
    public final Context context;
    // 0: minimum splash delay elapsed, 1: splash load timed out
    public final int mode;

    public SplashAdDelayTask(SplashAdManager splashAdManager, Context context, AdCallbackAdapter adCallbackAdapter, int mode) {
        this.mode = mode;

        this.owner = splashAdManager;
        this.showOnReady = false;
        this.context = context;
        this.listener = adCallbackAdapter;
    }


    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        AdEventListener listener = this.listener;
        SplashAdManager owner = this.owner;
        switch (mode){
            case 0:
                if (owner.splashInterstitialAd != null) {
                    Log.i("AzAdmob", "loadSplashInterstitalAds:show ad on delay ");
                    if (showOnReady) {
                        owner.showSplashInterstitial((Activity) context, listener);
                    } else {
                        listener.onAdSplashReady();
                    }
                } else {
                    Log.i("AzAdmob", "loadSplashInterstitalAds: delay validate");
                    // With no ad loaded yet, only isDelayDone is set; the listener is not called
                    // from this branch.
                    owner.isDelayDone = true;
                }

                break;
            default:
                Log.e("AzAdmob", "loadSplashInterstitalAds: on timeout");
                owner.isTimeout = true;
                if (owner.splashInterstitialAd != null) {
                    Log.i("AzAdmob", "loadSplashInterstitalAds:show ad on timeout ");
                    if (showOnReady) {
                        owner.showSplashInterstitial((Activity) context, listener);
                    } else {
                        listener.onAdSplashReady();
                    }
                } else if (listener != null) {
                    listener.onNextAction();
                    owner.isSplashLoading = false;
                }

                }
    }
}
