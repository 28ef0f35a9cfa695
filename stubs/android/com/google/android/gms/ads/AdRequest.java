/* Stand-in for the ad SDK (not served from Maven Central): no ad server here, so nothing loads and every load reports failure. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
