/* Stand-in for the Google Mobile Ads SDK: OnInitializationCompleteListener, told when the SDK's
 * set-up is done. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
