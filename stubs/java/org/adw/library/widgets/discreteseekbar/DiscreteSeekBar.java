/* Stand-in for the DiscreteSeekBar widget (org.adw.library): a seek bar of whole values from min to
 * max (0 to 100 until set), drawn as a track with a thumb. setProgress clamps the value and reports
 * a change with fromUser false; touching and dragging the bar picks the value under the finger and
 * reports start, changes (fromUser true) and stop. */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DiscreteSeekBar extends View {
    private int min = 0;
    private int max = 100;
    private int progress;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnProgressChangeListener listener;

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setMin(int min) {
        this.min = min;
        setProgress(progress);
    }

    public void setMax(int max) {
        this.max = max;
        setProgress(progress);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        value = Math.max(min, Math.min(value, max));
        if (value == progress) return;
        progress = value;
        invalidate();
        if (listener != null) listener.onProgressChanged(this, value, fromUser);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - trackLeft());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (thumbRadius * 4) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    /**
     * Draws only the grey track, the teal filled part and the thumb, while the library's widget
     * also pops up a bubble above the thumb showing the current value while it is dragged, which
     * this stub never draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft(), y = getHeight() / 2f;
        float x = left + (max > min ? trackWidth() * (progress - min) / (max - min) : 0);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(0xFF9E9E9E);
        canvas.drawLine(left, y, left + trackWidth(), y, paint);
        paint.setColor(0xFF009688);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) listener.onStartTrackingTouch(this);
        }
        setProgress(min + Math.round((event.getX() - trackLeft()) / trackWidth() * (max - min)), true);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }
}
