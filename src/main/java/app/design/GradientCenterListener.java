package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.logo.editor.EditableLogoView;

public class GradientCenterListener implements ColorSeekBar.OnColorChangeListener {

  public GradientCenterListener(ToolPanel toolPanel) {
  }

  /**
   * Applies the picked color as the gradient of the selected logo views.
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
      if ((currentStickerLayer instanceof EditableLogoView) &&
          ((EditableLogoView) currentStickerLayer).selectionFrame.getVisibility() == View.VISIBLE) {
        EditableLogoView view = ((EditableLogoView) currentStickerLayer);
        // Centre and bottom get the same colour, so both stops match.
        view.setGradientCenter(color);
        view.setGradientBottom(color);
      } else {
        // Unselected logos and other children also log here, not only real errors.
        Log.v("Error: ", "Unidentified Bug");
      }
    }
  }
}
