/* Stand-in for the Volley HTTP library: VolleyError, the failure handed to Response.ErrorListener. */
package com.android.volley;

/**
 * Lacks the networkResponse field of Volley's VolleyError.
 */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
