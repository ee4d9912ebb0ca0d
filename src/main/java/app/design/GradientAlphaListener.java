/*
 * Uses a DiscreteSeekBar value as the alpha of the background drawable on each selected
 * LogoEditorView, where selected means its bringToFrontButton is visible. The value is also
 * written into the shared colorValues array, so any holder of that same array sees the latest
 * alpha.
 */
package app.design;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.LogoEditorView;

public class GradientAlphaListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final StylePanel editor;
    /**
     * Shared with the caller. Slot 0 receives each new alpha, so the array needs at least one
     * element.
     */
    public final int[] colorValues;


    public GradientAlphaListener(StylePanel stylePanel, int[] colorData) {

        editor = stylePanel;
        colorValues=colorData;

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int alpha, boolean fromUser) {

        int childCount = CreateLogo.stickerViewLayout.getChildCount();

        // Stored before the loop, so the value is kept even when no sticker is selected.
        colorValues[0]=alpha;

        for (int i2 = 0; i2 < childCount; i2++) {

            View childAt = CreateLogo.stickerViewLayout.getChildAt(i2);

            if (childAt instanceof LogoEditorView && ((LogoEditorView) childAt).bringToFrontButton.getVisibility() == View.VISIBLE) {

                LogoEditorView logoEditorView = (LogoEditorView) childAt;

                if(logoEditorView.artImage.getBackground() != null){

                    logoEditorView.artImage.getBackground().setAlpha(alpha);

                }
                else
                {

                    // Shown once for each selected sticker that has no background, and again on
                    // every progress step while dragging.
                    Toast.makeText(editor.context,"Apply Gradient First", Toast.LENGTH_SHORT).show();

                }

            } else {

                Log.v("Error: ", "Unidentified Bug");
            }
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

}
