/* Stand-in for the Google Mobile Ads SDK's internal request parcel the ad manager loads
 * (AdRequestParcel here: the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcel {
    public final Context context;
    public final AdRequestData request;

    public AdRequestParcel(Context context, AdRequestData request) {
        this.context = context;
        this.request = request;
    }
}
