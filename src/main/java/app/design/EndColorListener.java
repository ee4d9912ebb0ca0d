/*
 * Rebuilds the gradient background of each LogoEditorView in CreateLogo.stickerViewLayout whose
 * bringToFrontButton is visible whenever the end color bar moves. The color is saved on the owning
 * StylePanel, paired with its startColor, and drawn as a linear or radial GradientDrawable
 * depending on which style flag is true. Alpha comes from alphaArray[0], the one-element array
 * StylePanel also hands to the other gradient listeners.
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

public class EndColorListener implements ColorSeekBar.OnColorChangeListener
{
    public final StylePanel owner;
    /**
     * Read on every color change rather than copied, so whatever the shared element holds at that
     * moment is used.
     */
    public final int[] alphaArray;

    public EndColorListener(StylePanel owner, int[] alphaArray) {
        this.owner = owner;
        this.alphaArray = alphaArray;
    }

    @Override public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        // Saved before the style check, so a color picked while no style is chosen still feeds the
        // next gradient StartColorListener builds.
        owner.endColor=color;
        // linearSelected is tested first, so if both flags were true the linear branch would run
        // and the radial one would not.
        if (owner.linearSelected) {
            for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++) {
                // get the child view
                View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
                if  (nextChild instanceof LogoEditorView) {
                    LogoEditorView editableView = (LogoEditorView) nextChild;
                    if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {


                        // Only when a background exists are the image resource and background
                        // cleared; if it is already null, the layer's image stays and the gradient
                        // is laid behind it.
                        if (editableView.artImage.getBackground() != null) {
                            editableView.artImage.setBackground(null);
                            editableView.artImage.setBackgroundColor(Color.TRANSPARENT);
                            editableView.artImage.setImageResource(0);
                        } else {
                            Log.v("MSG: ", "Already Null");
                        }

                        GradientDrawable gradient = new GradientDrawable();
                        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        // GradientDrawable applies the radius only to radial gradients; the linear
                        // one ignores it.
                        gradient.setGradientRadius(400f);
                        gradient.setColors(new int[]{owner.startColor, owner.endColor});
                        editableView.artImage.setBackground(gradient);
                        // Alpha is set on the drawable after it is attached; with the launch value
                        // 150 the gradient draws at 150/255, about 59% opacity.
                        editableView.artImage.getBackground().setAlpha(alphaArray[0]);
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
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
                        // Radius is in pixels from the drawable's centre, so the end color is
                        // reached 450 px out.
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
            // Neither flag set: no layer changes, only a short toast is shown.
            Toast.makeText(owner.context, "Please Select A Style", Toast.LENGTH_SHORT).show();
        }
    }
}
