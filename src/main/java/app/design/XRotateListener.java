/*
 * Rotates each selected sticker in the shared layout about the X axis by the bar's progress, which
 * is passed through unchanged as an int and is at most the 180 that RotationSeekBars sets.
 * LogoEditorView and EditableLogoView take the value through different setters, setxRotate and
 * setxRotation, and each type has its own test for being selected.
 */
package app.design;

import android.util.Log;
import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.EditableLogoView;
import app.logo.editor.LogoEditorView;

public class XRotateListener implements DiscreteSeekBar.OnProgressChangeListener {



    public XRotateListener(RotationSeekBars settings) {

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int x, boolean fromUser) {

        // Every selected child gets the same angle, so several selected stickers rotate together.
        // fromUser is not checked, so progress set from code also rotates them.
        int childCount = CreateLogo.stickerViewLayout.getChildCount();

        for (int i2 = 0; i2 < childCount; i2++) {

            View childAt = CreateLogo.stickerViewLayout.getChildAt(i2);

            // A LogoEditorView with a visible bringToFrontButton is served first. Any other child
            // is then checked as an EditableLogoView with a visible selectionFrame.
            if (!(childAt instanceof LogoEditorView) || ((LogoEditorView) childAt).bringToFrontButton.getVisibility() != View.VISIBLE) {

                if ( !(childAt instanceof EditableLogoView) || ((EditableLogoView) childAt).selectionFrame.getVisibility() != View.VISIBLE) {

                    Log.v("Error: ", "Unidentified Bug");

                } else {

                    EditableLogoView sticker = (EditableLogoView) childAt;

                    sticker.setxRotation(x);
                }
            } else {

                LogoEditorView sticker = (LogoEditorView) childAt;

                sticker.setxRotate(x);
            }
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
