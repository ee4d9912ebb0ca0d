/*
 * Applies the opacity bar's value as the alpha of the background drawable of each selected logo
 * view. It also records the value in an array slot shared with OpacityColorListener, which
 * reapplies it after changing a background color.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.EditableLogoView;

public class OpacitySeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
  public final int[] alphaHolder;
  public final ToolPanel panel;

  public OpacitySeekBarListener(ToolPanel panel, int[] alphaHolder) {
    this.panel = panel;
    this.alphaHolder = alphaHolder;
  }

  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

  }

  @Override
  public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    // Kept in the shared slot so that OpacityColorListener can set the same alpha after it changes
    // a background color.
    alphaHolder[0] = panel.opacitySeekBar.getProgress();

    int count = CreateLogo.stickerViewLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      View currentStickerLayer = CreateLogo.stickerViewLayout.getChildAt(i);
      // Selected views are those whose selection frame is visible; other children are skipped.
      if ((currentStickerLayer instanceof EditableLogoView)
              && ((EditableLogoView) currentStickerLayer).selectionFrame.getVisibility() == View.VISIBLE) {
        EditableLogoView view = ((EditableLogoView) currentStickerLayer);
        view.backgroundView.getBackground().setAlpha(value);
      } else {
        Log.v("Error: ", "Unidentified Bug");
      }
    }
  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

  }
}
