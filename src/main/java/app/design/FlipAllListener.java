/*
 * Flips every selected sticker on the logo canvas about its horizontal axis by animating rotationX
 * of its content view, alternating between 0 and 180 degrees on successive clicks. Each click
 * walks all children of the shared CreateLogo.stickerViewLayout, counts clicks per sticker in
 * verticalFlipCount, and updates the two flip button images held by the ToolPanel.
 */
package app.design;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import app.logo.editor.EditableLogoView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

public class FlipAllListener implements View.OnClickListener {
    public final ToolPanel toolPanel;

    public FlipAllListener(ToolPanel toolPanel) {
        this.toolPanel = toolPanel;
    }

    @Override
    public void onClick(View v) {
        // Shows the changed image on the vertical button and the plain one on the horizontal
        // button; ToolPanel's seventh tab sets both back to plain.
        toolPanel.flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_simple);
        toolPanel.flipVerticalButton.setBackgroundResource(R.drawable.flip_v_change);

        int count = CreateLogo.stickerViewLayout.getChildCount();

        for (int i = 0; i < count; i++) {
            // A child that is not an EditableLogoView, or whose frame is hidden, only produces a
            // verbose log entry.
            View view = CreateLogo.stickerViewLayout.getChildAt(i);

            // only stickers whose selection frame is shown get flipped
            if (view instanceof EditableLogoView
                    && ((EditableLogoView) view).selectionFrame.getVisibility() == View.VISIBLE) {
                final EditableLogoView sticker =
                        (EditableLogoView) view;
                sticker.verticalFlipCount++;

                // Parity decides direction: the first click makes verticalFlipCount 1 and turns 0 to
                // 180 degrees, the second makes it 2 and turns back, each over 350 ms.
                if (sticker.verticalFlipCount % 2 == 0) {
                    ObjectAnimator animation = ObjectAnimator.ofFloat(sticker.contentView, "rotationX", 180f, 0.0f);
                    animation.setDuration(350);
                    animation.start();
                }
                if (sticker.verticalFlipCount % 2 == 1) {
                    ObjectAnimator animation = ObjectAnimator.ofFloat(sticker.contentView, "rotationX", 0.0f, 180f);
                    animation.setDuration(350);
                    animation.start();


                }

                // Requests a redraw of the content view; the animators started above run on their
                // own.
                sticker.contentView.invalidate();
            } else
                Log.v("Error: ", "Unidentified Bug");
        }
    }
}
