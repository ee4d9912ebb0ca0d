/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.ft, hands a listener the settings
 * manager's status. */
package c.e.b.a.g.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ft implements Runnable {
    public final it a;
    public final OnInitializationCompleteListener b;

    public ft(it settings, OnInitializationCompleteListener listener) {
        this.a = settings;
        this.b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.g);
    }
}
