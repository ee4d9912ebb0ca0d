/* Stand-in for the Google Mobile Ads SDK's internal call that makes an ad manager through the client
 * API (CreateAdManagerCall here: the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class CreateAdManagerCall {
    public final ClientApi clientApi;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final AdapterCreator adapterCreator;

    public CreateAdManagerCall(ClientApi clientApi, Context context, AdSizeParcel adSize, String adUnitId,
            AdapterCreator adapterCreator) {
        this.clientApi = clientApi;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    /** Makes the ad manager (there is no remote one to try). */
    public Object call(Context context, boolean remoteOnly) {
        return clientApi.createAdManager(this.context, adSize, adUnitId, adapterCreator);
    }
}
