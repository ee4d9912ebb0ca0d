/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.re0, holder of the main-thread
 * Handler. */
package c.e.b.a.g.a;

import android.os.Handler;
import android.os.Looper;

public class re0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
