/*
 * On click, starts an ACTION_VIEW intent for the store details page of PAID_PACKAGE, using the
 * main activity.
 */
package app.logo.ui.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the paid version. The dialog stays open behind it.
 */
public class PaidVersionClickListener implements View.OnClickListener {
    /** The paid version's package, named like the app's own Java package. */
    public static final String PAID_PACKAGE = "com.BelroRix.LogoMakerPro";

    public final PaidDialog paidDialog;

    public PaidVersionClickListener(PaidDialog paidDialog) {
        this.paidDialog = paidDialog;
    }

    @Override
    public void onClick(View v) {
        // The web link goes to whatever app handles it. If none does, startActivity throws
        // ActivityNotFoundException.
        paidDialog.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + PAID_PACKAGE)));
    }
}
