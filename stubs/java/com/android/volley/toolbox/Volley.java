/* Stand-in for the Volley HTTP library: Volley.newRequestQueue. */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    /** A new request queue; the context is not needed, as answers are not cached on disk. */
    public static RequestQueue newRequestQueue(Context context) {
        // Accepts a null context; Volley's would fail.
        return new RequestQueue();
    }
}
