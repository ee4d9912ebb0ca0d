/*
 * Applies a picked stroke color to each selected logo view, using the stroke size last set by
 * StrokeSizeListener through a shared one-slot array. The color is saved in another shared slot,
 * which StrokeSizeListener reads back.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.logo.editor.EditableLogoView;

public class StrokeColorListener implements ColorSeekBar.OnColorChangeListener {
  public final int[] colorHolder;
  public final int[] sizeHolder;


  public StrokeColorListener(ToolPanel toolPanel, int[] colorHolder, int[] sizeHolder) {
    this.colorHolder = colorHolder;
    this.sizeHolder = sizeHolder;
  }

  /**
   * Applies the picked color as the stroke of the selected logo views.
   *
   * @param position Position on the color bar
   * @param value    Position on the alpha bar
   * @param color    Picked color
   */
  @Override
  public void onColorChangeListener(int position, int value, int color) {
    int count = CreateLogo.stickerViewLayout.getChildCount();
    // Saved before the loop, so the color is kept even when no view is selected or the size is 0.
    colorHolder[0] = color;

    for (int i = 0; i < count; i++) {
      View currentStickerLayer = CreateLogo.stickerViewLayout.getChildAt(i);
      if (currentStickerLayer instanceof EditableLogoView) {
        EditableLogoView logoView = ((EditableLogoView) currentStickerLayer);
        if (logoView.selectionFrame.getVisibility() == View.VISIBLE) {
          // A size of 0 means no stroke: the text style and paint shader are reset and 0 is passed
          // as the stroke color. The pick then stays hidden until StrokeSizeListener gets a size
          // above 0 and applies this saved color.
          if (sizeHolder[0] == 0 ){
            logoView.editText.resetStyle();
            logoView.editText.getPaint().setShader(null);
            logoView.setStrokeColor(0);
          }else {
            logoView.setStrokeColor(color);
            logoView.setStrokeSize(sizeHolder[0]);
          }
        }else {
          Log.v("Error: ", "Unidentified Bug");
        }
      } else {
        Log.v("Error: ", "Unidentified Bug");
      }
    }
  }
}
