/*
 * Listens to a colour bar and writes the picked colour as the top and centre gradient stops of
 * each selected text sticker in CreateLogo.stickerViewLayout. The bottom stop is left as it was,
 * so the text fades from the pick to the earlier bottom colour.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.logo.editor.EditableLogoView;

/**
 * Writes the picked color into the gradient of each EditableLogoView whose frame is visible.
 * Other children are only logged.
 */
public class TextGradientColorListener implements ColorSeekBar.OnColorChangeListener
{
    /**
     * The panel passed in is not kept.
     */
    public TextGradientColorListener(ToolPanel toolPanel) {
    }

    @Override public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {




        // getChildCount is read again on every pass.
        for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++) {
            // get the child view
            View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
            if  (nextChild instanceof EditableLogoView) {
                EditableLogoView editableView = (EditableLogoView) nextChild;
                if (editableView.selectionFrame.getVisibility() == View.VISIBLE) {

                    // Top and center get the same color, so that stretch of the gradient shows one
                    // solid tone.
                    editableView.setGradientTop(color);
                    // Each setter rebuilds the shader. With stops evenly spaced, after
                    // setColorText(red) and then a blue pick, the text is blue from the top to
                    // mid-height and fades to red at the bottom.
                    editableView.setGradientCenter(color);


                } else
                {
                    Log.v("Error: ","Unidentified Bug");
                }
            } else
            {
                Log.v("Error: ","Unidentified Bug");
            }

        }
    }
}
