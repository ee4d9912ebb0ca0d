/* Stand-in for the Google Mobile Ads SDK's internal initialization status of a settings manager
 * (SettingManagerStatus here: the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class SettingManagerStatus implements InitializationStatus {
    public final MobileAdsSettingManager settingManager;

    public SettingManagerStatus(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }
}
