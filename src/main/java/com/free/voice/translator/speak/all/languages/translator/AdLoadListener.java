/*
 * Shows or hides the copy screen's adView as the banner load succeeds or fails, reaching the view
 * through the activity it was built with.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The copy screen's banner listener: the banner shows once loaded and stays hidden otherwise.
 */
public class AdLoadListener extends AdListener {
    private final AllLanguagesTextCopyActivity activity;

    public AdLoadListener(AllLanguagesTextCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("AdLoadListener", "banner not loaded: " + error);
        // GONE rather than INVISIBLE, so a failed banner takes no space in the layout.
        activity.adView.setVisibility(View.GONE);
    }
}
