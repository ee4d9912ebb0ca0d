/* Stand-in for AndroidX RecyclerView's LinearLayoutManager: items one after another, down or across;
 * with a span count above one (GridLayoutManager) they fill rows (or columns) of equal cells. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    int spanCount = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout is not supported: every caller passes false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    @Override
    int[] measure(RecyclerView parent, int widthSpec, int heightSpec) {
        boolean vertical = orientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? parent.getPaddingLeft() + parent.getPaddingRight() : parent.getPaddingTop() + parent.getPaddingBottom();
        int available = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPadding);
        int cell = available / spanCount;
        // Each cell is available / spanCount wide and the remainder goes unused, so 100 pixels
        // over 3 spans gives 33-pixel cells. AndroidX spreads the leftover pixel across the cells.
        int cellSpec = spanCount == 1 ? View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.getMode(crossSpec))
                : View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY);
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int main = 0, line = 0, cross = 0;
        // Every item is measured and placed, not only the visible ones as in AndroidX.
        for (int i = 0; i < parent.holders.size(); i++) {
            RecyclerView.ViewHolder holder = parent.holders.get(i);
            View child = holder.itemView;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int marginsH = lp.leftMargin + lp.rightMargin, marginsV = lp.topMargin + lp.bottomMargin;
            child.measure(ViewGroup.getChildMeasureSpec(vertical ? cellSpec : free, marginsH, lp.width),
                    ViewGroup.getChildMeasureSpec(vertical ? free : cellSpec, marginsV, lp.height));
            if (i % spanCount == 0) {
                main += line;
                line = 0;
            }
            int cellStart = (i % spanCount) * cell;
            int width = child.getMeasuredWidth() + marginsH, height = child.getMeasuredHeight() + marginsV;
            line = Math.max(line, vertical ? height : width);
            cross = Math.max(cross, cellStart + (vertical ? width : height));
            holder.left = parent.getPaddingLeft() + lp.leftMargin + (vertical ? cellStart : main);
            holder.top = parent.getPaddingTop() + lp.topMargin + (vertical ? main : cellStart);
        }
        main += line;
        return vertical ? new int[] {cross, main} : new int[] {main, cross};
    }
}
