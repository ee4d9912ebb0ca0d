/* Stand-in for the Volley HTTP library: Request, here only its method numbers (Request.Method). */
package com.android.volley;

public abstract class Request<T> {
    /** The HTTP method numbers a request is made with; the app asks for GET only. */
    public interface Method {
        /**
         * Volley's Method also defines POST, PUT, DELETE and others.
         */
        int GET = 0;
    }
}
