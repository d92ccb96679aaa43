package ads.admob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapters.AdCallbackAdapter;
import adapters.AdLoadCallbackAdapter;
import adapters.NativeAdCallbackAdapter;
import callback.AdEventListener;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The AdMob side of the ads (log tag AzAdmob), one instance for the app (AdManager.getInstance()):
 * loads banners, native ads and interstitials, and runs the splash interstitial and the splash
 * app-open ad.
 */
public final class SplashAdManager {
    private static final SplashAdManager instance = new SplashAdManager();
    public Context context;
    public Dialog loadingDialog;
    public InterstitialAd splashInterstitialAd;
    public boolean isDelayDone;
    public boolean isTimeout;
    public boolean isSplashLoading;
    private final Handler splashHandler = new Handler(Looper.getMainLooper());

    public static SplashAdManager getInstance() {
        return instance;
    }

    /** The listener gets the banner view in onBannerLoaded, or onAdFailedToLoad. */
    public void loadBanner(Activity activity, String adUnitId, AdEventListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdViewListener(this, listener, adView, adUnitId, 0));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAd(Activity activity, String adUnitId, NativeAdCallbackAdapter callback) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdLoadedListener(callback, activity, adUnitId))
                .withAdListener(new AdViewListener(this, callback, activity, adUnitId, 1))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial(Context context, String adUnitId, AdEventListener listener) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(listener, context));
    }

    /** The callback hears onNextAction once the ad is closed or could not be shown. */
    public void showInterstitial(Activity activity, InterstitialAd ad, AdLoadCallbackAdapter callback) {
        ad.setFullScreenContentCallback(new ModalFullScreenCallback(activity, this, callback, ad));
        ad.show(activity);
    }

    /**
     * Loads the splash interstitial and shows it once it has loaded and minDelay has passed. The
     * listener hears onNextAction when the ad is closed, fails, or timeout passes without an ad.
     */
    public void loadSplashInterstitial(Activity activity, String adUnitId, long timeout, long minDelay, AdEventListener listener) {
        AdCallbackAdapter splash = new AdCallbackAdapter() {
            @Override
            public void onAdSplashReady() {
                showSplashInterstitial(activity, listener);
            }

            @Override
            public void onNextAction() {
                listener.onNextAction();
            }
        };
        isTimeout = false;
        isDelayDone = false;
        isSplashLoading = true;
        splashInterstitialAd = null;
        splashHandler.removeCallbacksAndMessages(null);
        splashHandler.postDelayed(new SplashAdDelayTask(this, activity, splash, 0), minDelay);
        splashHandler.postDelayed(new SplashAdDelayTask(this, activity, splash, 1), timeout);
        loadInterstitial(activity, adUnitId, new AdEventListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                if (isTimeout) return;
                splashInterstitialAd = ad;
                if (isDelayDone) splash.onAdSplashReady();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (isTimeout) return;
                splashHandler.removeCallbacksAndMessages(null);
                isSplashLoading = false;
                splash.onNextAction();
            }
        });
    }

    public void showSplashInterstitial(Activity activity, AdEventListener listener) {
        // Once shown, the pending delay and timeout tasks must not move on a second time.
        splashHandler.removeCallbacksAndMessages(null);
        if (splashInterstitialAd == null) {
            isSplashLoading = false;
            if (listener != null) listener.onNextAction();
            return;
        }
        splashInterstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(this, listener));
        splashInterstitialAd.show(activity);
    }

    /** Loads and shows the splash app-open ad; the listener hears onNextAction once it is over. */
    public void showSplashOpenAd(Activity activity, String adUnitId, AdEventListener listener) {
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager manager = AppOpenManager.getInstance();
                manager.j = adUnitId;
                manager.f = ad;
                ad.setFullScreenContentCallback(new ModalFullScreenCallback(manager, listener, null, activity));
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailedToLoad(error);
                listener.onNextAction();
            }
        });
    }
}
