/*
 * Applies a picked color to the outline of every selected logo on CreateLogo.stickerViewLayout,
 * where a logo counts as selected when its selectionFrame is VISIBLE. The outline width comes from
 * selectedIndex[0]. The color is also stored in editor.tileIndex, which ShapeSizeListener passes
 * as the outline color when the width changes, so the two listeners stay in step through the
 * shared ToolPanel.
 */
package app.design;

import android.util.Log;
import android.view.View;

import app.logo.editor.EditableLogoView;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class ShapeColorListener implements ColorSeekBar.OnColorChangeListener{

    public final ToolPanel editor;
    public final int[] selectedIndex;

    public ShapeColorListener(ToolPanel toolPanel, int[] selectedIndex) {
        this.editor = toolPanel;
        this.selectedIndex = selectedIndex;
    }
    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        editor.tileIndex=color;
        int count=CreateLogo.stickerViewLayout.getChildCount();
        for(int index=0;index<count;index++) {
            View view = CreateLogo.stickerViewLayout.getChildAt(index);
            if (view instanceof EditableLogoView) {
                EditableLogoView logoNew = (EditableLogoView) view;
                // Children that are unselected or are not EditableLogoView are skipped, with only
                // a verbose log entry.
                if(logoNew.selectionFrame.getVisibility()==View.VISIBLE) {
                    logoNew.setOutline(selectedIndex[0], color);
                    logoNew.editText.invalidate();
                } else {
                    Log.v("Error: ","Unidentified Bug");
                }
            } else {
                Log.v("Error: ","Unidentified Bug");
            }
        }
        // Width 0 means no outline: selected logos first get setOutline(0, color) in the loop
        // above, and then their editText.outline is cleared to null. This runs after the first
        // loop, so the clearing wins.
        if(selectedIndex[0]==0){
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
}
