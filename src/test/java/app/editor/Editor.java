/*
 * Puts CreateLogo into a known state and adds stickers the way a user would. open resets the
 * static fields the editor keeps between runs and then builds the activity. addShape opens the
 * shapes tab, waits for a new adapter, taps one cell and waits until the new sticker is laid out.
 * drag sends one down, move and up gesture. Because the statics outlive each activity, a check
 * that builds CreateLogo without open inherits whatever the previous check left behind.
 */
package app.editor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.TestHosts;
import app.layers.LayerAdapter;
import app.layers.LayerViewHolder;
import app.logo.editor.LogoEditorView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;

import org.robolectric.Robolectric;

/** Opens the editor as the templates screen does and adds stickers the way the shape list does. */
final class Editor {
    private Editor() {
    }

    /** Online, with the statics the editor shares reset, as on a fresh start. */
    static CreateLogo open() {
        TestHosts.online();
        LayerAdapter.items.clear();
        LayerViewHolder.selectedIndex = 0;
        LayerViewHolder.visibilityToggleCount = 0;
        CreateLogo.viewIdCounter = 0;
        CreateLogo.overlayDrawable = null;
        MainActivity.adManager = null;
        // Cleared so the editor starts blank, without a template background.
        MainTemplates.useTemplateImage = false;
        return Robolectric.buildActivity(CreateLogo.class).setup().get();
    }

    /** Shapes tab, then a tap on the i-th shape: the new sticker, laid out. */
    static LogoEditorView addShape(CreateLogo a, int i) {
        RecyclerView list = a.findViewById(R.id.shapesHolderRv);
        // The adapter from before the tab click is kept, so the wait below passes only once the
        // tab has installed a new one, not on an old list.
        RecyclerView.Adapter before = list.getAdapter();
        CreateLogo.shapesButton.performClick();
        // Requiring more than i children also makes sure the i-th cell is bound before it is
        // tapped.
        TestHosts.await(() -> list.getAdapter() != before && list.getChildCount() > i);
        // n is both the count before the tap and the index the new sticker takes, because
        // getChildAt(n) is what gets returned.
        int n = CreateLogo.stickerViewLayout.getChildCount();
        list.getChildAt(i).findViewById(R.id.shapesItemIv).performClick();
        // A width above 0 means layout has run, so callers can read sizes and margins straight
        // away.
        TestHosts.await(() -> CreateLogo.stickerViewLayout.getChildCount() > n
                && CreateLogo.stickerViewLayout.getChildAt(n).getWidth() > 0);
        return (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(n);
    }

    /** A finger down at (x0, y0) moved to (x1, y1) on the view, in screen coordinates. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // The three events are 10 ms apart. When the start and end points are equal, as
        // EditorRulesTest uses it, the gesture is a touch that moves nothing.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
