/*
 * Toggles CreateLogo.backImage between 0 and 180 degrees of rotation about the Y axis on each
 * click. It counts clicks in a one-element array that the panel creates, and restyles both flip
 * buttons (flip_h_change and flip_v_simple).
 */
package app.design;

import android.view.View;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

public class FlipVerticalClickListener implements View.OnClickListener{

    public final LogoDesignPanel owner;
    public final int[] clickCount;

    public FlipVerticalClickListener(LogoDesignPanel owner, int[] clickCount) {
        this.owner=owner;
        this.clickCount=clickCount;
    }
    @Override
    public void onClick(View v) {
        owner.flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_change);
        owner.flipVerticalButton.setBackgroundResource(R.drawable.flip_v_simple);
        clickCount[0]++;
        // An odd count flips the image and an even count restores it. The first click makes the
        // count 1 and sets 180; the second makes it 2 and sets 0.
        if(clickCount[0] %2==1){
            CreateLogo.backImage.setRotationY(180);
        }
        if(clickCount[0] %2==0){
            CreateLogo.backImage.setRotationY(0);
        }

    }
}
