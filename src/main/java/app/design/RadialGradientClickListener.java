/*
 * Switches the background to a radial gradient when its button is tapped. It swaps the two
 * buttons' images to mark radial as chosen and clears the linear flag on the shared
 * LogoDesignPanel. It then repaints the background image from the panel's start and end colors.
 */
package app.design;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

public class RadialGradientClickListener implements View.OnClickListener {
  public final LogoDesignPanel controls;

  @Override
  public void onClick(View v) {
    controls.firstButton.setBackgroundResource(R.drawable.linear_simple);
    controls.secondButton.setBackgroundResource(R.drawable.radia_change);
    controls.linear = false;
    // Setting this is what lets GradientColorListener's radial branch draw instead of showing its
    // style toast.
    controls.styleSelected = true;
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
    gdDefaultTop.setGradientType(GradientDrawable.RADIAL_GRADIENT);
    // Same 650 radius as GradientColorListener's radial branch, so a later color pick keeps the
    // same shape.
    gdDefaultTop.setGradientRadius(650);
    gdDefaultTop.setColors(new int[] {controls.startColor, controls.endColor});
    backDrawable = gdDefaultTop;
    CreateLogo.backImage.setBackground(backDrawable);
    CreateLogo.backImage.invalidate();
  }

  public RadialGradientClickListener(LogoDesignPanel controls) {
    this.controls = controls;
  }
}
