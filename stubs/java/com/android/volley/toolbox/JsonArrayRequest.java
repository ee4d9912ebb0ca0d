/* Stand-in for the Volley HTTP library: JsonArrayRequest, a request whose answer is a JSON array. */
package com.android.volley.toolbox;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest {
    /** Volley's method numbers: 0 GET, 1 POST, 2 PUT, 3 DELETE. */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public final String method;
    public final String url;
    public final Response.Listener<JSONArray> listener;
    public final Response.ErrorListener errorListener;

    public JsonArrayRequest(int method, String url, Response.Listener<JSONArray> listener,
            Response.ErrorListener errorListener) {
        // Numbers outside 0 to 3, which Volley also accepts (HEAD, OPTIONS, TRACE, PATCH), throw
        // ArrayIndexOutOfBoundsException here.
        this.method = METHODS[method];
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Turns the body of the answer into the array handed to the listener. */
    public JSONArray parse(String body) throws JSONException {
        return new JSONArray(body);
    }
}
