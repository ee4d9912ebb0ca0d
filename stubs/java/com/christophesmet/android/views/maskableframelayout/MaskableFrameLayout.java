/* Stand-in for christophesmet's MaskableFrameLayout: a FrameLayout that draws its children through a
 * mask drawable (PorterDuff DST_IN): the children show only where the mask is opaque. */
package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mask;
    private Bitmap maskBitmap;

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        // Unlike the library's view, no XML attributes are read: the mask must be set in code and
        // the mode is always DST_IN.
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableRes) {
        setMask(getResources().getDrawable(drawableRes, getContext().getTheme()));
    }

    public void setMask(Drawable drawable) {
        mask = drawable;
        maskBitmap = null;
        invalidate();
    }

    /** Draws the children into a layer, then keeps only the parts the mask covers. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        if (mask == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (maskBitmap == null || maskBitmap.getWidth() != width || maskBitmap.getHeight() != height) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The mask may also be shown by an image view: its bounds are put back after drawing.
            Rect bounds = mask.copyBounds();
            mask.setBounds(0, 0, width, height);
            mask.draw(new Canvas(maskBitmap));
            mask.setBounds(bounds);
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
