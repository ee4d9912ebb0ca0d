/* Stand-in for the Google Mobile Ads SDK's internal mobile ads settings manager (MobileAdsSettingManager
 * here: the SDK gives it no public name): one per process, it runs the SDK set-up once and tells the
 * queued listeners when it is done. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    public static MobileAdsSettingManager instance;

    /** Listeners waiting for the set-up to finish. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** Lock for the flags and the listener list. */
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** The remote settings manager the set-up calls; made by createRemoteManager(Context). */
    public RemoteSettingManager remoteManager;
    /** The status handed out when set-up cannot report back. */
    public InitializationStatus initializationStatus;

    /** The process's instance. */
    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The SDK version string. */
    public String getVersionString() {
        return remoteManager.version;
    }

    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return initializationStatus != null ? initializationStatus : new SettingManagerStatus(this);
        }
    }

    /** Makes the remote settings manager, once. */
    public void createRemoteManager(Context context) {
        if (remoteManager == null) {
            remoteManager = new RemoteSettingManager(context.getApplicationContext());
        }
    }

    /** The remote settings manager: records what the set-up hands it and reports when it is done. Its
     * methods stand for remote calls, so each may throw RemoteException, as the SDK's remote
     * interface's do (the stand-in's never does). */
    public static class RemoteSettingManager {
        public final Context context;
        public final String version = "1.0.0";
        public InitializationCallback initializationCallback;
        public AdapterCreator adapterCreator;
        public boolean initialized;
        public String appId;
        public ObjectWrapper<?> settingsWrapper;

        public RemoteSettingManager(Context context) {
            this.context = context;
        }

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            initializationCallback = callback;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            adapterCreator = creator;
        }

        /** Nothing to fetch, so set-up is done; the callback hears it on the main looper. */
        public void initialize() throws RemoteException {
            initialized = true;
            final InitializationCallback callback = initializationCallback;
            if (callback != null) {
                MainThreadHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onInitializationFinished();
                    }
                });
            }
        }

        public void fetchAppSettings(String appId, ObjectWrapper<?> wrapper) throws RemoteException {
            this.appId = appId;
            settingsWrapper = wrapper;
        }
    }
}
