/*
 * Sets the banner unit id from a string resource and starts a default ad request on the given
 * view.
 */
package app.logo.ui.helpers;

import android.app.Activity;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner into the given AdView, with the banner unit id from the resources.
 */
public class BannerAdLoader {
    public final Activity activity;
    public final AdView adView;

    public BannerAdLoader(Activity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    public void load() {
        // The unit id must be set before loadAd, and AdView accepts it only once, so load should
        // run once per view.
        adView.setAdUnitId(activity.getResources().getString(R.string.bannerAd));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
