/*
 * Handles the radial-gradient button, the counterpart of the linear one. It sets radialSelected on
 * the shared StylePanel, clears linearSelected and swaps the button images. Each image sticker
 * whose bringToFrontButton is visible gets a new radial gradient from startColor to endColor. The
 * alpha stored in colorValues[0] is then applied, so the opacity chosen earlier survives the
 * change of gradient.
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
 * Replaces the background of each selected LogoEditorView with a radial gradient from
 * editor.startColor at the center to editor.endColor.
 */
public class StickerRadialGradientClickListener implements View.OnClickListener{

    public final StylePanel editor;
    /**
     * The array passed by the creator, read at index 0 on every click, so the latest stored alpha
     * is used.
     */
    public final int[] colorValues;


    @Override
    public void onClick(View rview) {

        // Set before the loop, so the selection changes even when no sticker is selected.
        editor.linearSelected=false;
        editor.radialSelected=true;

        // resetColorButton shows the radial choice as active and resetAlphaButton shows the linear
        // one as inactive.
        editor.resetAlphaButton.setBackgroundResource(R.drawable.linear_simple);
        editor.resetColorButton.setBackgroundResource(R.drawable.radia_change);

        // Counted once before the loop. Only backgrounds change inside it, so the count stays
        // right.
        int childcount= CreateLogo.stickerViewLayout.getChildCount();

        for (int i=0; i<childcount; i++){

            View thisChild =CreateLogo.stickerViewLayout.getChildAt(i);

            // thisLogo is assigned inside the condition and is non-null only in the true branch.
            LogoEditorView thisLogo = null;

            // Only image stickers showing their bringToFrontButton are treated as selected. Other
            // children are logged and skipped.
            if(thisChild instanceof LogoEditorView && (thisLogo=(LogoEditorView) thisChild).bringToFrontButton.getVisibility() == View.VISIBLE){

                // The old background and image are removed so that only the gradient remains
                // visible.
                if(thisLogo.artImage.getBackground() != null){

                    thisLogo.artImage.setBackground(null);
                    thisLogo.artImage.setBackgroundColor(Color.TRANSPARENT);
                    // Clearing the image resource with 0 keeps any bitmap from being drawn over
                    // the gradient.
                    thisLogo.artImage.setImageResource(0);

                }else{

                    Log.v("MSG: " , "Already Null");
                }

                // A new drawable on every click, so no state carries over from an earlier
                // gradient.
                final GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                // Radius in pixels. Past it the end color fills the rest of the view.
                gradientDrawable.setGradientRadius(450f);
                // Radial order: startColor at the centre, blending to endColor at 450 px.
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

    public StickerRadialGradientClickListener(StylePanel stylePanel, int[] colorData) {

        editor = stylePanel;
        colorValues=colorData;
    }
}
