/*
 * Maps the texture-density bar onto the target density of the chosen background texture. It warns
 * the user when no texture has been chosen yet.
 */
package app.design;

import android.widget.Toast;

import app.elrora.OnlineImageViewHolder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextureDensityListener implements DiscreteSeekBar.OnProgressChangeListener {
  public final LogoDesignPanel controls;

  public TextureDensityListener(LogoDesignPanel controls) {
    this.controls = controls;
  }

  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

  }

  @Override
  public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    //Invert the value: a higher progress gives a lower density
    value = 101 - value;
    // Example: progress 1 gives density 100, and progress 100 gives density 1.
    if (OnlineImageViewHolder.backgroundTexture != null) {
      OnlineImageViewHolder.backgroundTexture.setTargetDensity(value);
    } else {
      // The value is not stored, so it must be set again after a texture is chosen.
      Toast.makeText(controls.context, "Please Select A Texture First", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

  }
}
