/*
 * Sets the view alpha of contentView on every EditableLogoView in CreateLogo.stickerViewLayout
 * whose selectionFrame is visible, as the overlay opacity bar moves; the ToolPanel passed in is
 * not kept.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.EditableLogoView;

/**
 * Same opacity mapping as OpacityListener, applied to contentView of EditableLogoView layers whose
 * selection frame is visible.
 */
public class OverlayOpacityListener implements DiscreteSeekBar.OnProgressChangeListener
{
    public OverlayOpacityListener(ToolPanel owner) {
    }

    @Override public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {


        for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++) {
            // get the child view
            View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
            // Children of any other class, and EditableLogoView layers without a visible
            // selectionFrame, are only logged.
            if  (nextChild instanceof EditableLogoView) {
                EditableLogoView editableView = (EditableLogoView) nextChild;
                if (editableView.selectionFrame.getVisibility() == View.VISIBLE) {


                    // Recomputed for each matching layer but identical each time; with a max of
                    // 100, for instance, a value of 40 gives 0.4.
                    float floatValue = (float) value / (float) seekBar.getMax();
                    editableView.contentView.setAlpha(floatValue);
                    editableView.contentView.invalidate();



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

    @Override public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
