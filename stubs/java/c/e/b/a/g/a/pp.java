/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.pp, makes the request parcel the
 * ad manager loads. */
package c.e.b.a.g.a;

import android.content.Context;

public class pp {
    public static final pp a = new pp();

    public Request a(Context context, ct request) {
        return new Request(context.getApplicationContext(), request);
    }

    public static class Request {
        public final Context context;
        public final ct request;

        public Request(Context context, ct request) {
            this.context = context;
            this.request = request;
        }
    }
}
