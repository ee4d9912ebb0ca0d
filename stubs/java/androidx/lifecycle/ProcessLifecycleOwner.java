/* Stand-in for AndroidX lifecycle's ProcessLifecycleOwner (androidx.lifecycle.ProcessLifecycleOwner):
 * the whole app's lifecycle, STARTED while at least one activity is started, CREATED otherwise. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The one owner of the process. */
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    /** Activities started and not yet stopped. */
    public int started = 0;
    public Application application;

    public ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Follows the application's activity starts and stops, once per application. */
    public void attach(Application app) {
        if (application == app) {
            return;
        }
        // A new application is a new process: no activity of it has started yet.
        application = app;
        started = 0;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (++started == 1) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // ON_STOP follows the last stop at once, whereas AndroidX waits a short delay
                // first.
                if (--started == 0) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            // Resumes and pauses are ignored, so the state never reaches RESUMED, unlike in
            // AndroidX.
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
