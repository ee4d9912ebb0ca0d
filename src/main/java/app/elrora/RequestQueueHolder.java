package app.elrora;

import android.content.Context;

import b.h.b.e_2;

import c.b.b.RequestQueue;

public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public static RequestQueue requestQueue;
    public static Context appContext;
    public RequestQueueHolder(Context context) {
        appContext = context;
        // requestQueue is set only while null, so later constructions keep the first queue.
        if(requestQueue == null){
            requestQueue = e_2.O(appContext.getApplicationContext());
        }
        requestQueue = requestQueue;
    }
}
