/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.ht, the initialization callback:
 * ends the set-up and hands the status to every queued listener. */
package c.e.b.a.g.a;

import c.e.b.a.a.y.b_2;
import c.e.b.a.a.y.c_2;

import java.util.ArrayList;

public class ht {
    public final it a;

    public ht(it settings) {
        this.a = settings;
    }

    /** onInitializationFinished */
    public void a() {
        ArrayList<c_2> listeners;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            listeners = new ArrayList<>(a.a);
            a.a.clear();
        }
        b_2 status = a.c();
        for (c_2 listener : listeners) {
            listener.a(status);
        }
    }
}
