/* Stand-in for the Google Mobile Ads SDK: AppOpenAd, a blank app open ad. It extends the stand-in's
 * blank InterstitialAd (the SDK's does not) to be shown the same way: setFullScreenContentCallback
 * and show(Activity) are the interstitial's. */
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AppOpenAd extends InterstitialAd {

    /**
     * The SDK's AppOpenAd is abstract, so ads come only from its load method.
     */
    public AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /** Told when an app open ad has loaded or failed to. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
