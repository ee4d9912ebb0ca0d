/* Stand-in for the Google Mobile Ads SDK's internal maker of the request parcel the ad manager loads
 * (AdRequestParcelFactory here: the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcelFactory {
    public static final AdRequestParcelFactory instance = new AdRequestParcelFactory();

    public AdRequestParcel create(Context context, AdRequestData request) {
        return new AdRequestParcel(context.getApplicationContext(), request);
    }
}
