/* Stand-in for the Volley HTTP library: Request, here only its method numbers (Request.Method). */
package com.android.volley;

public abstract class Request<T> {
    /** The HTTP method numbers a request is made with. */
    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }
}
