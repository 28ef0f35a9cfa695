/*
 * Requests one app-open ad when constructed and keeps it in a static field that the callbacks fill
 * or clear. getAppOpenAd hands that ad out only while isShowingAd is false.
 */
package com.free.voice.translator.speak.all.languages.translator.transAppOpenAd;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad at start; the main screen shows it once it is ready.
 */
public class AppOpenManager {
    public static final String APP_OPEN_ID = "translator-app-open";

    public static AppOpenAd appOpenAd;
    /**
     * While true, getAppOpenAd returns null even when an ad is loaded.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        AppOpenAd.load(application, APP_OPEN_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad, and nothing here requests another.
                        appOpenAd = null;
                    }
                });
    }

    public static AppOpenAd getAppOpenAd() {
        return isShowingAd ? null : appOpenAd;
    }
}
