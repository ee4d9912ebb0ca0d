/*
 * Sets the text color of every selected logo (selectionFrame VISIBLE) on
 * CreateLogo.stickerViewLayout from the color bar's current color.
 */
package app.design;

import android.util.Log;
import android.view.View;

import app.logo.editor.EditableLogoView;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class TextColorListener implements ColorSeekBar.OnColorChangeListener{

    public final ToolPanel editor;

    public TextColorListener(ToolPanel toolPanel) {
        this.editor=toolPanel;
    }
    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        int count=CreateLogo.stickerViewLayout.getChildCount();
        for(int index=0;index<count;index++) {
            View view = CreateLogo.stickerViewLayout.getChildAt(index);
            if (view instanceof EditableLogoView) {
                EditableLogoView logoNew = (EditableLogoView) view;
                if(logoNew.selectionFrame.getVisibility()==View.VISIBLE) {
                    // ShapeSizeListener writes editor.colorIndex, setting it to 0 when the width
                    // bar is at 0. When colorIndex or editor.fontIndex is 0, the outline is reset
                    // to width 0 and color 0 before the text color is applied.
                    if(editor.colorIndex==0 || editor.fontIndex==0) {
                        logoNew.setOutline(0,0);
                    }
                    logoNew.setColorText(color);
                } else {
                    Log.v("Error: ","Unidentified Bug");
                }
            } else {
                Log.v("Error: ","Unidentified Bug");
            }
        }
    }
}
