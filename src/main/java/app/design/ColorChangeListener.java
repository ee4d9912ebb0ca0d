/*
 * Paints the background of each selected LogoEditorView in the shared sticker layout with the
 * color picked on a ColorSeekBar. A sticker counts as selected when its bringToFrontButton is
 * visible, and the layout is read from the static CreateLogo.stickerViewLayout on every change.
 */
package app.design;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.logo.editor.LogoEditorView;

public class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {


    public ColorChangeListener(StylePanel stylePanel) {

    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int colorValue) {

        int childCount = CreateLogo.stickerViewLayout.getChildCount();

        for (int i2 = 0; i2 < childCount; i2++) {

            View childAt = CreateLogo.stickerViewLayout.getChildAt(i2);

            if (childAt instanceof LogoEditorView && ((LogoEditorView) childAt).bringToFrontButton.getVisibility() == View.VISIBLE) {

                LogoEditorView sticker = (LogoEditorView) childAt;

                // When artImage already has a background drawable, that drawable and its image
                // resource are dropped before the new color is set, so only the plain color
                // remains.
                if(sticker.artImage.getBackground() != null){
                    sticker.artImage.setBackground(null);
                    sticker.artImage.setBackgroundColor(Color.TRANSPARENT);
                    sticker.artImage.setImageResource(0);

                }else{
                    Log.v("MSG: " , "Already Null");
                }
                sticker.artImage.setBackgroundColor(colorValue);

            }
            else {

                // This branch runs for every child that is not a selected LogoEditorView, so a
                // single color change can log several times.
                Log.v("Error: ", "Unidentified Bug");
            }
        }
    }

}
