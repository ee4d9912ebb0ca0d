/*
 * Turns a color-bar pick into the start color of the background gradient and repaints the shared
 * background image with it. The gradient shape comes from flags on the shared LogoDesignPanel,
 * which the linear and radial button listeners set. The end color also comes from that panel. In
 * radial mode nothing is drawn until a style has been selected.
 */
package app.design;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.Toast;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class GradientColorListener implements ColorSeekBar.OnColorChangeListener {
  public final LogoDesignPanel controls;

  @Override
  public void onColorChangeListener(int position, int value, int color) {
    // Stored before any check, so a pick that is refused in radial mode is still used by the next
    // linear or radial button click.
    controls.startColor = color;
    GradientDrawable backDrawable;

    if (controls.linear){
      if (CreateLogo.backImage != null){
        CreateLogo.backImage.setBackground(null);
        CreateLogo.backImage.setImageBitmap(null);
        CreateLogo.backImage.setBackgroundResource(0);
      } else {
        Log.v("MSG: ", "Image is null");
      }
      backDrawable = new GradientDrawable();
      backDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
      backDrawable.setGradientRadius(400);
      backDrawable.setColors(new int[] {controls.startColor, controls.endColor});
      CreateLogo.backImage.setBackground(backDrawable);
      CreateLogo.backImage.invalidate();
    }else {
      // RadialGradientClickListener sets this true together with linear false, so this branch
      // draws once that button has been pressed.
      if (!controls.styleSelected){
        Toast.makeText(controls.context,"Please Select A Style",Toast.LENGTH_SHORT).show();
        return;
      }

      //Clear the current background
      if (CreateLogo.backImage != null){
        CreateLogo.backImage.setBackground(null);
        CreateLogo.backImage.setImageBitmap(null);
        CreateLogo.backImage.setBackgroundResource(0);
      } else {
        Log.v("MSG: ", "Image is null");
      }
      backDrawable = new GradientDrawable();
      backDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
      backDrawable.setGradientRadius(650);
      backDrawable.setColors(new int[] {controls.startColor, controls.endColor});
      CreateLogo.backImage.setBackground(backDrawable);
      CreateLogo.backImage.invalidate();
    }
  }

  public GradientColorListener(LogoDesignPanel controls) {
    this.controls = controls;
  }
}
