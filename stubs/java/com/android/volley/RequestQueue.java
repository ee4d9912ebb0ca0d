/*
 * Stand-in for the Volley HTTP library: RequestQueue. Each added request is sent over
 * HttpURLConnection (HttpsURLConnection for https URLs) on a background thread; the parsed answer,
 * or a VolleyError for an HTTP error status, an IO failure or an unparsable body, is delivered on
 * the main looper. No retry policy: each request is sent once.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.JsonArrayRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class RequestQueue {
    /** Network threads, shared by all queues; idle threads end after a minute. */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "volley-network");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Volley checks its cache first and lets a request be cancelled; here each request goes
     * straight to a network thread.
     */
    public JsonArrayRequest add(final JsonArrayRequest request) {
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONArray response = request.parse(fetch(request));
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            request.listener.onResponse(response);
                        }
                    });
                } catch (final Exception e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            // Volley hands subclasses such as ServerError or ParseError here; this
                            // stub gives only a plain VolleyError, wrapping other exceptions.
                            request.errorListener.onErrorResponse(
                                    e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
                        }
                    });
                }
            }
        });
        return request;
    }

    /** Sends the request and returns the body; a status outside 2xx is a VolleyError. */
    private static String fetch(JsonArrayRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            // No timeout is set; Volley's default retry policy gives 2500 ms.
            connection.setRequestMethod(request.method);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " for " + request.url);
            }
            String charset = "UTF-8";
            String type = connection.getContentType();
            if (type != null && type.contains("charset=")) {
                charset = type.substring(type.indexOf("charset=") + 8).split(";")[0].trim();
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString(charset);
        } finally {
            connection.disconnect();
        }
    }

    private static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
