/* Stand-in for the Google Mobile Ads SDK's internal ad size (AdSizeParcel here: the SDK gives it no
 * public name). */
package com.google.android.gms.internal.ads;

public class AdSizeParcel {
    public final String format;

    public AdSizeParcel(String format) {
        this.format = format;
    }

    /** The app open ad size. */
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel("app_open");
    }
}
