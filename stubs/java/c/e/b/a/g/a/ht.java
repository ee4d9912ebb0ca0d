/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.ht, the initialization callback:
 * ends the set-up and hands the status to every queued listener. */
package c.e.b.a.g.a;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class ht {
    public final it a;

    public ht(it settings) {
        this.a = settings;
    }

    /** onInitializationFinished */
    public void a() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            listeners = new ArrayList<>(a.a);
            a.a.clear();
        }
        InitializationStatus status = a.c();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
