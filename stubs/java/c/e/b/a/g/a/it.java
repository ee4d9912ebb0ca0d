/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.it, the mobile ads settings
 * manager: one per process, it runs the SDK set-up once and tells the queued listeners when it is
 * done. */
package c.e.b.a.g.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public class it {
    public static it h;

    /** Listeners waiting for the set-up to finish. */
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Lock for the flags and the listener list. */
    public final Object b = new Object();
    /** d: set-up running; e: set-up done. */
    public boolean d;
    public boolean e;
    /** The settings manager the set-up calls; made by d(Context). */
    public SettingManager c_4;
    /** The status handed out when set-up cannot report back. */
    public InitializationStatus g;

    /** The process's instance. */
    public static synchronized it a() {
        if (h == null) {
            h = new it();
        }
        return h;
    }

    /** The SDK version string. */
    public String b() {
        return c_4.version;
    }

    /** The initialization status. */
    public InitializationStatus c() {
        synchronized (b) {
            return g != null ? g : new gt(this);
        }
    }

    /** Makes the settings manager, once. */
    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new SettingManager(context.getApplicationContext());
        }
    }

    /** The settings manager: records what the set-up hands it and reports when it is done. */
    public static class SettingManager {
        public final Context context;
        public final String version = "1.0.0";
        public ht initializationCallback;
        public d50 adapterCreator;
        public boolean initialized;
        public String appId;
        public ObjectWrapper<?> settingsWrapper;

        public SettingManager(Context context) {
            this.context = context;
        }

        /** setInitializationCallback */
        public void t0(ht callback) {
            initializationCallback = callback;
        }

        /** setAdapterCreator */
        public void N0(d50 creator) {
            adapterCreator = creator;
        }

        /** initialize: nothing to fetch, so set-up is done; the callback hears it on the main looper. */
        public void b() {
            initialized = true;
            final ht callback = initializationCallback;
            if (callback != null) {
                re0.b.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a();
                    }
                });
            }
        }

        /** fetchAppSettings */
        public void S1(String appId, ObjectWrapper<?> wrapper) {
            this.appId = appId;
            settingsWrapper = wrapper;
        }
    }
}
