/* Stand-in for the Google Mobile Ads SDK's internal mediation set-up of the process (MediationSetup
 * here: the SDK gives it no public name): remembers the application context it was started with. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MediationSetup {
    public static MediationSetup instance;

    public Context applicationContext;
    public String appId;

    public void start(Context context, String appId) {
        this.applicationContext = context.getApplicationContext();
        this.appId = appId;
    }
}
