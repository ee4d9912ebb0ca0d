/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.gt, the initialization status of
 * a settings manager. */
package c.e.b.a.g.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class gt implements InitializationStatus {
    public final it a;

    public gt(it settings) {
        this.a = settings;
    }
}
