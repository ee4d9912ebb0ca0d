/* Stand-in for AndroidX CardView (androidx.cardview.widget): a FrameLayout on a card colour (white
 * until setCardBackgroundColor changes it). */
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain white fill, without AndroidX's rounded corners and elevation shadow.
        setBackgroundColor(Color.WHITE);
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
