/*
 * Dialog button handler that closes the dialog stored at construction rather than the one passed
 * to the click.
 */
package app.saved;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.BelroRix.LogoMakerPro.SavedWork.ShowSave;

public class DismissClickListener implements DialogInterface.OnClickListener
{

    public final AlertDialog dialog;

    public DismissClickListener(ShowSave activity, AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.dialog.dismiss();
    }
}
