/*
 * Pushes each change of the drawable alpha bar into the static StylePanel.drawableAlpha and onto
 * the layers in CreateLogo.stickerViewLayout whose bringToFrontButton is visible. The owner passed
 * in is not kept, so everything here is reached through static fields.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.LogoEditorView;

/**
 * Applies the drawable alpha bar to each selected layer's artImage and to CreateLogo.overlayDrawable.
 */
public class DrawableAlphaListener implements DiscreteSeekBar.OnProgressChangeListener
{
    public DrawableAlphaListener(StylePanel owner) {
    }

    @Override public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}
    @Override public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Stored before the loop, so the static value updates even when no layer matches.
        StylePanel.drawableAlpha = value;
        for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++) {
            // get the child view
            View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
            if  (nextChild instanceof LogoEditorView) {
                LogoEditorView editableView = (LogoEditorView) nextChild;
                if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {

                    editableView.artImage.setAlpha(value);

                    // Applied once per matching layer, so with three matches the same value is set
                    // three times; with none, overlayDrawable keeps its old alpha.
                    if (CreateLogo.overlayDrawable!=null)
                    {
                        CreateLogo.overlayDrawable.setAlpha(value);
                    }else
                    {
                        Log.v("Error: ", "Drawable is null");
                    }
                } else {
                    Log.v("Error: ", "Unidentified Bug");
                }
            } else {
                Log.v("Error: ", "Unidentified Bug");
            }

        }
    }
    @Override public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}
}
