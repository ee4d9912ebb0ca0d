/*
 * Paints the shared CreateLogo.backImage with the color chosen on a ColorSeekBar. It first clears
 * the view's background drawable, image bitmap and background resource so nothing covers the plain
 * color. If backImage is null, it logs and returns.
 */
package app.design;

import android.util.Log;
import android.widget.ImageView;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class BackgroundColorListener implements ColorSeekBar.OnColorChangeListener {
    public BackgroundColorListener(LogoDesignPanel logoDesignPanel) {
    }

    @Override
    public void onColorChangeListener(int position, int value, int c) {
        ImageView backImageView = CreateLogo.backImage;
        if (backImageView != null) {
            backImageView.setBackground(null);
            CreateLogo.backImage.setImageBitmap(null);
            CreateLogo.backImage.setBackgroundResource(0);
        } else {
            Log.v("MSG: ", "Image is null");
            return;
        }
        CreateLogo.backImage.setBackgroundColor(c);
    }
}
