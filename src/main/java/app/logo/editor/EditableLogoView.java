/*
 * Builds a text sticker from code: a RelativeLayout holding a content layout, with a background
 * view stretched over an editable text, and a dashed frame stretched over that content. The
 * colour, outline, stroke, gradient and 3D rotation setters each apply their value to the inner
 * text or content and redraw. The gradient and rotation setters keep the other stops or axes in
 * fields, so each call rebuilds the whole shader or pose. Touching an unselected sticker's text
 * selects it; hideEditControls deselects it.
 */
package app.logo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * A text sticker: an editable text over its own background (together the content), and a dashed
 * frame over the content that shows while the sticker is selected. The text listeners only act
 * on stickers whose frame is visible.
 */
public class EditableLogoView extends RelativeLayout {

	/**
	 * Draws its own stroke in onDraw from its outline paint, under the normal text.
	 */
	public LogoEditText editText;
	/**
	 * The text and its background; flips, 3D rotation and the overlay alpha act on it.
	 */
	public RelativeLayout contentView;
	/**
	 * Behind the text, sized to it; carries the background colour or tile.
	 */
	public View backgroundView;
	/**
	 * Its visibility is the selection flag the listeners and adapters test: VISIBLE means
	 * selected, GONE means not.
	 */
	public View selectionFrame;

	/**
	 * These only grow; their parity picks the horizontal and vertical flip direction and the
	 * hidden state.
	 */
	public int flipCount;
	public int verticalFlipCount;
	public int visibilityToggleCount;

	/**
	 * Current angle on each axis, starting at 0. Each rotation setter changes one of them and
	 * reapplies all three.
	 */
	private int xRotate, yRotate, zRotate;
	/**
	 * All three start at 0, a fully transparent colour int, until setColorText or a gradient
	 * setter writes them. So a first setGradientTop(red) alone gives red fading to transparent.
	 */
	private int gradientTop, gradientCenter, gradientBottom;

	public EditableLogoView(Context context) {
		this(context, null);
	}

	@SuppressLint("ClickableViewAccessibility")
	public EditableLogoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The inner ids only anchor the background and the frame inside this sticker. They are
		// framework ids, so they never meet the small sticker ids the activity looks up.
		editText = new LogoEditText(context);
		editText.setId(android.R.id.text1);
		editText.setBackground(null);
		// The padding lies inside the text's bounds. The background, aligned to those bounds,
		// reaches 20 px past the glyphs at left and right and 10 px above and below.
		editText.setPadding(20, 10, 20, 10);
		editText.setHint("Text");

		backgroundView = new View(context);
		// A transparent colour, so the opacity bar has a drawable to set before any colour is
		// picked.
		backgroundView.setBackgroundColor(Color.TRANSPARENT);
		LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		alignTo(backParams, android.R.id.text1);

		contentView = new RelativeLayout(context);
		contentView.setId(android.R.id.widget_frame);
		// Added before the text, so RelativeLayout draws it underneath.
		contentView.addView(backgroundView, backParams);
		contentView.addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		GradientDrawable frame = new GradientDrawable();
		frame.setColor(Color.TRANSPARENT);
		// A 3 px gray stroke, dashed 12 px on and 6 px off.
		frame.setStroke(3, Color.GRAY, 12, 6);
		selectionFrame = new View(context);
		selectionFrame.setBackground(frame);
		LayoutParams frameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Aligned to the content's four edges and added after it, so the frame draws on top and
		// matches the content's size.
		alignTo(frameParams, android.R.id.widget_frame);
		// The frame starts visible: a new sticker is selected, so the text panel acts on it.
		addView(selectionFrame, frameParams);

		// A touch on the text of an unselected sticker clicks the sticker (its listener clears
		// every selection) and then selects it. The text still gets the touch to start editing.
		editText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acts only on ACTION_DOWN and only when the frame is hidden, so touches on a
				// selected sticker never click it again.
				if (event.getAction() == MotionEvent.ACTION_DOWN && selectionFrame.getVisibility() != VISIBLE) {
					performClick();
					setEnabledAll(true);
				}
				return false;
			}
		});
	}

	/**
	 * Four ALIGN rules to one anchor make the view take the anchor's exact bounds inside the
	 * parent RelativeLayout.
	 */
	private static void alignTo(LayoutParams params, int anchor) {
		params.addRule(ALIGN_LEFT, anchor);
		params.addRule(ALIGN_TOP, anchor);
		params.addRule(ALIGN_RIGHT, anchor);
		params.addRule(ALIGN_BOTTOM, anchor);
	}

	/**
	 * The sticker's alignment is the text's.
	 */
	@Override
	public void setTextAlignment(int textAlignment) {
		super.setTextAlignment(textAlignment);
		editText.setTextAlignment(textAlignment);
	}

	/**
	 * A plain colour: drops any gradient, and the gradient stops start again from this colour.
	 */
	public void setColorText(int color) {
		gradientTop = color;
		gradientCenter = color;
		gradientBottom = color;
		// A shader on the paint overrides the text colour, so it is removed before the colour is
		// set.
		editText.getPaint().setShader(null);
		editText.setTextColor(color);
	}

	/**
	 * A shadow of radius size around the text; size 0 removes it.
	 */
	public void setOutline(int size, int color) {
		// Zero x and y offsets spread the shadow evenly on all sides, which reads as a soft
		// outline.
		editText.setShadowLayer(size, 0, 0, color);
		editText.invalidate();
	}

	public void setStrokeColor(int color) {
		if (editText.outline == null) {
			// outline is public and may have been set to null, so it is rebuilt before use.
			editText.outline = LogoEditText.newOutline();
		}
		// A colour alone draws nothing until setStrokeSize gives a width above 0.
		editText.outline.setColor(color);
		editText.invalidate();
	}

	/**
	 * The width of the stroke drawn behind the text; 0 draws none.
	 */
	public void setStrokeSize(int size) {
		if (editText.outline == null) {
			editText.outline = LogoEditText.newOutline();
		}
		// The stroke is centred on the glyph edges. For example, size 4 puts 2 px outside the
		// fill, since the fill covers the inner half.
		editText.outline.setStrokeWidth(size);
		editText.invalidate();
	}

	public void setGradientTop(int color) {
		gradientTop = color;
		applyGradient();
	}

	public void setGradientCenter(int color) {
		gradientCenter = color;
		applyGradient();
	}

	public void setGradientBottom(int color) {
		gradientBottom = color;
		applyGradient();
	}

	/**
	 * Top to bottom over the text's height, through the three stops.
	 */
	private void applyGradient() {
		// The span is the text's height at the time of the call and is not recomputed when the
		// text later changes size. A null positions array spaces the stops evenly at 0, 0.5 and 1.
		editText.getPaint().setShader(new LinearGradient(0, 0, 0, editText.getHeight(),
				new int[] { gradientTop, gradientCenter, gradientBottom }, null, Shader.TileMode.CLAMP));
		editText.invalidate();
	}

	/**
	 * As in LogoEditorView: a 1 ms animation with equal start and end angles and fillAfter holds
	 * a still 3D pose on the content. The other two axes come from the stored fields.
	 */
	public void setxRotation(int xRotate) {
		this.xRotate = xRotate;
		applyRotation();
	}

	public void setyRotaion(int yRotate) {
		this.yRotate = yRotate;
		applyRotation();
	}

	public void setzRotation(int zRotate) {
		this.zRotate = zRotate;
		applyRotation();
	}

	private void applyRotation() {
		// Equal start and end angles on each axis, so the pose is set without any motion.
		Animation rotation = new Rotate3DAnimation(xRotate, xRotate, yRotate, yRotate, zRotate, zRotate);
		rotation.setFillAfter(true);
		rotation.setDuration(1);
		contentView.startAnimation(rotation);
	}

	/**
	 * Selects the sticker: shows its frame.
	 */
	public void setEnabledAll(Boolean enabledAll) {
		selectionFrame.setVisibility(VISIBLE);
	}

	/**
	 * Deselects the sticker: hides its frame and stops editing the text.
	 */
	public void hideEditControls() {
		selectionFrame.setVisibility(GONE);
		// Removing focus also ends the cursor and text selection.
		editText.clearEditing();
	}

	/**
	 * The sticker's text. The outline paint gives the colour and width of a stroke drawn behind
	 * the text; a null outline or a width of 0 draws none.
	 */
	public static class LogoEditText extends EditText {

		public Paint outline = newOutline();

		public LogoEditText(Context context) {
			super(context);
		}

		public LogoEditText(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * A stroke-style paint with round joins and width 0, so a fresh outline draws nothing
		 * until it is given a width.
		 */
		static Paint newOutline() {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(0);
			return paint;
		}

		/**
		 * Stops editing: the text gives up the focus, and with it the cursor.
		 */
		public void clearEditing() {
			clearFocus();
		}

		/**
		 * Back to filled text without a stroke width on the text's own paint.
		 */
		public void resetStyle() {
			// Only the text paint changes here; the outline paint keeps its width.
			getPaint().setStyle(Paint.Style.FILL);
			getPaint().setStrokeWidth(0);
			invalidate();
		}

		/**
		 * The text is laid out once more with the outline's colour and width as a stroke, then
		 * drawn as usual on top. The text paint is put back after the stroke.
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			// getLayout is null before the first layout, and then only the plain text is drawn.
			if (outline != null && outline.getStrokeWidth() > 0 && getLayout() != null) {
				TextPaint paint = getPaint();
				Shader shader = paint.getShader();
				// The gradient shader is set aside so the stroke uses the flat outline colour.
				paint.setShader(null);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeJoin(outline.getStrokeJoin());
				paint.setStrokeWidth(outline.getStrokeWidth());
				paint.setColor(outline.getColor());

				canvas.save();
				// Moves to the text's content origin, where the layout is drawn.
				canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
				getLayout().draw(canvas);
				canvas.restore();

				// Style and width go back to fill defaults and the saved shader returns, so
				// super.onDraw fills the text on top of the stroke.
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(0);
				paint.setShader(shader);
			}
			super.onDraw(canvas);
		}
	}
}
