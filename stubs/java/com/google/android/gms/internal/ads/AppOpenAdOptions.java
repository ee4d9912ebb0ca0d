/* Stand-in for the Google Mobile Ads SDK's internal app open ad options (AppOpenAdOptions here: the
 * SDK gives it no public name): the orientation. */
package com.google.android.gms.internal.ads;

public class AppOpenAdOptions {
    public final int orientation;

    public AppOpenAdOptions(int orientation) {
        this.orientation = orientation;
    }
}
