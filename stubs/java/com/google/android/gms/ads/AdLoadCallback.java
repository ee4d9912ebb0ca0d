/* Stand-in for the Google Mobile Ads SDK: AdLoadCallback, told when a full-screen ad has loaded
 * or failed to. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
