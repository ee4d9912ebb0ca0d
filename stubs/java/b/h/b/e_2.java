/* Stand-in for the Volley HTTP library: Volley.newRequestQueue, under the shrunk name b.h.b.e_2.O. */
package b.h.b;

import android.content.Context;

import c.b.b.RequestQueue;

public class e_2 {
    /** A new request queue; the context is not needed, as answers are not cached on disk. */
    public static RequestQueue O(Context context) {
        return new RequestQueue();
    }
}
