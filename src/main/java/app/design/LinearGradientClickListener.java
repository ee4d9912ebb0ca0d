/*
 * Switches the background to a linear gradient when its button is tapped. It swaps the two
 * buttons' images to mark linear as chosen and records the mode on the shared LogoDesignPanel. It
 * then repaints the background image from the panel's current start and end colors. Later picks in
 * GradientColorListener take the linear branch because of the flag set here.
 */
package app.design;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

public class LinearGradientClickListener implements View.OnClickListener {
  public final LogoDesignPanel controls;

  @Override
  public void onClick(View v) {
    controls.firstButton.setBackgroundResource(R.drawable.linear_change);
    controls.secondButton.setBackgroundResource(R.drawable.radia_simple);
    controls.linear = true;
    // Cleared here; the radial button listener sets it true again.
    controls.styleSelected = false;
    Drawable backDrawable = null;

    //Clear the current background
    if (CreateLogo.backImage != null){
      CreateLogo.backImage.setBackground(null);
      CreateLogo.backImage.setImageBitmap(null);
      CreateLogo.backImage.setBackgroundResource(0);
    } else {
      Log.v("MSG: ", "Image is null");
    }
    GradientDrawable gdDefaultTop = new GradientDrawable();
    gdDefaultTop.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    gdDefaultTop.setGradientRadius(400);
    gdDefaultTop.setColors(new int[] {controls.startColor, controls.endColor});
    backDrawable = gdDefaultTop;
    CreateLogo.backImage.setBackground(backDrawable);
    CreateLogo.backImage.invalidate();
  }

  public LinearGradientClickListener(LogoDesignPanel controls) {
    this.controls = controls;
  }

}
