/* Stand-in for the Google Mobile Ads SDK's internal client API that makes ad managers (ClientApi
 * here: the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ClientApi {
    public AdManager createAdManager(Context context, AdSizeParcel adSize, String adUnitId,
            AdapterCreator adapterCreator) {
        return new AdManager(context.getApplicationContext(), adSize, adUnitId);
    }
}
