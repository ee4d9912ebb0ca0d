/* Stand-in for the Google Mobile Ads SDK's internal contents of an ad request builder
 * (AdRequestBuilderData here: the SDK gives it no public name): the test device ids. */
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class AdRequestBuilderData {
    public final HashSet<String> testDevices = new HashSet<>();
}
