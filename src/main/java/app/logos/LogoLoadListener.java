package app.logos;

import android.graphics.drawable.Drawable;

import c.c.a.m.m.r;
import c.c.a.q.i.h;

/**
 * Both callbacks return false, and the adapter argument is not stored.
 */
public class LogoLoadListener implements c.c.a.q.d_2 {
    public LogoLoadListener(OnlineLogosAdapter adapter)
    {

    }
    @Override
    public boolean b(r e,
            Object model,
                        h target,
                        boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource,
            Object model,
                h target,
                c.c.a.m.a_2 dataSource,
                        boolean isFirstResource) {



       // The resource must be a Drawable, otherwise this cast throws ClassCastException.
       Drawable d = (Drawable) resource;
        return false;
    }
}
