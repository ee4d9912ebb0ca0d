/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.hq, the call that makes an ad
 * manager through the client API. */
package c.e.b.a.g.a;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public class hq {
    public final oq a;
    public final Context b;
    public final qp c;
    public final String d;
    public final AdapterCreator e;

    public hq(oq clientApi, Context context, qp adSize, String adUnitId, AdapterCreator adapterCreator) {
        this.a = clientApi;
        this.b = context;
        this.c = adSize;
        this.d = adUnitId;
        this.e = adapterCreator;
    }

    /** Makes the ad manager (there is no remote one to try). */
    public Object d(Context context, boolean remoteOnly) {
        return a.a(b, c, d, e);
    }
}
