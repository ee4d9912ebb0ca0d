/* Stand-in for the Google Mobile Ads SDK: FullScreenContentCallback, told when a full-screen ad
 * shows, is dismissed or fails to show. */
package com.google.android.gms.ads;

/**
 * The SDK's also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
