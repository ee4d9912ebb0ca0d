/*
 * Whenever the start color bar moves, records the color on the owning StylePanel and replaces the
 * background of each selected LogoEditorView (bringToFrontButton visible) with a new two-stop
 * GradientDrawable from startColor to the owner's endColor. The owner's linear and radial flags
 * choose the gradient type, and the shared alphaArray supplies its opacity; with no flag set only
 * a toast appears.
 */
package app.design;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.logo.editor.LogoEditorView;

public class StartColorListener implements ColorSeekBar.OnColorChangeListener
{
    /**
     * Read for its flags, endColor and context, and written for startColor.
     */
    public final StylePanel owner;
    /**
     * Same array instance StylePanel gives EndColorListener and the gradient alpha listener, so
     * element 0 is read fresh at every rebuild.
     */
    public final int[] alphaArray;

    public StartColorListener(StylePanel owner, int[] alphaArray) {
        this.owner = owner;
        this.alphaArray = alphaArray;
    }

    @Override public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        // Written first, so the new color is kept even when the toast branch runs.
        owner.startColor=color;

        // Linear wins over radial when both flags are true, since it is checked first.
        if (owner.linearSelected)
        {
            for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++) {
                // get the child view
                View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);

                if ( nextChild instanceof LogoEditorView) {
                    LogoEditorView editableView = (LogoEditorView) nextChild;
                    if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {


                        // A null background means nothing is cleared and the layer's image
                        // resource stays; otherwise the image is removed along with the old
                        // gradient.
                        if (editableView.artImage.getBackground() != null) {
                            editableView.artImage.setBackground(null);
                            editableView.artImage.setBackgroundColor(Color.TRANSPARENT);
                            editableView.artImage.setImageResource(0);

                        } else {
                            Log.v("MSG: ", "Already Null");
                        }
                        GradientDrawable gradient = new GradientDrawable();
                        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        // Ignored by a linear GradientDrawable; it only matters in the radial
                        // branch below.
                        gradient.setGradientRadius(400f);
                        gradient.setColors(new int[]{owner.startColor, owner.endColor});
                        editableView.artImage.setBackground(gradient);
                        // Each rebuild creates a fresh drawable, so the alpha must be reapplied
                        // here; at the launch value 150 that is about 59% opacity.
                        editableView.artImage.getBackground().setAlpha(alphaArray[0]);


                    }else {
                        Log.v("Error: ", "Unidentified Bug"); }
                } else {
                    Log.v("Error: ", "Unidentified Bug");
                }



            }
        }else if(owner.radialSelected)
        {
            for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++) {
                // get the child view
                View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);

                if ( nextChild instanceof LogoEditorView) {
                    LogoEditorView editableView = (LogoEditorView) nextChild;
                    if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {


                        if (editableView.artImage.getBackground() != null) {
                            editableView.artImage.setBackground(null);
                            editableView.artImage.setBackgroundColor(Color.TRANSPARENT);
                            editableView.artImage.setImageResource(0);

                        } else {
                            Log.v("MSG: ", "Already Null");
                        }
                        GradientDrawable gradient = new GradientDrawable();
                        gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        // A 450 px radius, measured from the centre, where endColor is reached.
                        gradient.setGradientRadius(450f);
                        gradient.setColors(new int[]{owner.startColor, owner.endColor});
                        editableView.artImage.setBackground(gradient);
                        editableView.artImage.getBackground().setAlpha(alphaArray[0]);


                    }else {
                        Log.v("Error: ", "Unidentified Bug"); }
                } else {
                    Log.v("Error: ", "Unidentified Bug");
                }



            }
        }else
        {
            // No layer is touched when no style is chosen.
            Toast.makeText(owner.context, "Please Select A Style", Toast.LENGTH_SHORT).show();
        }
    }
}
