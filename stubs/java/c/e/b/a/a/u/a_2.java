/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.a.u.a = AppOpenAd, a blank app
 * open ad, and a_3 = its AppOpenAdLoadCallback. */
package c.e.b.a.a.u;

import android.app.Activity;

import c.e.b.a.a.l;
import c.e.b.a.g.a.re0;

import com.google.android.gms.ads.FullScreenContentCallback;

public class a_2 {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setFullScreenContentCallback */
    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** show: the blank ad is shown, then dismissed on the main looper. */
    public void b(Activity activity) {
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

    /** AppOpenAdLoadCallback: b = onAdLoaded(ad), a = onAdFailedToLoad(error). */
    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(l loadAdError) {
        }
    }
}
