/*
 * Starts an asynchronous interstitial request with the unit id from resources. Only when it
 * succeeds does the callback store the ad, both in this loader and in the static
 * MainActivity.adManager.
 */
package app.logo.ui.helpers;

import android.app.Activity;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial and keeps it in MainActivity.adManager, where the editor, the templates
 * and the share screen look for it.
 */
public class InterstitialAdLoader {
    public final Activity activity;
    /**
     * Holds the ad passed in until a load succeeds, then the loaded ad.
     */
    public InterstitialAd ad;

    public InterstitialAdLoader(Activity activity, InterstitialAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void load() {
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialAd),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ad = interstitialAd;
                        // Failure is not overridden, so on a failed load both keep their earlier
                        // values.
                        MainActivity.adManager = interstitialAd;
                    }
                });
    }
}
