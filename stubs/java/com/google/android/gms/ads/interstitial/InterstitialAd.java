/* Stand-in for the Google Mobile Ads SDK: InterstitialAd, a blank full-screen ad (the stand-in's
 * app open ad extends it). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.MainThreadHandler;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a blank interstitial; the callback gets it on the main looper. */
    public static void load(Context context, final String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        // Never fails: onAdFailedToLoad is never called, unlike the SDK, whose loads can fail.
        MainThreadHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The blank ad is shown, then dismissed on the main looper. */
    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        // Without a callback the SDK still shows the ad; here show() does nothing.
        if (shown == null) {
            return;
        }
        shown.onAdShowedFullScreenContent();
        MainThreadHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}
