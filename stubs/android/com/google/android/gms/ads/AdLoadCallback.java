/* Stand-in for the ad SDK (not served from Maven Central): no ad server here, so nothing loads and every load reports failure. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Hands the failure to the callback on the main thread, as a load with no server ends. */
    public static <T> void failLater(AdLoadCallback<T> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> callback.onAdFailedToLoad(LoadAdError.noServer()));
    }
}
