/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.lr, an ad manager: a load hands
 * a blank app open ad to the load callback on the main looper. */
package c.e.b.a.g.a;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.MainThreadHandler;

public class lr {
    public final Context a;
    public final qp b;
    public final String c;
    public wp d;
    public ak e;

    public lr(Context context, qp adSize, String adUnitId) {
        this.a = context;
        this.b = adSize;
        this.c = adUnitId;
    }

    /** setAppOpenAdOptions */
    public void N2(wp options) {
        d = options;
    }

    /** setAppOpenAdLoadCallback */
    public void s3(ak callback) {
        e = callback;
    }

    /** loadAd: true when the request was sent. */
    public boolean b2(pp.Request request) {
        final ak callback = e;
        MainThreadHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.a(new AppOpenAd(c));
            }
        });
        return true;
    }
}
