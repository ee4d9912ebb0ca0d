/*
 * Flips maskedLogo about the Y axis (rotationY) on each click for every LogoEditorView in
 * CreateLogo.stickerViewLayout whose bringToFrontButton is visible, using each layer's own offsetY
 * counter. StylePanel attaches it to flipHorizontalButton.
 */
package app.design;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import app.logo.editor.LogoEditorView;

public class FlipVerticalListener implements View.OnClickListener
{
    public final StylePanel owner;

    @Override public void onClick(View view) {

        // Mirror of FlipHorizontalListener's button swap, so the last-used flip button always
        // shows the other image.
        owner.flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_change);
        owner.flipVerticalButton.setBackgroundResource(R.drawable.flip_v_simple);


        for (int count = 0; count < CreateLogo.stickerViewLayout.getChildCount(); count++)
        {
            // get the child view
            View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
            if (nextChild instanceof LogoEditorView)
            {
                LogoEditorView editableView = (LogoEditorView) nextChild;
                if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {

                    //HORIZONTAL
                    editableView.offsetY++;

                    // Parity of offsetY decides the turn: an odd count after the increment rotates
                    // 0 to 180 degrees, an even one rotates back 180 to 0, so two clicks restore
                    // the layer.
                    if (editableView.offsetY%2==0)
                    {

                        // The fixed starting angle means a second click inside the 350 ms
                        // animation snaps to 180 before turning back.
                        ObjectAnimator animation = ObjectAnimator.ofFloat(editableView.maskedLogo, "rotationY", 180.0f, 0.0f);
                        animation.setDuration(350);
                        animation.start();

                    }
                    if (editableView.offsetY%2==1)
                    {
                        ObjectAnimator animation = ObjectAnimator.ofFloat(editableView.maskedLogo, "rotationY", 0.0f, 180.0f);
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

    public FlipVerticalListener(StylePanel owner) {
        this.owner = owner;
    }
}
