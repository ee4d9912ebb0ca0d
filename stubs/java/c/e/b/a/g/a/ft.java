/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.ft, hands a listener the settings
 * manager's status. */
package c.e.b.a.g.a;

import c.e.b.a.a.y.c_2;

public class ft implements Runnable {
    public final it a;
    public final c_2 b;

    public ft(it settings, c_2 listener) {
        this.a = settings;
        this.b = listener;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}
