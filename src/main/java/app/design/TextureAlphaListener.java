package app.design;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.LogoEditorView;

/**
 * Sets the alpha of the background drawable on each LogoEditorView whose bringToFrontButton is
 * visible.
 */
public class TextureAlphaListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final StylePanel editor;


    public TextureAlphaListener(StylePanel stylePanel) {

        editor = stylePanel;
    }


    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int alpha, boolean fromUser) {

        int childCount = CreateLogo.stickerViewLayout.getChildCount();

        // Stored before the loop, so the value is kept even when no sticker is selected or none
        // has a background.
        StylePanel.overlayAlpha =alpha;

        for (int i2 = 0; i2 < childCount; i2++) {

            View childAt = CreateLogo.stickerViewLayout.getChildAt(i2);

            if (childAt instanceof LogoEditorView && ((LogoEditorView) childAt).bringToFrontButton.getVisibility() == View.VISIBLE) {

                LogoEditorView logoEditorView = (LogoEditorView) childAt;

                // Without a background, a toast is shown once for each selected sticker on every
                // slider change.
                if(logoEditorView.artImage.getBackground() != null){

                    logoEditorView.artImage.getBackground().setAlpha(alpha);
                }
                else
                {
                    Toast.makeText(editor.context,"Apply Texture First", Toast.LENGTH_SHORT).show();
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
