/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.ak, passes an ad manager's loaded
 * app open ad to the app's load callback. */
package c.e.b.a.g.a;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class ak {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public ak(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }

    /** onAppOpenAdLoaded */
    public void a(AppOpenAd ad) {
        a.onAdLoaded(ad);
    }
}
