/*
 * Dismisses the passed dialog on click and does nothing else, so the user stays on the free
 * version with ads.
 */
package app.logo.ui.helpers;

import android.app.Dialog;
import android.view.View;

/**
 * "Continue with Ads": closes the paid-version dialog and stays on the free version.
 */
public class ContinueAdsClickListener implements View.OnClickListener {
    public final PaidDialog paidDialog;
    public final Dialog dialog;

    public ContinueAdsClickListener(PaidDialog paidDialog, Dialog dialog) {
        this.paidDialog = paidDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
