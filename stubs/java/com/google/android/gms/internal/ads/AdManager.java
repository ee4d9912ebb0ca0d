/* Stand-in for the Google Mobile Ads SDK's internal ad manager (AdManager here: the SDK gives it no
 * public name): a load hands a blank app open ad to the load callback on the main looper. Its
 * methods stand for remote calls, so each may throw RemoteException, as the SDK's remote interface's
 * do (the stand-in's never does). */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdManager {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public AppOpenAdOptions options;
    public AppOpenAdLoadCallbackProxy loadCallback;

    public AdManager(Context context, AdSizeParcel adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public void setAppOpenAdOptions(AppOpenAdOptions options) throws RemoteException {
        this.options = options;
    }

    public void setAppOpenAdLoadCallback(AppOpenAdLoadCallbackProxy callback) throws RemoteException {
        loadCallback = callback;
    }

    /** True when the request was sent. */
    public boolean loadAd(AdRequestParcel request) throws RemoteException {
        final AppOpenAdLoadCallbackProxy callback = loadCallback;
        MainThreadHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAppOpenAdLoaded(new AppOpenAd(adUnitId));
            }
        });
        return true;
    }
}
