/*
 * Keeps one process-wide Volley RequestQueue in a static field. The constructor builds it from the
 * application context only when none exists yet, so later constructions reuse the same queue.
 */
package app.elrora;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import com.android.volley.RequestQueue;

public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public static RequestQueue requestQueue;
    public static Context appContext;
    public RequestQueueHolder(Context context) {
        appContext = context;
        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        requestQueue = requestQueue;
    }
}
