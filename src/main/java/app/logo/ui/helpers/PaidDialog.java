/*
 * Wraps the MainActivity that the paid-version click listeners start activities from.
 */
package app.logo.ui.helpers;

import com.BelroRix.LogoMakerPro.MainActivity;

/**
 * Holds the main screen the paid-version dialog is shown on.
 */
public class PaidDialog {
    public final MainActivity context;

    public PaidDialog(MainActivity context) {
        this.context = context;
    }
}
