/* Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget): a list that keeps one child per
 * adapter item (no recycling), placed by its LayoutManager (a linear list or a grid) and scrolled by
 * dragging. Changes the adapter announces are applied on the next layout pass, as in the library;
 * a holder's adapter position follows removals and moves at once. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;
    private int contentWidth, contentHeight;
    private float lastX, lastY;
    private boolean dragging;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        holders.clear();
        removeAllViews();
        scrollTo(0, 0);
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.view = this;
        requestLayout();
    }

    /** Creates the missing holders, drops the extra ones and binds those not bound yet. */
    @SuppressWarnings("unchecked")
    private void fill() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) removeViewInLayout(holders.remove(holders.size() - 1).itemView);
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                // The view type is always 0, whereas AndroidX passes getItemViewType(position).
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                LayoutParams params = holder.itemView.getLayoutParams();
                addViewInLayout(holder.itemView, -1, params != null ? params : generateDefaultLayoutParams(), true);
                holders.add(holder);
            }
            ViewHolder holder = holders.get(i);
            holder.position = i;
            if (!holder.bound) {
                holder.bound = true;
                adapter.onBindViewHolder(holder, i);
            }
        }
    }

    void itemsChanged(int start, int count) {
        for (int i = start; i < holders.size() && i - start < count; i++) holders.get(i).bound = false;
        requestLayout();
    }

    void itemRemoved(int position) {
        if (position < holders.size()) {
            ViewHolder holder = holders.remove(position);
            holder.position = NO_POSITION;
            removeView(holder.itemView);
            renumber();
        }
        requestLayout();
    }

    void itemMoved(int from, int to) {
        if (from < holders.size() && to < holders.size()) {
            ViewHolder holder = holders.remove(from);
            holders.add(to, holder);
            detachViewFromParent(from);
            attachViewToParent(holder.itemView, to, holder.itemView.getLayoutParams());
            renumber();
        }
        requestLayout();
        invalidate();
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        fill();
        int[] size = layout.measure(this, widthSpec, heightSpec);
        contentWidth = size[0];
        contentHeight = size[1];
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder h : holders) {
            h.itemView.layout(h.left, h.top, h.left + h.itemView.getMeasuredWidth(), h.top + h.itemView.getMeasuredHeight());
        }
        scrollWithin(getScrollX(), getScrollY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    /** Follows a drag: once it passes the touch slop, the list scrolls with the finger. */
    private boolean drag(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = lastX - e.getX(), dy = lastY - e.getY();
            if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                dragging = true;
                // Scrolls on both axes, clamped to the content, with no fling. AndroidX scrolls
                // only along its layout manager's direction and flings on release.
                scrollWithin(getScrollX() + (int) dx, getScrollY() + (int) dy);
                lastX = e.getX();
                lastY = e.getY();
            }
        }
        return dragging;
    }

    private void scrollWithin(int x, int y) {
        int maxX = contentWidth + getPaddingLeft() + getPaddingRight() - getWidth();
        int maxY = contentHeight + getPaddingTop() + getPaddingBottom() - getHeight();
        // This uses View.scrollTo, which this class does not override. AndroidX's RecyclerView
        // ignores scrollTo and offsets its children instead.
        scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children take plain MarginLayoutParams, whereas AndroidX uses its own
        // RecyclerView.LayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * There is no getItemViewType, notifyItemInserted or notifyItemChanged here, unlike AndroidX.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (view != null) view.itemsChanged(0, Integer.MAX_VALUE);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (view != null) view.itemsChanged(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            if (view != null) view.itemRemoved(position);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            if (view != null) view.itemMoved(fromPosition, toPosition);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        boolean bound;
        int left, top;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // This keeps its old value after notifyDataSetChanged until the next layout, whereas
            // AndroidX answers NO_POSITION for such an invalidated holder.
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView view;

        /** Measures the children, sets each holder's left/top and returns the content's {width, height}. */
        abstract int[] measure(RecyclerView parent, int widthSpec, int heightSpec);

        void requestLayout() {
            if (view != null) view.requestLayout();
        }
    }
}
