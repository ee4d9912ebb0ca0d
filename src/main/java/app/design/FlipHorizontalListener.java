/*
 * Turns each click into a flip of maskedLogo about the X axis (rotationX) for every LogoEditorView
 * in CreateLogo.stickerViewLayout whose bringToFrontButton is visible, keeping each layer's state
 * in its own offsetX counter. StylePanel attaches it to flipVerticalButton.
 */
package app.design;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import app.logo.editor.LogoEditorView;

public class FlipHorizontalListener implements View.OnClickListener
{
    public final StylePanel owner;

    @Override public void onClick(View view) {

        // The two flip button images are swapped on every click, whether or not any layer matches.
        owner.flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_simple);
        owner.flipVerticalButton.setBackgroundResource(R.drawable.flip_v_change);


        for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++)
        {
            // get the child view
            View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
            if (nextChild instanceof LogoEditorView)
            {
                LogoEditorView editableView = (LogoEditorView) nextChild;
                if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {

                    //VERTICAL
                    editableView.offsetX++;

                    // offsetX parity picks the direction: from an even count a click makes it odd
                    // and turns 0 to 180 degrees, the next makes it even and turns back 180 to 0.
                    if (editableView.offsetX%2==0)
                    {
                        // Starts from a fixed angle, not the view's current rotationX, so a click
                        // during the 350 ms run jumps to that angle.
                        ObjectAnimator animation = ObjectAnimator.ofFloat(editableView.maskedLogo, "rotationX", 180.0f, 0.0f);
                        animation.setDuration(350);
                        animation.start();

                    }
                    if (editableView.offsetX%2==1)
                    {
                        ObjectAnimator animation = ObjectAnimator.ofFloat(editableView.maskedLogo, "rotationX", 0.0f, 180.0f);
                        animation.setDuration(350);
                        animation.start();
                    }

                } else {
                    Log.v("Error: ","Unidentified Bug");
                }

            } else {
                Log.v("Error: ","Unidentified Bug");
            }

        }
    }

    public FlipHorizontalListener(StylePanel owner) {
        this.owner = owner;
    }
}
