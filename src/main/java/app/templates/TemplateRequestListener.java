/*
 * Glide listener that TemplateAdapter attaches to every template load. Both callbacks return
 * false, which in Glide's contract means the event was not handled, so Glide still sets the loaded
 * image or the error drawable on the target. The adapter passed to the constructor is not kept.
 */
package app.templates;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class TemplateRequestListener implements RequestListener {
    public TemplateRequestListener(TemplateAdapter templateAdapter) {
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
