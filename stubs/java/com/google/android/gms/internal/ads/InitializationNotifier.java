/* Stand-in for the Google Mobile Ads SDK's internal task that hands a listener the settings
 * manager's status (InitializationNotifier here: the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationNotifier implements Runnable {
    public final MobileAdsSettingManager settingManager;
    public final OnInitializationCompleteListener listener;

    public InitializationNotifier(MobileAdsSettingManager settingManager,
            OnInitializationCompleteListener listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settingManager.initializationStatus);
    }
}
