/* Stand-in for the Google Mobile Ads SDK's internal holder of the main-thread Handler
 * (MainThreadHandler here: the SDK gives it no public name). */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
