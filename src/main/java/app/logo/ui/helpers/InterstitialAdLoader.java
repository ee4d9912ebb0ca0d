package app.logo.ui.helpers;

import android.app.Activity;

import c.e.b.a.a.a0.a_2;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads an interstitial and keeps it in MainActivity.adManager, where the editor, the templates
 * and the share screen look for it.
 */
public class InterstitialAdLoader {
    public final Activity activity;
    public a_2 ad;

    public InterstitialAdLoader(Activity activity, a_2 ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void load() {
        a_2.load(activity, activity.getResources().getString(R.string.interstitialAd),
                new AdRequest.Builder().build(), new a_2.LoadCallback() {
                    @Override
                    public void onAdLoaded(a_2 interstitialAd) {
                        ad = interstitialAd;
                        MainActivity.adManager = interstitialAd;
                    }
                });
    }
}
