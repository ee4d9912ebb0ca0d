/* Stand-in for the Google Mobile Ads SDK's internal built ad request (AdRequestData here: the SDK
 * gives it no public name). */
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequestData {
    public final Set<String> testDevices;

    public AdRequestData(AdRequestBuilderData builder) {
        this.testDevices = new HashSet<>(builder.testDevices);
    }
}
