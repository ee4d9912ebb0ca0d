/*
 * Sets the outline width of every selected logo on CreateLogo.stickerViewLayout from seek-bar
 * progress, reusing the color last stored in editor.tileIndex. The width is also written to
 * editor.colorIndex, which TextColorListener checks for 0, and to sizeValue[0] for whoever holds
 * that array.
 */
package app.design;

import android.util.Log;
import android.view.View;

import app.logo.editor.EditableLogoView;
import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ShapeSizeListener implements DiscreteSeekBar.OnProgressChangeListener{

    public final ToolPanel editor;
    public final int[] sizeValue;

    public ShapeSizeListener(ToolPanel toolPanel, int[] sizeValue) {
        this.editor = toolPanel;
        this.sizeValue = sizeValue;
    }
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
        editor.colorIndex=value;
        sizeValue[0]=value;
        int count=CreateLogo.stickerViewLayout.getChildCount();
        for(int index=0;index<count;index++) {
            View view = CreateLogo.stickerViewLayout.getChildAt(index);
            if (view instanceof EditableLogoView) {
                EditableLogoView logoNew = (EditableLogoView) view;
                if(logoNew.selectionFrame.getVisibility()==View.VISIBLE) {
                    // The color comes from editor.tileIndex, so changing the width keeps the last
                    // outline color ShapeColorListener stored.
                    logoNew.setOutline(value, editor.tileIndex);
                    logoNew.editText.invalidate();
                } else {
                    // Children that are unselected or are not EditableLogoView are skipped, with
                    // only a verbose log entry.
                    Log.v("Error: ","Unidentified Bug");
                }
            } else {
                Log.v("Error: ","Unidentified Bug");
            }
        }
        // Progress 0 removes the outline. After the loop above applies width 0, each selected
        // logo's editText.outline is set to null.
        if(value==0){
            for(int index=0;index<count;index++) {
                View view = CreateLogo.stickerViewLayout.getChildAt(index);
                if (view instanceof EditableLogoView) {
                    EditableLogoView logoNew = (EditableLogoView) view;
                    if (logoNew.selectionFrame.getVisibility() == View.VISIBLE) {
                        logoNew.editText.outline=null;
                    } else {
                        Log.v("Error: ","Unidentified Bug");
                    }
                } else {
                    Log.v("Error: ","Unidentified Bug");
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }
}
