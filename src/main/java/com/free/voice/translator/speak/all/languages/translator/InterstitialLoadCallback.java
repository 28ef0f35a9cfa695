/*
 * Writes each load result into the copy screen's interstitialAd field: the ad on success, null on
 * failure.
 */
package com.free.voice.translator.speak.all.languages.translator;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hands a loaded interstitial to the copy screen; a failed load leaves it without one.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final AllLanguagesTextCopyActivity activity;

    public InterstitialLoadCallback(AllLanguagesTextCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // After a failure the screen holds no ad, even if an earlier load had succeeded.
        activity.interstitialAd = null;
    }
}
