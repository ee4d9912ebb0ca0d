/* Stand-in for the Volley HTTP library: Response, holding the two callback types a request answers on. */
package com.android.volley;

public class Response<T> {
    /** Gets the parsed answer of a request, on the main thread. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Gets the failure of a request, on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
