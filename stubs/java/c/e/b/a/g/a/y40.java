/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.y40, the process's mediation
 * set-up: remembers the application context it was started with. */
package c.e.b.a.g.a;

import android.content.Context;

public class y40 {
    public static y40 b;

    public Context a;
    public String c;

    public void a(Context context, String appId) {
        this.a = context.getApplicationContext();
        this.c = appId;
    }
}
