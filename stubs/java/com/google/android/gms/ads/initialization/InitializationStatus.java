/* Stand-in for the Google Mobile Ads SDK: InitializationStatus, the state of the SDK's set-up. */
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap() here.
 */
public interface InitializationStatus {
}
