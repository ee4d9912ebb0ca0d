/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.gt, the initialization status of
 * a settings manager. */
package c.e.b.a.g.a;

import c.e.b.a.a.y.b_2;

public class gt implements b_2 {
    public final it a;

    public gt(it settings) {
        this.a = settings;
    }
}
