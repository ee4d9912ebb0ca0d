/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.a.a0.a = InterstitialAd, a blank
 * full-screen ad (the app open ad extends it). Its shrunk show name d(Activity) is joined to
 * show(Activity). */
package c.e.b.a.a.a0;

import android.app.Activity;
import android.content.Context;

import c.e.b.a.g.a.re0;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class a_2 {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a blank interstitial; the callback gets it on the main looper. */
    public static void load(Context context, final String adUnitId, AdRequest request,
            final LoadCallback loadCallback) {
        re0.b.post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new a_2(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The blank ad is shown, then dismissed on the main looper. */
    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        if (shown == null) {
            return;
        }
        shown.onAdShowedFullScreenContent();
        re0.b.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }

    /** InterstitialAdLoadCallback */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(a_2 interstitialAd);
    }
}
