/* Stand-in for the Google Mobile Ads SDK's internal holder of its client API (ClientApiHolder here:
 * the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

public class ClientApiHolder {
    public static final ClientApiHolder instance = new ClientApiHolder();

    public final ClientApi clientApi = new ClientApi();
}
