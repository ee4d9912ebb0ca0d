/*
 * Dialog button handler that deletes the selected saved file from disk, drops it from the shared
 * saved list and closes the viewing activity.
 */
package app.saved;

import android.content.DialogInterface;

import com.BelroRix.LogoMakerPro.SavedWork.SaveWork;
import com.BelroRix.LogoMakerPro.SavedWork.ShowSave;

public class DeleteClickListener implements DialogInterface.OnClickListener
{

    public final ShowSave activity;

    public DeleteClickListener(ShowSave activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        SaveWork.savedFiles.get(SaveWork.selectedPosition).delete();
        // The list entry is removed after the disk delete because both calls index by the same
        // position; in the other order the delete would hit the next file.
        SaveWork.savedFiles.remove(SaveWork.selectedPosition);
        activity.finish();
    }
}
