/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.a.z.b.g1, the SDK's log helper. */
package c.e.b.a.a.z.b;

import android.util.Log;

public class g1 {
    public static final String TAG = "Ads";

    /** info */
    public static void f(String message) {
        Log.i(TAG, message);
    }

    /** error */
    public static void j(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** warning */
    public static void l(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
