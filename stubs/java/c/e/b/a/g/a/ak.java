/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.ak, passes an ad manager's loaded
 * app open ad to the app's load callback. */
package c.e.b.a.g.a;

import c.e.b.a.a.u.a_2;

public class ak {
    public final a_2.a_3 a;
    public final String b;

    public ak(a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }

    /** onAppOpenAdLoaded */
    public void a(a_2 ad) {
        a.b(ad);
    }
}
