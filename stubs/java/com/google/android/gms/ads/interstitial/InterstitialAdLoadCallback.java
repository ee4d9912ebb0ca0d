/* Stand-in for the Google Mobile Ads SDK: InterstitialAdLoadCallback, told when an interstitial
 * has loaded or failed to. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
