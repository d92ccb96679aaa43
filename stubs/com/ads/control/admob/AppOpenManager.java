// Stands in for com.ads.control's AppOpenManager (the app-open ad manager of the "com.ads.control"
// ads module, not served by any registry), under the shrunk member names the app code uses. It
// fetches the resume app-open ad (e) and shows it when the app returns to the foreground.
package com.ads.control.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import callback.AdEventListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final AppOpenManager instance = new AppOpenManager();
    // An app-open ad is on screen.
    public static boolean z;
    // o: resume ads on; s: resume ads switched off; r: the splash is done; q: an interstitial is on screen.
    public boolean o, s, r, q;
    public Application l;
    // h: resume ad unit; i: splash ad unit; j: unit of the splash app-open ad on screen.
    public String h, i, j;
    // The splash app-open ads.
    public AppOpenAd f, d;
    // x hears of resume ad loads that fail; g of the resume ad's show.
    public AdEventListener x, g;
    private AppOpenAd resumeAd;
    private Activity current;

    public static AppOpenManager getInstance() {
        return instance;
    }

    public static AppOpenManager f() {
        return instance;
    }

    /** Fetches the resume ad of unit h. */
    public void e() {
        if (l == null || h == null) return;
        AppOpenAd.load(l, h, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                resumeAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                if (x != null) x.onAdFailedToLoad(error);
            }
        });
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!o || s || !r || q || z || resumeAd == null || current == null) return;
        AppOpenAd ad = resumeAd;
        resumeAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                z = true;
                if (g != null) g.onAdImpression();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                z = false;
                if (g != null) g.onAdClosed();
                e();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                z = false;
                if (g != null) g.onAdFailedToShow(error);
            }
        });
        ad.show(current);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (current == activity) current = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle state) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {}
}
