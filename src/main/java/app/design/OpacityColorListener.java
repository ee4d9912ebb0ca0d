package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.logo.editor.EditableLogoView;

public class OpacityColorListener implements ColorSeekBar.OnColorChangeListener {
  public final int[] alphaHolder;

  public OpacityColorListener(ToolPanel toolPanel, int[] alphaHolder) {
    this.alphaHolder = alphaHolder;
  }

  /**
   * Applies the picked color as the background of the selected logo views.
   *
   * @param position Position on the color bar
   * @param value    Position on the alpha bar
   * @param color    Picked color
   */
  @Override
  public void onColorChangeListener(int position, int value, int color) {
    // Only EditableLogoView children whose selection frame is visible count as selected.
    int count = CreateLogo.stickerViewLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      View currentStickerLayer = CreateLogo.stickerViewLayout.getChildAt(i);
      if ((currentStickerLayer instanceof EditableLogoView) && ((EditableLogoView) currentStickerLayer).selectionFrame.getVisibility() == View.VISIBLE) {
        EditableLogoView view = ((EditableLogoView) currentStickerLayer);
        // Sets the colour first, then reapplies the opacity bar's alpha so the opacity holds.
        view.backgroundView.setBackgroundColor(color);
        view.backgroundView.getBackground().setAlpha(alphaHolder[0]);
      } else {
        // Unselected logos also log here, not only real errors.
        Log.v("Error: ", "Unidentified Bug");
      }
    }
  }
}
