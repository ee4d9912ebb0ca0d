/*
 * Restyles the two flip buttons of the given ToolPanel, then mirrors each selected
 * EditableLogoView by animating its contentView around the Y axis. The flipCount kept on each logo
 * carries the state between clicks, so the direction of an animation depends on how many times
 * that logo has been flipped before.
 */
package app.design;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import app.logo.editor.EditableLogoView;

/**
 * Mirrors every EditableLogoView whose selectionFrame is visible. Each click flips them again, and
 * other children are only logged.
 */
public class FlipClickListener implements View.OnClickListener{

    /**
     * Panel whose flipHorizontalButton and flipVerticalButton are restyled on every click, even
     * when no logo is selected.
     */
    public final ToolPanel flipControls;

    @Override
    public void onClick(View option) {

        flipControls.flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_change);
        flipControls.flipVerticalButton.setBackgroundResource(R.drawable.flip_v_simple);

        int childcount = CreateLogo.stickerViewLayout.getChildCount();

        for (int i=0; i<childcount; i++){

            View thisChild =CreateLogo.stickerViewLayout.getChildAt(i);

            if(thisChild instanceof EditableLogoView && ((EditableLogoView) thisChild).selectionFrame.getVisibility()== View.VISIBLE){

                EditableLogoView thisLogo = (EditableLogoView) thisChild;

                // Example: a count of 0 becomes 1, which is odd, so the view turns from 0 to 180
                // degrees; the next click makes it 2 and turns it back from 180 to 0. A negative
                // count leaves a remainder of -1, and then neither animation runs.
                thisLogo.flipCount = thisLogo.flipCount+1;

                // Even count turns the logo back, odd count mirrors it
                if(thisLogo.flipCount%2==0){
                    ObjectAnimator hTorV = ObjectAnimator.ofFloat(thisLogo.contentView,"rotationY", 180f, 0f);
                    hTorV.setDuration(350);

                    hTorV.start();
                }

                if(thisLogo.flipCount%2==1){
                    ObjectAnimator vTorH = ObjectAnimator.ofFloat(thisLogo.contentView,"rotationY", 0f, 180f);
                    vTorH.setDuration(350);

                    vTorH.start();
                }

                thisLogo.contentView.invalidate();

            }else{
                Log.v("Error: ", "Unidentified Bug");
            }
        }
    }

    public FlipClickListener(ToolPanel menu) {

        flipControls = menu;
    }
}
