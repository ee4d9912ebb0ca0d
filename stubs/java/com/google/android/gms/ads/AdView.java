/* Stand-in for the Google Mobile Ads SDK: AdView, the banner view. No network: a loaded banner is
 * blank, so the view stays empty. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The SDK's AdView also needs setAdSize and notifies an AdListener; neither exists here.
 */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a blank banner: the request is kept and nothing is drawn. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
