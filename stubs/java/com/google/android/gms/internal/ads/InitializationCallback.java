/* Stand-in for the Google Mobile Ads SDK's internal initialization callback (InitializationCallback
 * here: the SDK gives it no public name): ends the set-up and hands the status to every queued
 * listener. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class InitializationCallback {
    public final MobileAdsSettingManager settingManager;

    public InitializationCallback(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }

    public void onInitializationFinished() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (settingManager.lock) {
            settingManager.initializing = false;
            settingManager.initialized = true;
            listeners = new ArrayList<>(settingManager.listeners);
            settingManager.listeners.clear();
        }
        InitializationStatus status = settingManager.getInitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
