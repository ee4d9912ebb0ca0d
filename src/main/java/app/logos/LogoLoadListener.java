/*
 * Observes Glide loads for the online logo grid without taking them over: both callbacks return
 * false, so Glide still puts the loaded image or its error drawable into the target.
 */
package app.logos;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class LogoLoadListener implements RequestListener {
    /**
     * The adapter argument is not kept.
     */
    public LogoLoadListener(OnlineLogosAdapter adapter)
    {

    }
    @Override
    public boolean onLoadFailed(GlideException e,
            Object model,
                        Target target,
                        boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource,
            Object model,
                Target target,
                DataSource dataSource,
                        boolean isFirstResource) {



       Drawable d = (Drawable) resource;
        return false;
    }
}
