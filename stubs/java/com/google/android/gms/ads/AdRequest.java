/* Stand-in for the Google Mobile Ads SDK: AdRequest and its Builder (no targeting). */
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * This Builder takes no options.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
