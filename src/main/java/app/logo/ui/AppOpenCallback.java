/*
 * Keeps AppOpenManager's static showing flag in step with a full-screen app-open ad. After a
 * dismissal it drops the used ad and loads the next one.
 */
package app.logo.ui;

import com.BelroRix.LogoMakerPro.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

  public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    @Override
    public void onAdShowedFullScreenContent() {
      AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      appOpenManager.appOpenAd = null;
      AppOpenManager.isShowingAd = false;
      appOpenManager.loadAd();
    }

    /**
     * A failure to show changes neither the flag nor the stored ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public AppOpenCallback(AppOpenManager appOpenManager) {
      this.appOpenManager = appOpenManager;
    }
  }
