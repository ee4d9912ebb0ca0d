/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.a.u.a = AppOpenAd, a blank app
 * open ad shown like the blank interstitial, and a_3 = its AppOpenAdLoadCallback. */
package c.e.b.a.a.u;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class a_2 extends InterstitialAd {

    public a_2(String adUnitId) {
        super(adUnitId);
    }

    /** setFullScreenContentCallback */
    public void a(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    /** show */
    public void b(Activity activity) {
        show(activity);
    }

    /** AppOpenAdLoadCallback: b = onAdLoaded(ad), a = onAdFailedToLoad(error). */
    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(LoadAdError loadAdError) {
        }
    }
}
