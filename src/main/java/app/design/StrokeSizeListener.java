/*
 * Applies the stroke-size bar's value to each selected logo view and chooses a matching stroke
 * color: 0 for a size of 0, otherwise the color last saved by StrokeColorListener. The size goes
 * into a shared slot, which StrokeColorListener checks before it draws a color.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.EditableLogoView;

public class StrokeSizeListener implements DiscreteSeekBar.OnProgressChangeListener {
  public final int[] sizeHolder;
  public final ToolPanel panel;
  public final int[] colorHolder;


  public StrokeSizeListener(ToolPanel panel, int[] sizeHolder, int[] colorHolder) {
    this.panel = panel;
    this.sizeHolder = sizeHolder;
    this.colorHolder = colorHolder;
  }

  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

  }

  @Override
  public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    this.panel.fontIndex = value;
    sizeHolder[0] = value;

    int count = CreateLogo.stickerViewLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      View currentStickerLayer = CreateLogo.stickerViewLayout.getChildAt(i);
      if ((currentStickerLayer instanceof EditableLogoView)
              && ((EditableLogoView) currentStickerLayer).selectionFrame.getVisibility() == View.VISIBLE) {
        EditableLogoView view = ((EditableLogoView) currentStickerLayer);

        //Set Stroke Size
        view.setStrokeSize(value);
        if (value == 0 ){
          view.editText.resetStyle();
          view.editText.getPaint().setShader(null);
          view.setStrokeColor(0);
        }
        // A negative value matches neither branch, so only the size is set. Example: value 4 with
        // a saved red gives size 4 and a red stroke.
        if (value > 0 ){
          view.editText.resetStyle();
          view.editText.getPaint().setShader(null);
          view.setStrokeColor(colorHolder[0]);
        }

      } else {
        Log.v("Error: ", "Unidentified Bug");
      }
    }
  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

  }
}
