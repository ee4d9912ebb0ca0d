/*
 * Robolectric checks of one logo sticker and of the logo style panel. Each check opens the editor
 * through Editor.open and adds the first shape, which becomes the selected sticker. It then drags
 * the sticker's handles or moves the panel's bars and reads the result from the sticker's views:
 * layout params, rotation, backgrounds, alpha and the 3D animation on maskedLogo. Flips are
 * animated, so the looper is advanced before they are read.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import app.layers.LayerAdapter;
import app.logo.editor.LogoEditorView;
import app.logo.editor.Rotate3DAnimation;

import com.BelroRix.LogoMakerPro.CreateLogo;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A logo sticker and the logo style panel. */
@RunWith(RobolectricTestRunner.class)
public class LogoStickerTest {

    @Test
    public void handlesMoveResizeZoomRotateCloseAndATouchOnTheArtOpensTheEditPanel() {
        CreateLogo a = Editor.open();
        LogoEditorView s = Editor.addShape(a, 0);
        assertEquals(1, LayerAdapter.items.size());
        // The graphics tab opens the background panel; the touch on the art below then switches to
        // the edit panel.
        CreateLogo.graphicsButton.performClick();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) s.getLayoutParams();
        int w = s.getWidth(), h = s.getHeight();

        // The finger moves (30, 40), from (100, 100) to (130, 140), so the margins move from 0 to
        // 30 and 40.
        Editor.drag(s.artImage, 100, 100, 130, 140);
        assertEquals(View.VISIBLE, CreateLogo.editLogoLayout.getVisibility());
        assertEquals(View.GONE, CreateLogo.createBackgroundLayout.getVisibility());
        assertEquals(30, p.leftMargin);
        assertEquals(40, p.topMargin);

        // This handle resizes: a drag 50 px to the right adds 50 to the width and leaves the
        // height alone.
        Editor.drag(s.bringToFrontButton, 0, 0, 50, 0);
        assertEquals(w + 50, p.width);
        assertEquals(h, p.height);
        // Idle so the new size is laid out before the next gesture reads it.
        ShadowLooper.idleMainLooper();

        // Zoom, 40 px to the right: w + 50 + 40 = w + 90. The next drag, 40 px down, adds 40 to
        // the height only. Each check allows 1 px for rounding.
        Editor.drag(s.zoomButton, 0, 0, 40, 0);
        assertEquals(w + 90, p.width, 1);
        assertEquals(h, p.height, 1);
        ShadowLooper.idleMainLooper();
        Editor.drag(s.zoomButton, 0, 0, 0, 40);
        assertEquals(w + 90, p.width, 1);
        assertEquals(h + 40, p.height, 1);
        ShadowLooper.idleMainLooper();

        int[] at = new int[2];
        CreateLogo.stickerViewLayout.getLocationOnScreen(at);
        int cx = at[0] + p.leftMargin + s.getWidth() / 2, cy = at[1] + p.topMargin + s.getHeight() / 2;
        // The drag runs from 100 px right of the centre to 100 px below it, so the angle about the
        // centre goes from 0° to 90°.
        Editor.drag(s.rotateButton, cx + 100, cy, cx, cy + 100);
        assertEquals(90f, s.getRotation(), 0f);

        // Close removes both the view and its layer row.
        s.closeButton.performClick();
        assertEquals(0, CreateLogo.stickerViewLayout.getChildCount());
        assertEquals(0, LayerAdapter.items.size());
    }

    @Test
    public void drawableAlphaBarSetsTheArtAlpha() {
        CreateLogo a = Editor.open();
        LogoEditorView s = Editor.addShape(a, 0);
        // Progress 100 ends up as an image alpha of 100; the bar value is not rescaled.
        a.logoOverlayOpacitySb.setProgress(100);
        assertEquals(100, s.artImage.getImageAlpha());
    }

    @Test
    public void gradientLinearRadialColoursAlphaAndItsToasts() {
        CreateLogo a = Editor.open();
        LogoEditorView s = Editor.addShape(a, 0);
        a.logoGradientCard.performClick();
        assertEquals(View.VISIBLE, a.logoGradientLayout.getVisibility());
        // With no gradient yet, the alpha bar only toasts. Its 200 is still kept and used once a
        // gradient is built.
        a.logoGradientOpacitySb.setProgress(200);
        assertEquals("Apply Gradient First", ShadowToast.getTextOfLatestToast());
        // A colour bar with no style chosen toasts and leaves the art background null.
        a.logoGradientColor1Sb.setColorBarPosition(0);
        assertEquals("Please Select A Style", ShadowToast.getTextOfLatestToast());
        assertNull(s.artImage.getBackground());

        a.logoLinearGradientBtn.performClick();
        a.logoGradientColor2Sb.setColorBarPosition(100);
        GradientDrawable g = (GradientDrawable) s.artImage.getBackground();
        assertEquals(GradientDrawable.LINEAR_GRADIENT, g.getGradientType());
        assertEquals(Arrays.toString(new int[] {Color.BLACK, Color.WHITE}), Arrays.toString(g.getColors()));
        assertEquals(200, g.getAlpha());

        a.logoRadialGradientBtn.performClick();
        // After switching to radial, the alpha bar rebuilds with the same colours and alpha 90.
        a.logoGradientOpacitySb.setProgress(90);
        g = (GradientDrawable) s.artImage.getBackground();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, g.getGradientType());
        assertEquals(Arrays.toString(new int[] {Color.BLACK, Color.WHITE}), Arrays.toString(g.getColors()));
        assertEquals(90, g.getAlpha());
    }

    @Test
    public void colourBarPaintsTheLogoAndResetClearsIt() {
        CreateLogo a = Editor.open();
        LogoEditorView s = Editor.addShape(a, 0);
        a.logoColorsCard.performClick();
        assertEquals(View.VISIBLE, a.logoColorLayout.getVisibility());
        a.logoColorSb.setColorBarPosition(100);
        assertEquals(Color.WHITE, ((ColorDrawable) s.artImage.getBackground()).getColor());

        // Reset leaves a transparent ColorDrawable and no art bitmap; either a null drawable or
        // one without a bitmap passes.
        a.logoResetCard.performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) s.artImage.getBackground()).getColor());
        Drawable art = s.artImage.getDrawable();
        assertTrue(art == null || ((BitmapDrawable) art).getBitmap() == null);
    }

    @Test
    public void flipsTurnTheLogoAndBackAndOpacityBarFadesIt() {
        CreateLogo a = Editor.open();
        LogoEditorView s = Editor.addShape(a, 0);
        a.logoSettingsCard.performClick();
        assertEquals(View.VISIBLE, a.logoSettingsLayout.getVisibility());
        // Every flip runs an animation; 400 ms of looper time lets it end before the rotation is
        // read.
        a.logoFlipVerticalBtn.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(180f, s.maskedLogo.getRotationX(), 0f);
        a.logoFlipHorizontalBtn.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(180f, s.maskedLogo.getRotationY(), 0f);
        a.logoFlipVerticalBtn.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0f, s.maskedLogo.getRotationX(), 0f);
        assertEquals(180f, s.maskedLogo.getRotationY(), 0f);

        // 51 / 255 = 0.2, the same scaling as the background opacity bar.
        a.logoOpacitySb.setProgress(51);
        assertEquals(0.2f, s.maskedLogo.getAlpha(), 0.001f);
    }

    @Test
    public void threeDBarsTurnTheSelectedLogo() {
        CreateLogo a = Editor.open();
        LogoEditorView s = Editor.addShape(a, 0);
        CreateLogo.threeDButton.performClick();
        assertEquals(View.VISIBLE, CreateLogo.threeDLayout.getVisibility());
        a.rotationXSb.setProgress(30);
        a.rotationYSb.setProgress(45);
        a.rotationZSb.setProgress(60);
        // Each bar sets one axis on the Rotate3DAnimation of maskedLogo. The current animation
        // holds all three targets, so moving one bar keeps the other two.
        Rotate3DAnimation pose = (Rotate3DAnimation) s.maskedLogo.getAnimation();
        assertEquals(Arrays.asList(30f, 45f, 60f), Arrays.asList(pose.toX, pose.toY, pose.toZ));
        // fillAfter keeps the end pose once the animation has stopped.
        assertTrue(pose.getFillAfter());
    }
}
