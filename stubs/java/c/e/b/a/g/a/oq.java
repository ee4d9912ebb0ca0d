/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.oq, the client API that makes ad
 * managers. */
package c.e.b.a.g.a;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public class oq {
    public lr a(Context context, qp adSize, String adUnitId, AdapterCreator adapterCreator) {
        return new lr(context.getApplicationContext(), adSize, adUnitId);
    }
}
