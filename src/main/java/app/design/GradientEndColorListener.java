/*
 * Turns each pick on the second colour bar into a new gradient background for
 * CreateLogo.backImage, from owner.startColor to the picked colour. The owner's linear flag picks
 * a linear or a radial gradient. The radial path also needs owner.styleSelected. The end colour is
 * written to the shared owner panel on every pick, so later start-colour picks pair with it.
 */
package app.design;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.Toast;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Listener for the second gradient bar. Its colour becomes the gradient end colour, paired with
 * the start colour kept on the owner panel.
 */
public class GradientEndColorListener implements ColorSeekBar.OnColorChangeListener{

    /**
     * Shared state: endColor is written here, while startColor, linear, styleSelected and context
     * are only read.
     */
    public final LogoDesignPanel owner;

    public GradientEndColorListener(LogoDesignPanel owner) {
        this.owner=owner;
    }
    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {

        // Stored before branching, so the end colour is kept even when the radial path returns
        // early.
        owner.endColor=color;
        GradientDrawable gradientDrawable;
        if(owner.linear){
            if(CreateLogo.backImage!=null) {
                // Clears the old background, bitmap and resource so only the new gradient drawable
                // shows.
                CreateLogo.backImage.setBackground(null);
                CreateLogo.backImage.setImageBitmap(null);
                CreateLogo.backImage.setBackgroundResource(0);
            } else {
                Log.v("MSG: ", "Image is null");
            }
            gradientDrawable = new  GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            // The radius only affects radial gradients, so 400 has no visible effect on this
            // linear one.
            gradientDrawable.setGradientRadius(400);
            // With GradientDrawable's default top-to-bottom orientation, the start colour sits at
            // the top and the picked end colour at the bottom.
            gradientDrawable.setColors(new int[] { owner.startColor, owner.endColor });
        }
        else{
            // Radial mode needs a chosen style. Without one, a toast shows and the background is
            // left as it was.
            if(!owner.styleSelected){
                Toast.makeText(owner.context,"Please Select A Style",Toast.LENGTH_SHORT).show();
                return;
            }
            if(CreateLogo.backImage!=null) {
                CreateLogo.backImage.setBackground(null);
                CreateLogo.backImage.setImageBitmap(null);
                CreateLogo.backImage.setBackgroundResource(0);
            } else {
                Log.v("MSG: ", "Image is null");
            }
            gradientDrawable = new  GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);

            // Radius in pixels from the centre. Past it, the end colour fills the rest of the
            // image.
            gradientDrawable.setGradientRadius(650);

            // In a radial gradient the start colour is at the centre and the end colour is at the
            // radius.
            gradientDrawable.setColors(new int[] { owner.startColor, owner.endColor });
        }
        CreateLogo.backImage.setBackground(gradientDrawable);
        // Requests a redraw so the new gradient shows at once.
        CreateLogo.backImage.invalidate();
    }
}
