/*
 * Stand-in for the Glide image loading library: RequestBuilder, one load of a model into an
 * ImageView or a Target. Models: an http(s) URL, a file:// / content:// / android.resource://
 * string or Uri, a plain path, a File (these decode on a background thread), a resource id, a
 * Bitmap or a Drawable (these load at once). Results and failures reach the listeners and the
 * target on the main looper.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {
    private static final ExecutorService DECODER = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-decode");
        thread.setDaemon(true);
        return thread;
    });
    /** The last load started into each view; an older load that ends later is dropped. */
    private static final Map<ImageView, Object> VIEW_LOADS = new WeakHashMap<>();

    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private int errorId;
    private int overrideWidth = Integer.MIN_VALUE;
    private int overrideHeight = Integer.MIN_VALUE;
    public List<RequestListener<TranscodeType>> requestListeners;

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    /** Size to scale the image to; Integer.MIN_VALUE (Glide's SIZE_ORIGINAL) keeps its own size. */
    public RequestBuilder<TranscodeType> override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    /** Drawable shown in the view when the load fails. */
    public RequestBuilder<TranscodeType> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /**
     * Glide first shows a copy at sizeMultiplier of the view size while the full image loads.
     * Here the image is decoded once, in full, so there is no earlier copy to show.
     */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return this;
    }

    /** Loads into the view, replacing any load still running for it; the view is cleared meanwhile. */
    public void into(final ImageView view) {
        // Glide waits for the view's laid-out size, downsamples to it and applies a fit-center or
        // center-crop transform chosen from the view's scale type. Here the image is decoded at
        // full size unless override() was called, and no transform is applied. Glide also throws
        // when into() is called off the main thread, which this stub does not check.
        final Object token = new Object();
        VIEW_LOADS.put(view, token);
        start(new Target<TranscodeType>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (VIEW_LOADS.get(view) == token) {
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
                if (VIEW_LOADS.get(view) != token) {
                    return;
                }
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }
        }, view);
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        start(target, null);
        return target;
    }

    private void start(final Target<TranscodeType> target, ImageView view) {
        final Object model = this.model;
        final int errorId = this.errorId;
        final int width = overrideWidth;
        final int height = overrideHeight;
        final List<RequestListener<TranscodeType>> listeners =
                requestListeners == null ? new ArrayList<>() : new ArrayList<>(requestListeners);
        Object resource = null;
        Object streamed = null;
        Exception failure = null;
        try {
            if (model instanceof Integer) {
                resource = context.getResources().getDrawable((Integer) model, context.getTheme());
            } else if (model instanceof Bitmap || model instanceof Drawable) {
                resource = model;
            } else {
                streamed = sourceOf(model);
            }
        } catch (Exception e) {
            failure = e;
        }
        if (streamed == null) {
            finish(target, model, resource == null ? null : transcode(scale(resource, width, height)), failure,
                    DataSource.LOCAL, listeners, errorId);
            return;
        }
        final Object source = streamed;
        if (view != null) {
            view.setImageDrawable(null);
        }
        // Nothing is cached in memory or on disk, so every load decodes again. DataSource is
        // therefore only LOCAL or REMOTE, never one of Glide's cache sources such as MEMORY_CACHE.
        final DataSource dataSource = source instanceof URL ? DataSource.REMOTE : DataSource.LOCAL;
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try (InputStream in = open(source)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new IOException("Cannot decode an image from " + model);
                    }
                    bitmap = (Bitmap) scale(bitmap, width, height);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap decoded = bitmap;
                final Exception failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finish(target, model, decoded == null ? null : transcode(decoded), failure,
                                dataSource, listeners, errorId);
                    }
                });
            }
        });
    }

    /**
     * What a streamed model is read from: a URL, a File, or a stream the ContentResolver opened
     * (on the calling thread) for content:// and android.resource:// Uris.
     */
    private Object sourceOf(Object model) throws Exception {
        if (model instanceof File) {
            return model;
        }
        if (model instanceof String && !((String) model).contains("://")) {
            return new File((String) model);
        }
        if (!(model instanceof String) && !(model instanceof Uri)) {
            throw new IllegalArgumentException("Unknown model " + model);
        }
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse((String) model);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri.toString());
        }
        if ("file".equals(scheme)) {
            return new File(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /** Opens the source on the decoding thread; an HTTP status outside 2xx fails. */
    private static InputStream open(Object source) throws IOException {
        if (source instanceof File) {
            return new FileInputStream((File) source);
        }
        if (source instanceof URL) {
            // No connect or read timeout is set and redirects are left to HttpURLConnection,
            // unlike Glide's HTTP fetcher, which sets timeouts and follows redirects itself.
            HttpURLConnection connection = (HttpURLConnection) ((URL) source).openConnection();
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                connection.disconnect();
                throw new IOException("HTTP " + status + " for " + source);
            }
            return connection.getInputStream();
        }
        return (InputStream) source;
    }

    private static Object scale(Object resource, int width, int height) {
        if (resource instanceof Bitmap && width > 0 && height > 0) {
            // Stretches to exactly width by height, losing the aspect ratio, whereas Glide's
            // downsampling keeps it.
            return Bitmap.createScaledBitmap((Bitmap) resource, width, height, true);
        }
        return resource;
    }

    /** Turns a Bitmap or Drawable into the type this request gives. */
    @SuppressWarnings("unchecked")
    private TranscodeType transcode(Object resource) {
        if (transcodeClass == Bitmap.class && resource instanceof Drawable) {
            Drawable drawable = (Drawable) resource;
            if (drawable instanceof BitmapDrawable) {
                return (TranscodeType) ((BitmapDrawable) drawable).getBitmap();
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return (TranscodeType) bitmap;
        }
        if (transcodeClass == Drawable.class && resource instanceof Bitmap) {
            return (TranscodeType) new BitmapDrawable(context.getResources(), (Bitmap) resource);
        }
        return (TranscodeType) resource;
    }

    /**
     * On the main thread: tells the listeners, then the target unless a listener returned true.
     */
    private void finish(Target<TranscodeType> target, Object model, TranscodeType resource, Exception error,
            DataSource dataSource, List<RequestListener<TranscodeType>> listeners, int errorId) {
        boolean handled = false;
        if (resource != null) {
            for (RequestListener<TranscodeType> listener : listeners) {
                handled |= listener.onResourceReady(resource, model, target, dataSource, true);
            }
            if (!handled) {
                target.onResourceReady(resource, null);
            }
            return;
        }
        GlideException e = new GlideException("Load failed for " + model, error);
        for (RequestListener<TranscodeType> listener : listeners) {
            handled |= listener.onLoadFailed(e, model, target, true);
        }
        if (!handled) {
            Log.w("Glide", e.getMessage(), error);
            target.onLoadFailed(errorId == 0 ? null : context.getResources().getDrawable(errorId, context.getTheme()));
        }
    }
}
