/* Stand-in for the Google Mobile Ads SDK's internal log helper (AdsLog here: the SDK gives it no
 * public name); it writes to the Android log under the tag "Ads". */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class AdsLog {
    public static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void warning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
