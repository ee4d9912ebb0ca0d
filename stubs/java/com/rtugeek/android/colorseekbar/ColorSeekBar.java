/* Stand-in for the rtugeek ColorSeekBar widget: a horizontal bar painted with a gradient of colours
 * and a round thumb. Its position runs from 0 to the max position (100); the colour at a position is
 * read off the gradient. Touching or dragging the bar, or setColorBarPosition, moves the thumb and
 * reports (colour bar position, alpha bar position, colour) to the listener. This bar has no alpha
 * bar: the alpha position is always 0 and the colours are opaque. */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    /**
     * The colours are fixed in this stub; the library's ColorSeekBar lets setColorSeeds replace
     * them.
     */
    private static final int[] COLORS = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF};
    /**
     * The maximum is fixed at 100 in this stub; the library's ColorSeekBar lets setMaxPosition
     * change it.
     */
    private final int maxPosition = 100;
    private int position;
    private int thumbHeight;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbHeight = (int) (30 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setThumbHeightPx(int px) {
        thumbHeight = px;
        requestLayout();
    }

    /** Moves the thumb to position (0 to 100) and reports the colour there. */
    public void setColorBarPosition(int value) {
        position = Math.max(0, Math.min(value, maxPosition));
        invalidate();
        if (listener != null) listener.onColorChangeListener(position, 0, colorAt(position));
    }

    /** The gradient's colour at a position, mixed between the two nearest colours. */
    private int colorAt(int value) {
        float at = value * (COLORS.length - 1) / (float) maxPosition;
        int i = Math.min((int) at, COLORS.length - 2);
        float f = at - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbHeight / 2f;
    }

    private float barWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - thumbHeight / 2f - barLeft());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(thumbHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft(), right = left + barWidth();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHalf = thumbHeight / 6f;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, centerY - barHalf, right, centerY + barHalf, barHalf, barHalf, barPaint);
        float x = left + barWidth() * position / maxPosition;
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, centerY, thumbHeight / 2f, thumbPaint);
        thumbPaint.setColor(colorAt(position));
        canvas.drawCircle(x, centerY, thumbHeight / 2f - 3, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        setColorBarPosition(Math.round((event.getX() - barLeft()) / barWidth() * maxPosition));
        return true;
    }
}
