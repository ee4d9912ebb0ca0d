/*
 * Robolectric checks of rules that several editor tools share. They cover which sticker a control
 * acts on, whether LayerAdapter.items keeps the same order as stickerViewLayout's children,
 * whether flips are counted per sticker, and whether the gradient style chosen last is the one
 * used. Shapes are added through Editor.addShape and text through the text button. ids() and
 * rows() turn both lists into id sequences, so a single assertEquals compares them in order.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.layers.LayerAdapter;
import app.logo.editor.EditableLogoView;
import app.logo.editor.LogoEditorView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The rules the editor's tools rest on: selection by visible handles, rows in sticker order, flip parity, style flags. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {

    /** Layer rows follow the stickers' order, so a row acts on its own sticker after a close or a bring-to-front. */
    @Test
    public void closeAndBringToFrontKeepTheRowsInTheStickersOrder() {
        CreateLogo a = Editor.open();
        Editor.addShape(a, 0);
        Editor.addShape(a, 1);
        // Closing the last of three stickers has to remove its row as well, so both id lists stay
        // equal.
        Editor.addShape(a, 2).closeButton.performClick();
        assertEquals(ids(), rows());
        LogoEditorView third = Editor.addShape(a, 3);
        // Shows the layer list, then runs the looper so the rows are bound before they are tapped.
        a.layersButton.performClick();
        ShadowLooper.idleMainLooper();
        CreateLogo.layerRv.getChildAt(0).findViewById(R.id.layerText).performClick();
        // Row 0 is the oldest sticker; bringing it to the front moves it to the end of the
        // children, and its row has to follow.
        CreateLogo.layerRv.getChildAt(0).findViewById(R.id.bTofStickerBtn).performClick();
        assertEquals(ids(), rows());
        // Trace: the children were [s0, s1, third]; bringing s0 to the front gives [s1, third,
        // s0], so row 1 belongs to third and third's close button shows.
        CreateLogo.layerRv.getChildAt(1).findViewById(R.id.layerText).performClick();
        assertEquals(View.VISIBLE, third.closeButton.getVisibility());
    }

    /** A row's tap drops every emptied text with its row, leaves no other sticker selected and selects no dropped one. */
    @Test
    public void aRowTapDropsEmptyTextsWithTheirRows() {
        CreateLogo a = Editor.open();
        EditableLogoView firstText = text(a, "A");
        LogoEditorView first = Editor.addShape(a, 0);
        Editor.addShape(a, 1);
        EditableLogoView lastText = text(a, "B");
        // A drag that does not move is a touch on the art, which selects first.
        Editor.drag(first.artImage, 10, 10, 10, 10);
        firstText.editText.setText("");
        lastText.editText.setText("");
        a.layersButton.performClick();
        ShadowLooper.idleMainLooper();
        // Row 3 is text B, now empty. The tap drops both empty texts, so B's frame stays hidden,
        // first loses its handles, and the id lists still match.
        CreateLogo.layerRv.getChildAt(3).findViewById(R.id.layerText).performClick();
        assertEquals(View.GONE, first.closeButton.getVisibility());
        assertEquals(View.GONE, lastText.selectionFrame.getVisibility());
        assertEquals(ids(), rows());
    }

    /** Only stickers showing their handles take a control; a touch on the art or a canvas tap moves the selection. */
    @Test
    public void controlsActOnlyOnStickersShowingTheirHandles() {
        CreateLogo a = Editor.open();
        LogoEditorView first = Editor.addShape(a, 0);
        LogoEditorView second = Editor.addShape(a, 1);
        // Only second, the last one added and so the one showing handles, gets painted; first's
        // background stays null.
        a.logoColorSb.setColorBarPosition(100);
        assertEquals(null, first.artImage.getBackground());
        assertEquals(Color.WHITE, ((ColorDrawable) second.artImage.getBackground()).getColor());

        // A touch on first's art moves the handles to it, so the opacity bar now changes first
        // only.
        Editor.drag(first.artImage, 10, 10, 10, 10);
        a.logoOpacitySb.setProgress(51);
        assertEquals(0.2f, first.maskedLogo.getAlpha(), 0.001f);
        assertEquals(1f, second.maskedLogo.getAlpha(), 0f);

        // A tap on the canvas leaves no sticker selected, so the rotation bar changes neither
        // xRotate; the sum checks that both are still 0.
        CreateLogo.stickerViewLayout.performClick();
        a.rotationXSb.setProgress(30);
        assertEquals(0, first.xRotate + second.xRotate);
    }

    /** Each sticker keeps its own flip count: a flip turns the selected one over, a second flip back. */
    @Test
    public void flipParityIsKeptPerSticker() {
        CreateLogo a = Editor.open();
        LogoEditorView first = Editor.addShape(a, 0);
        a.logoFlipHorizontalBtn.performClick();
        LogoEditorView second = Editor.addShape(a, 1);
        // A flip acts on the sticker selected at that moment. Adding second selects it, so this
        // flip is counted apart from first's.
        a.logoFlipHorizontalBtn.performClick();
        // 400 ms of looper time lets the flip animation finish before the rotation is read.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(180f, first.maskedLogo.getRotationY(), 0f);
        assertEquals(180f, second.maskedLogo.getRotationY(), 0f);
        Editor.drag(first.artImage, 10, 10, 10, 10);
        // first's second flip turns it back to 0, while second, flipped once, stays at 180.
        a.logoFlipHorizontalBtn.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0f, first.maskedLogo.getRotationY(), 0f);
        assertEquals(180f, second.maskedLogo.getRotationY(), 0f);
    }

    /** The last chosen style decides what the colour bars rebuild, on the background and on the logo. */
    @Test
    public void theChosenStyleDecidesTheGradientTheColourBarsRebuild() {
        CreateLogo a = Editor.open();
        a.radialGradientBtn.performClick();
        a.gradientColor1Sb.setColorBarPosition(100);
        assertEquals(GradientDrawable.RADIAL_GRADIENT, ((GradientDrawable) CreateLogo.backImage.getBackground()).getGradientType());
        // Radial first, then linear: the rebuild after bar 2 moves uses linear, the style chosen
        // last.
        a.linearGradientBtn.performClick();
        a.gradientColor2Sb.setColorBarPosition(0);
        GradientDrawable g = (GradientDrawable) CreateLogo.backImage.getBackground();
        assertEquals(GradientDrawable.LINEAR_GRADIENT, g.getGradientType());
        // Index 0 is still white from bar 1 at position 100, which was set under radial, so the
        // colours survive a change of style.
        assertEquals(Color.WHITE, g.getColors()[0]);

        // The same rule on the logo side, using the logo bars and buttons on the new shape.
        LogoEditorView s = Editor.addShape(a, 0);
        a.logoRadialGradientBtn.performClick();
        a.logoGradientColor1Sb.setColorBarPosition(100);
        assertEquals(GradientDrawable.RADIAL_GRADIENT, ((GradientDrawable) s.artImage.getBackground()).getGradientType());
        a.logoLinearGradientBtn.performClick();
        a.logoGradientColor2Sb.setColorBarPosition(0);
        g = (GradientDrawable) s.artImage.getBackground();
        assertEquals(GradientDrawable.LINEAR_GRADIENT, g.getGradientType());
        assertEquals(Color.WHITE, g.getColors()[0]);
    }

    private static EditableLogoView text(CreateLogo a, String text) {
        // The text button adds a text sticker and makes CreateLogo.textEditor refer to it, and
        // that is what this helper returns.
        a.findViewById(R.id.btn_Text).performClick();
        CreateLogo.textEditor.editText.setText(text);
        return CreateLogo.textEditor;
    }

    private static List<Integer> ids() {
        List<Integer> out = new ArrayList<>();
        // The canvas's children in child order, which is also the order they are drawn in, bottom
        // first.
        for (int i = 0; i < CreateLogo.stickerViewLayout.getChildCount(); i++) {
            out.add(CreateLogo.stickerViewLayout.getChildAt(i).getId());
        }
        return out;
    }

    private static List<Integer> rows() {
        List<Integer> out = new ArrayList<>();
        // The layer rows in list order; equal to ids() when the rows track the stickers.
        for (int i = 0; i < LayerAdapter.items.size(); i++) {
            out.add(LayerAdapter.items.get(i).id);
        }
        return out;
    }
}
