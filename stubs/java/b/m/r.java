/* Stand-in for AndroidX lifecycle's ProcessLifecycleOwner (shrunk name b.m.r): the whole app's
 * lifecycle, STARTED while at least one activity is started, CREATED otherwise. */
package b.m;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class r implements i {
    public static final r k = new r();

    public final j h = new j(this);
    /** Activities started and not yet stopped. */
    public int started = 0;
    public Application application;

    public r() {
        h.b(e_2.a_2.ON_CREATE);
    }

    @Override
    public e_2 a() {
        return h;
    }

    /** Follows the application's activity starts and stops, once per application. */
    public void b(Application app) {
        if (application == app) {
            return;
        }
        // A new application is a new process: no activity of it has started yet.
        application = app;
        started = 0;
        h.b(e_2.a_2.ON_STOP);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (++started == 1) {
                    h.b(e_2.a_2.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    h.b(e_2.a_2.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
