/*
 * Holds one process-wide Volley queue and instance in static fields. The constructor creates the
 * queue from the application context only when none exists yet; OnlineLogosLoader creates the
 * instance lazily and adds requests to the queue.
 */
package app.logos;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.toolbox.Volley;

import com.android.volley.RequestQueue;

public class VolleyManager
{  @SuppressLint("StaticFieldLeak")
    public static VolleyManager instance;
    public static RequestQueue requestQueue;
    public static Context context;
    public VolleyManager(Context context)
    {
        this.context = context;
        if(requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());

        }
        requestQueue = requestQueue;
    }
}
