/*
 * Handles the linear-gradient button. It records linear as the chosen kind on the shared
 * StylePanel and swaps the two buttons' images to match. It then walks
 * CreateLogo.stickerViewLayout and gives every image sticker whose bringToFrontButton is visible a
 * fresh linear gradient background. The colours are read from the panel and the alpha from
 * colorValues[0], both at click time, so whatever was set before the click is used.
 */
package app.design;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import app.logo.editor.LogoEditorView;

/**
 * Replaces the background of each selected LogoEditorView with a linear gradient from
 * editor.startColor to editor.endColor.
 */
public class StickerLinearGradientClickListener implements View.OnClickListener{

    public final StylePanel editor;
    /**
     * The caller's array, not a copy. Only element 0 is read, on each click, so a later write to
     * it applies to the next click.
     */
    public final int[] colorValues;

    @Override
    public void onClick(View view) {

        // resetAlphaButton shows the linear choice as active and resetColorButton shows the radial
        // one as inactive.
        editor.resetAlphaButton.setBackgroundResource(R.drawable.linear_change);
        editor.resetColorButton.setBackgroundResource(R.drawable.radia_simple);

        // Set before the loop, so the selection changes even when no sticker is selected.
        editor.linearSelected=true;
        editor.radialSelected=false;

        // The child count is read once. The loop only changes backgrounds and never adds or
        // removes children.
        int childcount= CreateLogo.stickerViewLayout.getChildCount();

        for (int i=0; i<childcount; i++){

            View thisChild =CreateLogo.stickerViewLayout.getChildAt(i);

            // thisLogo is assigned inside the condition and is non-null only in the true branch.
            LogoEditorView thisLogo = null;

            // A visible bringToFrontButton is the test for a selected image sticker. Every other
            // child, text stickers included, falls to the log branch.
            if(thisChild instanceof LogoEditorView && (thisLogo=(LogoEditorView) thisChild).bringToFrontButton.getVisibility() == View.VISIBLE){

                // The old background and image are removed so that only the gradient remains
                // visible.
                if(thisLogo.artImage.getBackground() != null){
                    thisLogo.artImage.setBackground(null);
                    thisLogo.artImage.setBackgroundColor(Color.TRANSPARENT);
                    // Resource id 0 clears the image, so no bitmap covers the gradient.
                    thisLogo.artImage.setImageResource(0);

                }else{
                    Log.v("MSG: " , "Already Null");
                }

                // A new drawable on every click, so no state carries over from an earlier
                // gradient.
                final GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                // The radius applies only to radial gradients and has no effect on this linear
                // type.
                gradientDrawable.setGradientRadius(400f);
                // With the default top-to-bottom orientation, startColor sits at the top and
                // endColor at the bottom.
                gradientDrawable.setColors(new int[]{editor.startColor, editor.endColor});
                thisLogo.artImage.setBackground(gradientDrawable);

                // Applied after setBackground, because the new drawable starts opaque.
                // colorValues[0] carries the last stored alpha.
                thisLogo.artImage.getBackground().setAlpha(colorValues[0]);


            }else{
                Log.v("Error: ", "Unidentified Bug");
            }
        }
    }

    public StickerLinearGradientClickListener(StylePanel stylePanel, int[] colorData) {

        editor = stylePanel;
        colorValues=colorData;

    }
}
