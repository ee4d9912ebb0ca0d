/*
 * Robolectric checks of the layer list and of leaving the editor with back. The first check adds
 * two shapes, toggles the list with the layers button and clicks the select, bring-to-front and
 * visibility buttons inside the rows. The second check backs out of the shapes and logos panels to
 * the edit panel. It then answers the leave dialog first with No and then with Yes, counting the
 * layer rows after each answer.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.layers.LayerAdapter;
import app.logo.editor.LogoEditorView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The layer list and the back button. */
@RunWith(RobolectricTestRunner.class)
public class LayersAndBackTest {

    @Test
    public void layersButtonTogglesTheListAndARowSelectsBringsToFrontAndHides() {
        CreateLogo a = Editor.open();
        LogoEditorView first = Editor.addShape(a, 0);
        LogoEditorView second = Editor.addShape(a, 1);
        a.layersButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, CreateLogo.layerRv.getVisibility());
        assertEquals(2, CreateLogo.layerRv.getChildCount());
        // The button toggles: over three clicks the list is shown, hidden and shown again.
        a.layersButton.performClick();
        assertEquals(View.GONE, CreateLogo.layerRv.getVisibility());
        a.layersButton.performClick();
        assertEquals(View.VISIBLE, CreateLogo.layerRv.getVisibility());

        // Right after adding, only second, the last shape added, shows handles.
        assertEquals(View.GONE, first.closeButton.getVisibility());
        row(0, R.id.layerText).performClick();
        assertEquals(View.VISIBLE, first.closeButton.getVisibility());
        assertEquals(View.GONE, second.closeButton.getVisibility());

        row(0, R.id.bTofStickerBtn).performClick();
        ShadowLooper.idleMainLooper();
        // first moves to the top: child index 1 and row 1, and the row's text is its id written as
        // a decimal string.
        assertEquals(first, CreateLogo.stickerViewLayout.getChildAt(1));
        assertEquals(first.getId(), LayerAdapter.items.get(1).id);
        assertEquals(String.valueOf(first.getId()), ((TextView) row(1, R.id.layerText)).getText().toString());

        // The eye button toggles only this sticker's backHolder. INVISIBLE keeps its layout space,
        // so the other sticker does not move.
        row(1, R.id.visibleStickerBtn).performClick();
        assertEquals(View.INVISIBLE, first.backHolder.getVisibility());
        assertEquals(View.VISIBLE, second.backHolder.getVisibility());
        row(1, R.id.visibleStickerBtn).performClick();
        assertEquals(View.VISIBLE, first.backHolder.getVisibility());
    }

    private static View row(int i, int id) {
        return CreateLogo.layerRv.getChildAt(i).findViewById(id);
    }

    @Test
    public void backLeavesTheListsThenAsksYesClearsAndLeavesNoStays() {
        CreateLogo a = Editor.open();
        for (View tab : new View[] {CreateLogo.shapesButton, CreateLogo.logosButton}) {
            // Back with a list panel open closes that panel and returns to the edit panel instead
            // of asking to leave.
            tab.performClick();
            a.onBackPressed();
            assertEquals(View.GONE, CreateLogo.shapesLoadingLayout.getVisibility());
            assertEquals(View.GONE, CreateLogo.logosCategoriesLayout.getVisibility());
            assertEquals(View.VISIBLE, CreateLogo.editLogoLayout.getVisibility());
        }
        CreateLogo.textButton.performClick();
        // The text button added one text sticker, so one row exists before back asks to leave.
        assertEquals(1, LayerAdapter.items.size());

        a.onBackPressed();
        Dialog alert = ShadowDialog.getLatestDialog();
        // No closes only the dialog; the activity and the row remain.
        alert.findViewById(R.id.unsaveNo).performClick();
        assertFalse(alert.isShowing());
        assertFalse(a.isFinishing());
        assertEquals(1, LayerAdapter.items.size());

        a.onBackPressed();
        alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Yes clears the layer rows and finishes the activity.
        alert.findViewById(R.id.unsaveYes).performClick();
        assertEquals(0, LayerAdapter.items.size());
        assertTrue(a.isFinishing());
    }
}
