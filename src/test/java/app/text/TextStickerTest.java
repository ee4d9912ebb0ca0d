/*
 * Robolectric tests that drive the CreateLogo editor through its text tab. Each test builds a
 * fresh activity, adds a text sticker, moves a colour or discrete seek bar or clicks a button,
 * then reads the result back from the sticker's EditText, its background view or its content view.
 * Expected colours are never written as numbers: colorAt asks a separate ColorSeekBar which colour
 * it reports at the same position, so the tests follow the bar's palette. The static state that
 * CreateLogo reads and writes is cleared before each activity is built.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestHosts;
import app.layers.LayerAdapter;
import app.logo.editor.EditableLogoView;
import app.logo.editor.Rotate3DAnimation;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


/** The text tab's sticker and the text tools as CreateLogo wires them. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    /**
     * The editor under test, rebuilt for every test; the sticker layout and textEditor it fills
     * are static on CreateLogo, so the tests reach them through the class.
     */
    private CreateLogo activity;

    @Before
    public void start() {
        // LayerAdapter.items is static and outlives each activity, so rows left by an earlier test
        // would break the row counts asserted below.
        LayerAdapter.items.clear();
        // Clearing the static ad manager keeps one left by another test from being used while
        // CreateLogo starts.
        MainActivity.adManager = null;
        // Resetting the static counter makes each test's sticker ids start from the same value.
        CreateLogo.viewIdCounter = 0;
        // setup runs create, start, resume and visible, so the layout is attached before
        // findViewById is used.
        activity = Robolectric.buildActivity(CreateLogo.class).setup().get();
    }

    /** Taps the text tab, types text into the new sticker (so clearing keeps it) and lays it out. */
    private EditableLogoView addText(String text) {
        activity.findViewById(R.id.btn_Text).performClick();
        // The click stores the new sticker in the static CreateLogo.textEditor, so reading it
        // right after the click picks up this sticker.
        EditableLogoView sticker = CreateLogo.textEditor;
        sticker.editText.setText(text);
        // Running the posted work lays the sticker out, so it has a width and height before a test
        // measures or draws it.
        ShadowLooper.idleMainLooper();
        return sticker;
    }

    /**
     * The return type is inferred at the call site, so an id of the wrong view type fails there
     * with a ClassCastException.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** The colour a colour bar reports at a position. */
    private int colorAt(int position) {
        // A one-element array lets the lambda write the colour back to this method.
        int[] color = new int[1];
        // The bar is new and unattached, so only the colour for this position reaches the
        // listener; if the listener is not called inside setColorBarPosition, the result stays 0.
        ColorSeekBar bar = new ColorSeekBar(activity);
        bar.setOnColorChangeListener((p, a, c) -> color[0] = c);
        bar.setColorBarPosition(position);
        return color[0];
    }

    /**
     * Compares the four 8-bit channels separately, allowing up to 8 per channel. With expected
     * 0xFF102030 and actual 0xFF122636, the channels differ by 6, 6, 2 and 0, so the check passes.
     */
    private static void assertClose(int expected, int actual) {
        // Shifts of 0, 8, 16 and 24 pick blue, green, red and alpha from an ARGB int; the unsigned
        // shift keeps alpha from sign-extending.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 8);
        }
    }

    @Test
    public void textTabAddsStickerAndLayerRowAndEmptyTextGoesOnClear() {
        activity.findViewById(R.id.btn_Text).performClick();
        EditableLogoView sticker = CreateLogo.textEditor;
        // The new sticker is the first child of the static sticker layout.
        assertSame(sticker, CreateLogo.stickerViewLayout.getChildAt(0));
        // A freshly added sticker is selected.
        assertEquals(View.VISIBLE, sticker.selectionFrame.getVisibility());

        view(R.id.mLayersButton).performClick();
        // Idling lets the RecyclerView bind its rows before they are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView layers = view(R.id.layerRv);
        assertEquals(1, layers.getChildCount());
        // A text sticker's row shows "Text", and its layerText shows the sticker's id.
        assertEquals("Text", ((TextView) layers.getChildAt(0).findViewById(R.id.stickerText)).getText().toString());
        assertEquals(String.valueOf(sticker.getId()),
                ((TextView) layers.getChildAt(0).findViewById(R.id.layerText)).getText().toString());

        // A tap on the canvas clears the selection: the empty text goes, with its row.
        CreateLogo.stickerViewLayout.performClick();
        // The sticker had no text, so both the sticker and its row are removed.
        assertEquals(0, CreateLogo.stickerViewLayout.getChildCount());
        assertEquals(0, LayerAdapter.items.size());

        // Beside a kept text, only the empty one's row goes.
        EditableLogoView kept = addText("Logo");
        // The second sticker is left empty.
        activity.findViewById(R.id.btn_Text).performClick();
        CreateLogo.stickerViewLayout.performClick();
        assertEquals(1, CreateLogo.stickerViewLayout.getChildCount());
        assertEquals(1, LayerAdapter.items.size());
        // The remaining row is matched to the kept sticker by id.
        assertEquals(kept.getId(), LayerAdapter.items.get(0).id);
    }

    @Test
    public void fontTapSetsTypeface() {
        EditableLogoView sticker = addText("Logo");
        // The width of "Logo" in the starting typeface, kept so the change can be checked.
        float before = sticker.editText.getPaint().measureText("Logo");
        RecyclerView fonts = view(R.id.fontHolderRv);
        // All 99 font rows are bound, so any of them can be reached by index.
        assertEquals(99, fonts.getChildCount());
        TextView sample = fonts.getChildAt(1).findViewById(R.id.fontSample);
        // A finger down and up on the sample, dispatched at its place on the screen.
        int[] at = new int[2];
        sample.getLocationOnScreen(at);
        // The centre of the sample in screen coordinates, where the touch is dispatched.
        float x = at[0] + sample.getWidth() / 2f, y = at[1] + sample.getHeight() / 2f;
        TestHosts.tap(activity.getWindow().getDecorView(), x, y);
        float after = sticker.editText.getPaint().measureText("Logo");
        // Dividing width by text size compares the typeface's proportions whatever the two sizes
        // are: 40 px at size 20 and 80 px at size 40 both give 2.
        assertEquals(sample.getPaint().measureText("Logo") / sample.getTextSize(),
                after / sticker.editText.getTextSize(), 0.001f);
        // The width must also change by more than half a pixel, so picking a font that measures
        // like the old one fails.
        assertNotEquals(before, after, 0.5f);
    }

    @Test
    public void textColour() {
        EditableLogoView sticker = addText("Logo");
        ((ColorSeekBar) view(R.id.textColor_sb)).setColorBarPosition(30);
        // The bar's colour at position 30 becomes the text colour.
        assertEquals(colorAt(30), sticker.editText.getCurrentTextColor());
    }

    @Test
    public void shadowColourAndSize() {
        EditableLogoView sticker = addText("Logo");
        ((ColorSeekBar) view(R.id.textShadowColorSb)).setColorBarPosition(60);
        ((DiscreteSeekBar) view(R.id.textShadowRadiusSb)).setProgress(8);
        // The shadow radius takes the bar's progress unchanged.
        assertEquals(8f, sticker.editText.getShadowRadius(), 0f);
        assertEquals(colorAt(60), sticker.editText.getShadowColor());
    }

    @Test
    public void backgroundColourOpacityAndTiles() {
        EditableLogoView sticker = addText("Logo");
        ((DiscreteSeekBar) view(R.id.textBackOpacitySb)).setProgress(200);
        ((ColorSeekBar) view(R.id.textBackColorSb)).setColorBarPosition(40);
        // With a plain colour, the background is a ColorDrawable.
        ColorDrawable colour = (ColorDrawable) sticker.backgroundView.getBackground();
        // Only RGB is compared, because the mask 0xFFFFFF drops the alpha byte, which the opacity
        // bar sets.
        assertEquals(colorAt(40) & 0xFFFFFF, colour.getColor() & 0xFFFFFF);
        // Opacity was set before the colour, and progress 200 is still the alpha afterwards, so
        // picking a colour keeps the opacity.
        assertEquals(200, colour.getAlpha());

        view(R.id.btn_te_fontBg).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView tiles = view(R.id.textBackImageRv);
        // Clicking the third tile replaces the colour background with a bitmap.
        tiles.getChildAt(2).findViewById(R.id.items).performClick();
        BitmapDrawable tile = (BitmapDrawable) sticker.backgroundView.getBackground();
        assertEquals(Shader.TileMode.REPEAT, tile.getTileModeX());
        ((DiscreteSeekBar) view(R.id.textBackOpacitySb)).setProgress(90);
        // The same drawable read before takes alpha 90, so the opacity bar changes the existing
        // tile rather than replacing it.
        assertEquals(90, tile.getAlpha());
    }

    @Test
    public void strokeColourAndSize() {
        EditableLogoView sticker = addText("Logo");
        ((ColorSeekBar) view(R.id.textStrokeColorSb)).setColorBarPosition(70);
        ((DiscreteSeekBar) view(R.id.textStrokeRadiusSb)).setProgress(6);
        // The EditText's outline paint follows the stroke size and colour bars.
        assertEquals(6f, sticker.editText.outline.getStrokeWidth(), 0f);
        assertEquals(colorAt(70), sticker.editText.outline.getColor());
    }

    @Test
    public void textGradient() {
        EditableLogoView sticker = addText("Logo");
        ((ColorSeekBar) view(R.id.textGradientColor1Sb)).setColorBarPosition(20);
        ((ColorSeekBar) view(R.id.textGradientColor2Sb)).setColorBarPosition(80);
        // The text paint's shader, painted over the text's box: top stop colour 1, bottom colour 2.
        int w = sticker.editText.getWidth(), h = sticker.editText.getHeight();
        // The bitmap matches the EditText's laid-out size; addText's idling makes this nonzero.
        Bitmap painted = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Filling a rectangle with the text paint paints the shader itself, so the pixels are the
        // gradient and not glyph edges.
        new Canvas(painted).drawRect(0, 0, w, h, sticker.editText.getPaint());
        // The top pixel is checked with a per-channel tolerance of 8, while the bottom pixel must
        // match exactly.
        assertClose(colorAt(20), painted.getPixel(0, 0));
        assertEquals(colorAt(80), painted.getPixel(0, h - 1));
    }

    @Test
    public void flipsAndOpacity() {
        EditableLogoView sticker = addText("Logo");
        view(R.id.textFlipVert).performClick();
        // Advancing 400 ms lets the flip finish before the rotation is read.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The first vertical flip turns the content 180 degrees about X, and the second turns it
        // back to 0.
        assertEquals(180f, sticker.contentView.getRotationX(), 0f);
        view(R.id.textFlipVert).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0f, sticker.contentView.getRotationX(), 0f);
        // Each flip keeps its own count: after a horizontal flip, a vertical one still turns over.
        view(R.id.textFlipHoriz).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(180f, sticker.contentView.getRotationY(), 0f);
        view(R.id.textFlipVert).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // A vertical flip after a horizontal one still gives 180 about X.
        assertEquals(180f, sticker.contentView.getRotationX(), 0f);

        ((DiscreteSeekBar) view(R.id.textOpacitySb)).setProgress(51);
        // Progress 51 becomes alpha 51 / 255 = 0.2.
        assertEquals(0.2f, sticker.contentView.getAlpha(), 0.001f);
    }

    @Test
    public void threeDBarsTurnText() {
        EditableLogoView sticker = addText("Logo");
        ((DiscreteSeekBar) view(R.id.rotationXsb)).setProgress(30);
        ((DiscreteSeekBar) view(R.id.rotationYsb)).setProgress(40);
        ((DiscreteSeekBar) view(R.id.rotationZsb)).setProgress(50);
        // The 3D bars do not set rotation properties; the content view carries a Rotate3DAnimation
        // whose target angles equal the bars' progress.
        Rotate3DAnimation pose = (Rotate3DAnimation) sticker.contentView.getAnimation();
        assertEquals(30f, pose.toX, 0f);
        assertEquals(40f, pose.toY, 0f);
        assertEquals(50f, pose.toZ, 0f);
    }

    /** Size 0 turns the shadow and the stroke off, and they come back when a size is set again. */
    @Test
    public void sizeZeroTurnsShadowAndStrokeOff() {
        EditableLogoView sticker = addText("Logo");
        DiscreteSeekBar strokeSize = view(R.id.textStrokeRadiusSb);
        ((ColorSeekBar) view(R.id.textStrokeColorSb)).setColorBarPosition(70);
        // The stroke is set up first, with colour 70 and size 6.
        strokeSize.setProgress(6);
        ((ColorSeekBar) view(R.id.textShadowColorSb)).setColorBarPosition(60);
        DiscreteSeekBar shadowSize = view(R.id.textShadowRadiusSb);
        // The shadow is given a size of 8 before it is turned off.
        shadowSize.setProgress(8);

        // Shadow size 0: no shadow, and no outline paint left to stroke with.
        shadowSize.setProgress(0);
        assertEquals(0f, sticker.editText.getShadowRadius(), 0f);
        // Shadow size 0 removes the outline paint along with the shadow.
        assertNull(sticker.editText.outline);
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the whole sticker must complete while the outline is null.
        sticker.draw(new Canvas(drawn));

        // A stroke size brings the stroke back in the last stroke colour.
        strokeSize.setProgress(4);
        // A new stroke size recreates the outline at width 4 in the colour last picked at position
        // 70.
        assertEquals(4f, sticker.editText.outline.getStrokeWidth(), 0f);
        assertEquals(colorAt(70), sticker.editText.outline.getColor());

        // Stroke size 0: the stroke is off, and a colour picked meanwhile does not bring it back.
        strokeSize.setProgress(0);
        ((ColorSeekBar) view(R.id.textStrokeColorSb)).setColorBarPosition(90);
        assertEquals(0f, sticker.editText.outline.getStrokeWidth(), 0f);
        // With size 0, both width and colour stay 0 even after a colour is picked at position 90.
        assertEquals(0, sticker.editText.outline.getColor());
    }

    /** Only stickers whose frame shows change; a touch on a text selects it alone; a cleared canvas changes none. */
    @Test
    public void onlyTheSelectedTextChanges() {
        EditableLogoView first = addText("One");
        EditableLogoView second = addText("Two");
        // Adding the second text deselects the first.
        assertEquals(View.GONE, first.selectionFrame.getVisibility());
        ColorSeekBar colour = view(R.id.textColor_sb);
        int before = first.editText.getCurrentTextColor();
        colour.setColorBarPosition(30);
        // The first text is not selected, so its colour stays as it was.
        assertEquals(before, first.editText.getCurrentTextColor());
        assertEquals(colorAt(30), second.editText.getCurrentTextColor());

        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (5, 5) in the EditText's own coordinates is enough to select that
        // sticker.
        first.editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, first.selectionFrame.getVisibility());
        assertEquals(View.GONE, second.selectionFrame.getVisibility());
        colour.setColorBarPosition(60);
        assertEquals(colorAt(60), first.editText.getCurrentTextColor());
        assertEquals(colorAt(30), second.editText.getCurrentTextColor());

        CreateLogo.stickerViewLayout.performClick();
        // Both texts have content, so clearing the selection removes neither.
        assertEquals(2, CreateLogo.stickerViewLayout.getChildCount());
        colour.setColorBarPosition(90);
        // With nothing selected, the colour picked at position 90 changes no sticker.
        assertEquals(colorAt(60), first.editText.getCurrentTextColor());
        assertEquals(colorAt(30), second.editText.getCurrentTextColor());
    }
}
