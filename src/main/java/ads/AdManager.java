/*
 * Keeps the app's single interstitial and its loading state in static fields, and builds banners
 * on request. LoadInterstitial starts at most one load at a time, and its callback fills or clears
 * mInterstitialAd. The four public banner methods differ only in the AdSize they pass to
 * showBanner, which puts a fresh AdView into the given container and starts its load.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shared ads: one interstitial kept for the whole app, a click counter that spaces it out, and
 * banners placed into the containers that the screens hand in.
 */
public final class AdManager {
    public static final String BANNER_ID = "translator-banner";
    public static final String INTERSTITIAL_ID = "translator-interstitial";

    /** The loaded interstitial, or null while none is ready. */
    public static InterstitialAd mInterstitialAd;
    /** Counts the actions that could show an interstitial; one shows at multiples of 5. */
    public static int AdCounter = 0;
    /**
     * True from the moment a load is requested until either callback runs; together with a
     * non-null mInterstitialAd it blocks a second request.
     */
    private static boolean isLoading = false;

    private AdManager() {
    }

    public static void LoadInterstitial(Activity activity) {
        if (mInterstitialAd != null || isLoading) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        isLoading = false;
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failure clears the flag too, so the next LoadInterstitial call can try
                        // again.
                        isLoading = false;
                        mInterstitialAd = null;
                    }
                });
    }

    public static AdView ShowBanner(Context context, ViewGroup container) {
        return showBanner(context, container, AdSize.BANNER);
    }

    /**
     * This gives the medium-rectangle size, the same as ShowScrollBanner; ShowMainBanner is the
     * one that uses LARGE_BANNER.
     */
    public static AdView ShowLargeBanner(Context context, ViewGroup container) {
        return showBanner(context, container, AdSize.MEDIUM_RECTANGLE);
    }

    public static AdView ShowMainBanner(Context context, ViewGroup container) {
        return showBanner(context, container, AdSize.LARGE_BANNER);
    }

    public static AdView ShowScrollBanner(Context context, ViewGroup container) {
        return showBanner(context, container, AdSize.MEDIUM_RECTANGLE);
    }

    private static AdView showBanner(Context context, ViewGroup container, AdSize size) {
        AdView adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(BANNER_ID);
        // With a null container the ad still loads but is attached nowhere; otherwise the earlier
        // children are removed first, so the container holds only this AdView.
        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
        }
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
