package app.logos;

import android.annotation.SuppressLint;
import android.content.Context;

import b.h.b.e_2;

import c.b.b.RequestQueue;

/**
 * Keeps one static request queue, created on the first construction using the application context.
 * Later constructions keep that queue but replace context.
 */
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
            requestQueue = e_2.O(context.getApplicationContext());

        }
        requestQueue = requestQueue;
    }
}
