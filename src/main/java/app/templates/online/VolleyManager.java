/*
 * Keeps one Volley request queue for the app, created lazily from the application context on the
 * first getInstance call. Later calls return the same instance and queue.
 */
package app.templates.online;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import com.android.volley.RequestQueue;

public class VolleyManager {
    public static RequestQueue requestQueue;
    public static VolleyManager instance;
    public static Context appContext;
    public VolleyManager(Context context) {
        appContext = context;
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue = requestQueue;
    }
    /**
     * synchronized keeps two threads from both creating an instance.
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

}
