/*
 * Keeps one app open ad loaded and shows it whenever the whole app process returns to the
 * foreground. The constructor registers the instance as a process lifecycle observer, which drives
 * onStart, and as an activity lifecycle callback, which tracks currentActivity. loadAd asks a
 * remote ad manager for an ad, and its callback stores the ad together with its load time. onStart
 * shows the stored ad over currentActivity when it is fresh and no ad is showing; otherwise it
 * starts a new load. isShowingAd is static, so every instance shares it.
 */
package com.BelroRix.LogoMakerPro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.logo.ui.AppOpenCallback;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdManager;
import com.google.android.gms.internal.ads.AdRequestBuilderData;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdSizeParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackProxy;
import com.google.android.gms.internal.ads.AppOpenAdOptions;
import com.google.android.gms.internal.ads.ClientApi;
import com.google.android.gms.internal.ads.ClientApiHolder;
import com.google.android.gms.internal.ads.CreateAdManagerCall;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set only by onAdLoaded in this class; isAdAvailable and onStart read it.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;


    public final Context context;
    /**
     * Milliseconds since the epoch at which the current ad loaded, compared against the four-hour
     * limit in isAdAvailable.
     */
    public long loadTime = 0;

    /**
     * This class only reads the flag; while it is true, onStart neither shows an ad nor skips
     * loading.
     */
    public static boolean isShowingAd = false;

    /**
     * The activity that onStart passes to show(); it is updated on every activity start or resume
     * and cleared on destroy.
     */
    public Activity currentActivity;

    /** Constructor */
    public AppOpenManager(Context context) {
        this.context = context;
        // The process-wide owner sends ON_START when the app as a whole comes to the foreground,
        // not once for each activity start.
        ProcessLifecycleOwner.instance.registry.addObserver(this);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }



    public void loadAd() {
        // Do not load an ad if an unexpired one is already available.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is made on every load, and the proxy below wraps this instance for the ad
        // manager.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        // The timestamp starts the four-hour window checked by isAdAvailable.
                        loadTime = (new Date()).getTime();
                        Log.d("AppOpenManager", "Will show ad.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure leaves appOpenAd unchanged, so an empty or expired slot leads
                        // the next onStart to call loadAd again.
                        Log.d("AppOpenManager", "Will show ad.");
                    }
                };
        AdRequestBuilderData requestBuilder = new AdRequestBuilderData();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData requestConfiguration
                = new AdRequestData(requestBuilder);
        String adUnitId = context.getResources().getString(R.string.appOpenAd);
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        AdRequestParcelFactory requestParcelFactory = AdRequestParcelFactory.instance;
        // Creates the remote ad manager and requests an app open ad from it.
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ClientApi clientApi = ClientApiHolder.instance.clientApi;
            // call(context, false) may give null; then no request is sent below and loadCallback
            // never runs.
            AdManager adManager = (AdManager) new CreateAdManagerCall(clientApi, context, adSize, adUnitId, adapterCreator).call(context, false);
            AppOpenAdOptions orientation = new AppOpenAdOptions(1);
            if (adManager != null) {
                adManager.setAppOpenAdOptions(orientation);
                adManager.setAppOpenAdLoadCallback(new AppOpenAdLoadCallbackProxy(loadCallback, adUnitId));
                // The request parcel is built from the configuration; the ad arrives later,
                // asynchronously, through the proxy to loadCallback.
                adManager.loadAd(requestParcelFactory.create(context, requestConfiguration));
            }
        } catch (RemoteException e) {
            // The failure is only logged, and the next foreground start tries loadAd again.
            AdsLog.warning("#007 Could not call remote method.", e);
        }
    }



    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // A loaded ad expires after four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

//lifeCycleEvent
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // For example, an ad loaded 4.5 hours ago gives a difference of 16,200,000 ms, which
        // exceeds 14,400,000, so the else branch reloads instead of showing.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenCallback fullScreenContentCallback =
                    new AppOpenCallback(this);

            // The callback is attached before show() so that full-screen events reach
            // AppOpenCallback, which holds this manager.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // This branch is also taken while an ad is showing; loadAd then returns at once if the
            // ad is still unexpired.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The most recently started or resumed activity becomes the target for the next ad.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(
            Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, whichever activity it was.
        currentActivity = null;
    }
}
