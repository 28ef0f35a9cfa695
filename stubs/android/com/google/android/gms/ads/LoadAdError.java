/* Stand-in for the ad SDK (not served from Maven Central): no ad server here, so nothing loads and every load reports failure. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code 2: network error, as no ad server can be reached. */
    public static LoadAdError noServer() {
        return new LoadAdError(2, "No ad server");
    }

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
