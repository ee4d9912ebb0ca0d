/*
 * Maps the opacity seek bar onto the view alpha of maskedLogo in each LogoEditorView of
 * CreateLogo.stickerViewLayout whose bringToFrontButton is visible; the owner is not kept.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.LogoEditorView;

public class OpacityListener implements DiscreteSeekBar.OnProgressChangeListener
{
    public OpacityListener(StylePanel owner) {
    }

    @Override public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Progress over max gives a 0 to 1 fraction; with StylePanel's range of 1 to 255, 255
        // gives 1.0, 128 about 0.5 and the floor 1 about 0.004, so a layer never reaches zero.
        float floatValue = (float) value / (float) seekBar.getMax();

        // Computed once before the loop, so every matching layer gets the same value.
        for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++) {
            // get the child view
            View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
            if  (nextChild instanceof LogoEditorView) {
                LogoEditorView editableView = (LogoEditorView) nextChild;
                if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {

                    editableView.maskedLogo.setAlpha(floatValue);
                    editableView.maskedLogo.invalidate();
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
