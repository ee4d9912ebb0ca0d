/* Stand-in for the Google Mobile Ads SDK's internal app open ad load callback proxy
 * (AppOpenAdLoadCallbackProxy here: the SDK gives it no public name): passes an ad manager's loaded
 * app open ad to the app's load callback. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdLoadCallbackProxy {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenAdLoadCallbackProxy(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onAppOpenAdLoaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }
}
