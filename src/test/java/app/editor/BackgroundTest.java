/*
 * Robolectric checks of CreateLogo's first screen and of its background tools. Each check builds
 * the editor, drives widgets by clicks and bar positions, and reads the results back from
 * CreateLogo's static views, such as backImage and maskedLayout. The first check opens the editor
 * as if a template had been tapped; the others go through Editor.open, which resets the shared
 * statics first. Network loads are waited for with TestHosts.await, while colour and gradient
 * changes are read right after the call that made them.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.TestHosts;
import app.templates.TemplateViewHolder;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor's start and its background panel. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Test
    public void opensSizedOnBackgroundsTabWithTemplateListsAndSixTabs() {
        TestHosts.online();
        // Set the way a tap in the template grid leaves them. Editor.open is not used here because
        // it clears the flag.
        TemplateViewHolder.selectedTemplate = "https://content.example/images/2.png";
        MainTemplates.useTemplateImage = true;
        CreateLogo a = Robolectric.buildActivity(CreateLogo.class).setup().get();
        int width = a.getResources().getDisplayMetrics().widthPixels;
        int height = a.getResources().getDisplayMetrics().heightPixels;
        RelativeLayout.LayoutParams canvas = (RelativeLayout.LayoutParams) a.stickerHolderLayout.getLayoutParams();
        // A 720 x 1480 screen: half the height plus 60 is wider than the screen.
        assertEquals(width, canvas.width);
        // On the 1480 px tall screen this is 740 + 60 = 800, which is more than the 720 px width.
        assertEquals(height / 2 + 60, canvas.height);
        // The flag is cleared during setup, so a later start of the editor opens without the
        // template.
        assertFalse(MainTemplates.useTemplateImage);
        // Waits for two results that arrive off the main thread: the template background and the
        // four entries of the template image list.
        TestHosts.await(() -> CreateLogo.backImage.getDrawable() != null && a.templateImageRv.getChildCount() == 4);
        Bitmap shown = ((BitmapDrawable) CreateLogo.backImage.getDrawable()).getBitmap();
        // Compares one pixel with the file the server sends, which shows the bitmap on screen is
        // that template and not some default.
        assertEquals(BitmapFactory.decodeFile("stubs/content/content.example/images/2.png").getPixel(5, 5),
                shown.getPixel(5, 5));
        // Read only after the wait, by which point the mask-shape list holds its 23 cells.
        assertEquals(23, a.templateShapesRv.getChildCount());
        assertEquals(View.VISIBLE, a.templatesHolderLayout.getVisibility());

        View[] tabs = {CreateLogo.logosButton, CreateLogo.shapesButton, CreateLogo.textButton,
                CreateLogo.threeDButton, CreateLogo.graphicsButton};
        View[] panels = {CreateLogo.logosCategoriesLayout, CreateLogo.shapesLoadingLayout,
                CreateLogo.editTextLayout, CreateLogo.threeDLayout, CreateLogo.createBackgroundLayout};
        // At start only the background panel, the last entry, is visible.
        assertEquals(Arrays.asList(panels[4]), shown(panels));
        // Tab i must show panel i and hide the other four. Comparing whole lists catches a click
        // that leaves two panels open.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            assertEquals(Arrays.asList(panels[i]), shown(panels));
        }
        CreateLogo.saveButton.performClick();
        // getLatestDialog returns the dialog shown most recently; finding savePNG in it shows it
        // is the save dialog.
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        assertTrue(save.findViewById(R.id.savePNG) != null);
    }

    /**
     * Keeps the panels in their given order, so the result compares directly with Arrays.asList of
     * the one expected panel.
     */
    private static List<View> shown(View[] panels) {
        List<View> out = new ArrayList<>();
        for (View p : panels) {
            if (p.getVisibility() == View.VISIBLE) {
                out.add(p);
            }
        }
        return out;
    }

    @Test
    public void aMaskShapeTapMasksTheCanvasWithThatShape() {
        CreateLogo a = Editor.open();
        a.colorsCard.performClick();
        // Position 100 paints the canvas white, so pixels the mask cuts away stand out as
        // transparent.
        a.backColorSb.setColorBarPosition(100);
        // The mask-shape list fills off the main thread, so its cells are waited for before index
        // 1 is tapped.
        TestHosts.await(() -> a.templateShapesRv.getChildCount() == 23);
        assertEquals(Color.WHITE, pixel(0, 0));
        a.templateShapesRv.getChildAt(1).findViewById(R.id.items).performClick();
        // After the shape at index 1 is applied, the corner has alpha 0, so the mask cuts away the
        // canvas outside the shape.
        assertEquals(0, Color.alpha(pixel(0, 0)));
        int w = CreateLogo.maskedLayout.getWidth();
        // The point (w/2, w/2) lies inside the shape and stays white; for example, a 720 px wide
        // layout is probed at (360, 360).
        assertEquals(Color.WHITE, pixel(w / 2, w / 2));
    }

    private static int pixel(int x, int y) {
        // A fresh ARGB_8888 bitmap keeps the alpha channel, so a masked-out pixel reads alpha 0.
        // Every probe pays for one full render of the layout.
        Bitmap b = Bitmap.createBitmap(CreateLogo.maskedLayout.getWidth(), CreateLogo.maskedLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        CreateLogo.maskedLayout.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void gradientLinearOrRadialFromTheTwoBarsAndRadialWithoutStyleToasts() {
        CreateLogo a = Editor.open();
        a.gradientCard.performClick();
        assertEquals(View.VISIBLE, a.gradientLayout.getVisibility());
        // Moving a colour bar before linear or radial is chosen only toasts, and the background
        // stays as it was.
        a.gradientColor1Sb.setColorBarPosition(0);
        assertEquals("Please Select A Style", ShadowToast.getTextOfLatestToast());
        assertFalse(CreateLogo.backImage.getBackground() instanceof GradientDrawable);

        a.linearGradientBtn.performClick();
        // Bar 1's position 0 was kept despite the toast, so the gradient runs from black (bar 1)
        // to white (bar 2).
        a.gradientColor2Sb.setColorBarPosition(100);
        GradientDrawable g = (GradientDrawable) CreateLogo.backImage.getBackground();
        assertEquals(GradientDrawable.LINEAR_GRADIENT, g.getGradientType());
        assertEquals(Arrays.toString(new int[] {Color.BLACK, Color.WHITE}), Arrays.toString(g.getColors()));
        // The foreground is a BitmapDrawable without a bitmap, so only the gradient behind it
        // shows.
        assertNull(((BitmapDrawable) CreateLogo.backImage.getDrawable()).getBitmap());

        // Choosing radial rebuilds the gradient at once with the same two colours; no bar has to
        // move.
        a.radialGradientBtn.performClick();
        g = (GradientDrawable) CreateLogo.backImage.getBackground();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, g.getGradientType());
        assertEquals(Arrays.toString(new int[] {Color.BLACK, Color.WHITE}), Arrays.toString(g.getColors()));
    }

    @Test
    public void colourBarPaintsTheBackground() {
        CreateLogo a = Editor.open();
        a.colorsCard.performClick();
        assertEquals(View.VISIBLE, a.colorLayout.getVisibility());
        a.backColorSb.setColorBarPosition(100);
        assertEquals(Color.WHITE, ((ColorDrawable) CreateLogo.backImage.getBackground()).getColor());
        // A solid colour also leaves the foreground without a bitmap, so the ColorDrawable behind
        // it shows.
        assertNull(((BitmapDrawable) CreateLogo.backImage.getDrawable()).getBitmap());
    }

    /** Also the flip parity: each button keeps its own count, a second click turns back. */
    @Test
    public void opacityBarAndFlips() {
        CreateLogo a = Editor.open();
        a.settingsCard.performClick();
        assertEquals(View.VISIBLE, a.settingsLayout.getVisibility());
        // The expected 0.2 is 51 / 255, the bar's progress taken over 255.
        a.backOpacitySb.setProgress(51);
        assertEquals(0.2f, CreateLogo.subItemHolderLayout.getAlpha(), 0.001f);

        // Vertical flips turn about X and horizontal flips about Y. Each axis toggles between 0
        // and 180 on its own, whatever the other axis holds.
        a.flipVerticalBtn.performClick();
        assertEquals(180f, CreateLogo.backImage.getRotationX(), 0f);
        a.flipHorizontalBtn.performClick();
        assertEquals(180f, CreateLogo.backImage.getRotationY(), 0f);
        assertEquals(180f, CreateLogo.backImage.getRotationX(), 0f);
        a.flipVerticalBtn.performClick();
        assertEquals(0f, CreateLogo.backImage.getRotationX(), 0f);
        assertEquals(180f, CreateLogo.backImage.getRotationY(), 0f);
        a.flipHorizontalBtn.performClick();
        assertEquals(0f, CreateLogo.backImage.getRotationY(), 0f);
    }
}
