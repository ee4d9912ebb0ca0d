/*
 * Builds one draggable logo layer for the editor. It inflates the art layout into itself, loads an
 * image URL into the art view, and wires touch handlers on the art image and the control buttons.
 * These handlers move, resize, rotate and delete the frame by rewriting its RelativeLayout params
 * or rotation. They share the touch-start, size and margin fields, so each gesture's ACTION_DOWN
 * must set them before its ACTION_MOVE reads them. A separate 3D tilt is kept in xRotate, yRotate
 * and zRotate and held on the masked logo by a one-millisecond Rotate3DAnimation, which the
 * handlers re-apply during a gesture. Setting free makes each handler return before it changes the
 * frame.
 */
package app.logo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.view.helper.ViewHelper;
import app.layers.LayerAdapter;
import app.layers.LayerItem;
import app.layers.LayerViewHolder;

import app.logo.ui.util.ScreenSize;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;

import java.util.ArrayList;

public class LogoEditorView extends RelativeLayout {

	/**
	 * Static, so one value is shared by all instances; each resize ACTION_DOWN overwrites it.
	 */
	public static int initialWidth, initialHeight;
	public int centerX, centerY;
	public RelativeLayout parentLayout, backHolder;

	public float initialRotation;

	public Button closeButton, rotateButton, zoomButton, outRingButton, bringToFrontButton, moveRightButton, moveLeftButton, moveTopButton, moveBottomButton;
	public RelativeLayout logoFrame;
	public LayoutInflater inflater;

	/**
	 * touchStartX and touchStartY mean different things per gesture. For a resize they are the raw
	 * touch point, for a move the finger's offset from the left and top margins, and for a rotate
	 * the touch vector from the frame centre with y pointing up. screenSize holds width then
	 * height in pixels.
	 */
	public int touchStartX, touchStartY, screenSize[];

	public int offsetX = 0;
	public int offsetY = 0;

	public float opacity = 1;
	public int color, visibilityToggleCount;
	public Boolean enableAll;
	public Activity activity;

	public ImageView artImage;
	public Bitmap bitmap;
	public int screenHeight,screenWidth;
	public int halfScreenHeight,halfScreenWidth;
	public ImageView overlayImage;
	/**
	 * Right margin saved at a resize's ACTION_DOWN; each move then shifts it by the width change.
	 */
	public int savedRightMargin;
	/**
	 * Current 3D tilt in degrees per axis, as last set through the setters and re-applied by
	 * applyRotation.
	 */
	public int xRotate,yRotate,zRotate;

	public MaskableFrameLayout maskedLogo;

	/**
	 * When true, each touch and click handler returns before changing the frame, which locks the
	 * layer in place.
	 */
	public boolean free = false;



	@SuppressLint("ClickableViewAccessibility")
	public LogoEditorView(final Activity activity,String url) {
		super(activity);

		this.activity = activity;

		screenSize = getScreenSizeInPixels();
		logoFrame = this;

		touchStartX = 0;
		touchStartY = 0;

		centerX = 0;
		centerY = 0;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.image_art, this, true);

		// Starts as a square whose side is half the screen width, e.g. 540 by 540 on a
		// 1080-pixel-wide screen, until fitToDrawable resizes it.
		logoFrame.setLayoutParams(new RelativeLayout.LayoutParams(screenSize[0] / 2, screenSize[0] / 2));

		artImage = findViewById(R.id.imageview_art);
		maskedLogo = findViewById(R.id.mMaskedLogo);
		overlayImage = findViewById(R.id.logoOverlayImage);

		closeButton = findViewById(R.id.close);
		rotateButton = findViewById(R.id.rotate);
		zoomButton = findViewById(R.id.zoom);
		outRingButton = findViewById(R.id.outring);
		bringToFrontButton = findViewById(R.id.btn_bringToFront);

		moveRightButton = findViewById(R.id.btn_xRight);
		moveLeftButton = findViewById(R.id.btn_xLeft);
		moveTopButton = findViewById(R.id.btn_Ytop);
		moveBottomButton = findViewById(R.id.btn_Ybottom);

		Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = ViewHelper.getDisplayMetrics(display);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		halfScreenHeight = screenHeight / 2;
		halfScreenWidth = screenWidth / 2;

		backHolder = findViewById(R.id.logoBackHolder);

		// An IllegalArgumentException from the load is logged with the art view's tag instead of
		// failing construction.
		try{
			RequestBuilder m = Glide.with(activity).asDrawable();
			m.load(url);
			m.into(artImage);
		}catch(IllegalArgumentException ex){
			Log.wtf("Glide-tag", String.valueOf(artImage.getTag()));

		}

		// Drag resize, like the zoom handler below. Shifting a negative angle by a whole turn
		// leaves its cosine and sine unchanged, so the width and height math matches zoom's. The
		// difference is that the right margin grows with the width change here and shrinks there.
		bringToFrontButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (free) {
					return free;
				}


				final int x = (int) event.getRawX();
				final int y = (int) event.getRawY();

				RelativeLayout.LayoutParams p = (LayoutParams) logoFrame.getLayoutParams();

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						touchStartX = x;
						touchStartY = y;

						initialWidth = logoFrame.getWidth();
						initialHeight = logoFrame.getHeight();

						int[] location = new int[2];

						logoFrame.getLocationOnScreen(location);

						savedRightMargin = p.rightMargin;

						// Whenever the masked logo has any animation, the stored 3D tilt is
						// re-applied, which replaces for example the zoom animation that
						// fitToDrawable starts.
						if (maskedLogo.getAnimation() != null){
							applyRotation();
						}

						break;
					// Lifting one pointer of a multi-touch gesture fires the frame's long click
					// instead of resizing.
					case MotionEvent.ACTION_POINTER_UP:
						logoFrame.performLongClick();
						break;
					case MotionEvent.ACTION_MOVE:
						if (maskedLogo.getAnimation() != null){
							applyRotation();
						}

						float x2 =  x;
						float y2 =  y;

						float rotation = (float) Math.toDegrees(Math.atan2((y2 - touchStartY),(x2 - touchStartX)));

						if (rotation < 0) {
							rotation = rotation - 360;
						}

						int dx = ((x - touchStartX));
						int dy = ((y - touchStartY));

						double distance = Math.sqrt(dx*dx + dy*dy);

						double rotationInRadians = Math.toRadians(rotation - logoFrame.getRotation());

						int deltaWidth = (int) (distance * Math.cos(rotationInRadians));

						double xx = Math.sqrt(deltaWidth*deltaWidth + dy*dy);
						int deltaHeight = (int) (xx*Math.sin(rotationInRadians));


						int newWidth = (int) (initialWidth + (deltaWidth * 1));
						int newHeight = (int) (initialHeight+ (deltaHeight * 1));

						// Each side is applied only while it stays above 150 pixels, so a drag
						// cannot shrink the frame below that; both branches set the same right
						// margin.
						if (newWidth > 150) {
							p.width = newWidth;
							p.rightMargin = (int) (savedRightMargin + deltaWidth);
						}

						if (newHeight > 150) {
							p.height = newHeight;
							p.rightMargin = (int) (savedRightMargin + deltaWidth);
						}

						logoFrame.setLayoutParams(p);
						break;
				}

				logoFrame.invalidate();
				return true;
			}
		});

		// Moves the frame by dragging the art. On every touch it also switches the editor to its
		// logo-editing panel and tab icons.
		artImage.setOnTouchListener(new OnTouchListener() {

			// Fed every event at the end of onTouch; its double-tap callback only returns false.
			private final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onDoubleTap(MotionEvent e) {
					return false;
				}
			});

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				CreateLogo.backgroundsImageView.setBackgroundResource(R.drawable.background_simple);
				CreateLogo.logosImageView.setBackgroundResource(R.drawable.logo_change);
				CreateLogo.shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
				CreateLogo.textImageView.setBackgroundResource(R.drawable.text_simple);
				CreateLogo.threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
				CreateLogo.saveImageView.setBackgroundResource(R.drawable.save_simple);


				CreateLogo.threeDLayout.setVisibility(View.GONE);
				CreateLogo.createBackgroundLayout.setVisibility(View.GONE);
				CreateLogo.logosCategoriesLayout.setVisibility(View.GONE);
				CreateLogo.shapesLoadingLayout.setVisibility(View.GONE);
				CreateLogo.editTextLayout.setVisibility(View.GONE);
				CreateLogo.editLogoLayout.setVisibility(View.VISIBLE);

				// The panel switch above happens even when the layer is locked; only the move is
				// skipped.
				if(free){
					return free;
				}

				RelativeLayout.LayoutParams p = (LayoutParams) logoFrame.getLayoutParams();


				if (maskedLogo.getAnimation() != null){
					applyRotation();
				}

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						logoFrame.performClick();

						// when touched, show the edit buttons and hide the move arrows
						bringToFrontButton.setVisibility(VISIBLE);
						closeButton.setVisibility(VISIBLE);
						rotateButton.setVisibility(VISIBLE);
						zoomButton.setVisibility(VISIBLE);
						outRingButton.setVisibility(VISIBLE);
						moveLeftButton.setVisibility(GONE);
						moveRightButton.setVisibility(GONE);
						moveTopButton.setVisibility(GONE);
						moveBottomButton.setVisibility(GONE);

						// Stores the grab offset rather than the touch point, so leftMargin = rawX
						// - touchStartX keeps the same spot of the art under the finger. E.g.
						// touching at x 300 with leftMargin 100 stores 200, and moving to 350 sets
						// leftMargin 150.
						touchStartX = (int) (event.getRawX() - p.leftMargin);
						touchStartY = (int) (event.getRawY() - p.topMargin);

						break;
					case MotionEvent.ACTION_MOVE:
						if (maskedLogo.getAnimation() != null){
							applyRotation();
						}

						int x = (int) event.getRawX();
						int y = (int) event.getRawY();

						parentLayout = (RelativeLayout) getParent();


						// Each axis moves only inside a range. The low limit is minus the frame
						// size scaled by the screen's width-to-height ratio; the high limit is the
						// parent size less the parent size over half the screen height. E.g. a
						// 400-wide frame on a 1080 by 1920 screen may reach leftMargin -225
						// (400*540/960).
						if ((x - touchStartX) > -( (logoFrame.getWidth()*halfScreenWidth)/halfScreenHeight )&&
								(x - touchStartX) < (parentLayout.getWidth() - (parentLayout.getWidth()/halfScreenHeight) )) {

							p.leftMargin = x - touchStartX;

						}

						if ((y - touchStartY) > -( (logoFrame.getHeight()*halfScreenWidth)/halfScreenHeight)&&
								(y - touchStartY) < (parentLayout.getHeight() - parentLayout.getHeight()/halfScreenHeight)) {

							p.topMargin = y - touchStartY;
						}

							p.rightMargin = -1000;

						p.bottomMargin = -1000;

						logoFrame.setLayoutParams(p);
						break;
				}

				logoFrame.invalidate();

				gestureDetector.onTouchEvent(event);

				return true;
			}

		});

		// Resizes the frame by dragging the zoom handle, measuring the drag along the frame's own
		// rotated axes.
		zoomButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (free) {
					return free;
				}

				final int x = (int) event.getRawX();
				final int y = (int) event.getRawY();

				RelativeLayout.LayoutParams p = (LayoutParams) logoFrame.getLayoutParams();

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						// ACTION_DOWN records the raw start point, current size and right margin
						// that every ACTION_MOVE measures from, so each move is relative to the
						// drag start rather than cumulative.
						touchStartX = x;
						touchStartY = y;

						initialWidth = logoFrame.getWidth();
						initialHeight = logoFrame.getHeight();

						int[] location = new int[2];

						logoFrame.getLocationOnScreen(location);

						savedRightMargin = p.rightMargin;

						RelativeLayout.LayoutParams params = (LayoutParams) backHolder.getLayoutParams();

						break;
					case MotionEvent.ACTION_POINTER_UP:
						logoFrame.performLongClick();
						break;
					case MotionEvent.ACTION_MOVE:

						if (maskedLogo.getAnimation() != null){
							applyRotation();
						}

						float x2 =  x;
						float y2 = y;

						// The drag is turned into a distance and an angle, the angle is moved into
						// 0 to 360, and the frame's rotation is subtracted so deltaWidth is the
						// drag's component along the frame's x axis. E.g. unrotated frame, drag
						// (30, 40): distance 50, angle 53.13, deltaWidth 30, then xx 50 and
						// deltaHeight 40, so the frame grows 30 by 40.
						float rotation = (float) Math.toDegrees(Math.atan2((y2 - touchStartY),(x2 - touchStartX)));

						if (rotation < 0) {
							rotation = 360 + rotation;
						}

						int dx = ((x - touchStartX));
						int dy = ((y - touchStartY));


						double distance = Math.sqrt(dx*dx + dy*dy);

						double rotationInRadians = Math.toRadians(rotation - logoFrame.getRotation());

						int deltaWidth = (int) (distance * Math.cos(rotationInRadians));

						double xx = Math.sqrt(deltaWidth*deltaWidth + dy*dy);
						int deltaHeight = (int) (xx*Math.sin(rotationInRadians));



						int newWidth = (int) (initialWidth + (deltaWidth * 1));
						int newHeight = (int) (initialHeight+ (deltaHeight * 1));


						if (newWidth > 150) {
							p.width = newWidth;
							// The right margin moves opposite to the width change, e.g. a width
							// gain of 30 with a saved margin of 0 gives -30.
							p.rightMargin = (int) (savedRightMargin - deltaWidth);
						}

						if (newHeight > 150) {
							p.height = newHeight;
							p.rightMargin = (int) (savedRightMargin - deltaWidth);
						}


						logoFrame.setLayoutParams(p);
						break;
				}

				logoFrame.invalidate();
				return true;
			}
		});

		// Rotates the frame around its centre by the angle the finger has swept since ACTION_DOWN.
		rotateButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (free) {
					return free;
				}

				RelativeLayout.LayoutParams p = (LayoutParams) logoFrame.getLayoutParams();
				parentLayout = (RelativeLayout) getParent();

				int parentLoc[] = new int[2];
				parentLayout.getLocationOnScreen(parentLoc);
				// Raw coordinates are made relative to the parent so they match the margins used
				// for the centre.
				int x = (int) event.getRawX() - parentLoc[0];
				int y = (int) event.getRawY() - parentLoc[1];
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						initialRotation = logoFrame.getRotation();
						// The centre is the margins plus half the size; y is flipped (centerY - y)
						// so angles grow counterclockwise as atan2 expects.
						centerX = p.leftMargin + getWidth() / 2;
						centerY = p.topMargin + getHeight() / 2;
						touchStartX = x - centerX;
						touchStartY = centerY - y;

						break;
					case MotionEvent.ACTION_MOVE:
						int dy = centerY - y;
						int dx = x - centerX;
						// Start angle minus current angle. Starting right of centre (0 degrees)
						// and moving above it (90 degrees) gives -90, and setRotation turns
						// positive angles clockwise, so the frame turns counterclockwise with the
						// finger.
						int initAngle = (int)(Math.toDegrees(Math.atan2(touchStartY, touchStartX)) - Math.toDegrees(Math.atan2(dy, dx)));
						logoFrame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
						// Float % keeps the sign of the sum, so the rotation stays strictly
						// between -360 and 360.
						logoFrame.setRotation((initialRotation + initAngle) % 360);
						break;
				}

				logoFrame.invalidate();
				return true;
			}
		});

		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (free) {
					return;
				}

				parentLayout = (RelativeLayout) getParent();
				parentLayout.performClick();
				// The view is removed from its parent before its layer entry, the row at the
				// view's own index (rows and stickers share one order), is dropped.
				LayerViewHolder.selectedIndex = parentLayout.indexOfChild(logoFrame);
				parentLayout.removeView(logoFrame);

				ArrayList<LayerItem>items = LayerAdapter.items;


				int size = items.size();

				// A row is dropped only when the index lies inside the list; the range
				// notification renumbers the rows after it.
				if(!items.isEmpty() && LayerViewHolder.selectedIndex < items.size()){
					items.remove(LayerViewHolder.selectedIndex);

					CreateLogo.layerAdapter.notifyItemRemoved(LayerViewHolder.selectedIndex);

					CreateLogo.layerAdapter.notifyItemRangeChanged(LayerViewHolder.selectedIndex,items.size());
				}

				// Selection goes back to the first row after every close.
				LayerViewHolder. selectedIndex = 0;

			}
		});

	}

	/**
	 * Maps a progress of 0 to 255 onto backHolder alpha 0 to 1, e.g. 128 gives about 0.502; any
	 * exception is swallowed.
	 */
	public void setAlphaProg(int progress){
		try {
			backHolder.setAlpha((float) progress / (float) 255);


		}catch(Exception ex){

		}
	}

	/**
	 * Only the first bitmap passed is stored; later calls redisplay that first bitmap and leave b
	 * unused. Each call also clears the art's background, applies opacity and replays the zoom
	 * animation on backHolder.
	 */
	public void setImage(Bitmap b){
		if (this.bitmap == null) {
			this.bitmap = b;

			Bitmap alpha = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(alpha);

			int offset[] = new int[2];
			// extractAlpha returns an alpha-only bitmap and writes into offset where it sits
			// relative to the source.
			Bitmap alphaExtract = b.extractAlpha(new Paint(), offset);

			Paint paint = new Paint();
			paint.setColor(-11184811);

			Bitmap alphaScaled = Bitmap.createScaledBitmap(alphaExtract, alphaExtract.getWidth(), alphaExtract.getHeight(), false);

			canvas.drawBitmap(alphaScaled, offset[0], offset[1], paint);

			alphaExtract.recycle();
		}

		artImage.setImageBitmap(bitmap);

		artImage.setBackgroundResource(0);

		artImage.setAlpha(opacity);

		Animation myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom);
		backHolder.startAnimation(myFadeInAnimation);
	}


	/**
	 * Width first, then height, in pixels of the default display.
	 */
	private int[] getScreenSizeInPixels() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		return new int[] { width, height };
	}

	/**
	 * Also clears enableAll; setEnabledAll later shows only the five edit buttons, not the four
	 * move arrows.
	 */
	public void hideControls() {
		// hides all the buttons
		bringToFrontButton.setVisibility(GONE);
		closeButton.setVisibility(GONE);
		rotateButton.setVisibility(GONE);
		zoomButton.setVisibility(GONE);
		outRingButton.setVisibility(GONE);
		moveLeftButton.setVisibility(GONE);
		moveRightButton.setVisibility(GONE);
		moveTopButton.setVisibility(GONE);
		moveBottomButton.setVisibility(GONE);
		enableAll = false;
	}

	/**
	 * Sizes the frame from the drawable's intrinsic size against half of ScreenSize. An oversized
	 * drawable is halved, or quartered if half is still too big. E.g. with limits 540 by 960, 1600
	 * by 800 halves to 800 by 400, which is still too wide, so 400 by 200 is used. The zoom
	 * animation then replaces any 3D tilt on maskedLogo until applyRotation runs again.
	 */
	public void fitToDrawable(Drawable drawable){
		int maxWidth = ScreenSize.width/2;
		int maxHeight = ScreenSize.height/2;

		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();

		if(intrinsicWidth > maxWidth || intrinsicHeight > maxHeight ){

			int nW = intrinsicWidth /2;
			int nH = intrinsicHeight /2;


			if(nW <= maxWidth && nH <= maxHeight ){
				logoFrame.setLayoutParams(new LayoutParams(nW, nH));
			}else{
				int n2W = nW /2;
				int n2H = nH /2;

				if(n2W < maxWidth && n2H < maxHeight ){
					logoFrame.setLayoutParams(new LayoutParams(n2W, n2H));
				}else{

					logoFrame.setLayoutParams(new LayoutParams(n2W, n2H));
				}

			}

		}else if(intrinsicWidth < 200 || intrinsicHeight < 200){
			// A drawable that fits gets here. If either side is under 200, it is scaled by 4, so
			// 120x300 gives 480x1200; otherwise its intrinsic size is used.
			int nW = intrinsicWidth * 4;
			int nH = intrinsicHeight * 4;
			logoFrame.setLayoutParams(new LayoutParams(nW, nH));
		}else {
			logoFrame.setLayoutParams(new LayoutParams(intrinsicWidth, intrinsicHeight));
		}

		Animation myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom);
		maskedLogo.startAnimation(myFadeInAnimation);
	}

	public int getxRotate() {
		return xRotate;
	}

	/**
	 * Holds the new X angle, together with the stored Y and Z, through a 1 ms animation whose
	 * fill-after keeps the end state; the field is updated after the animation starts.
	 */
	public void setxRotate(int xRotate) {
		Animation rotation = new Rotate3DAnimation(xRotate, xRotate, getyRotate(), getyRotate(), getzRotate(), getzRotate());
		rotation.setFillAfter(true);
		rotation.setDuration(1);
		maskedLogo.startAnimation(rotation);

		this.xRotate = xRotate;
	}

	public int getyRotate() {
		return yRotate;
	}

	/**
	 * Same as setxRotate, for the Y axis.
	 */
	public void setyRotate(int yRotate) {
		Animation rotation = new Rotate3DAnimation(getxRotate(), getxRotate(), yRotate, yRotate, getzRotate(), getzRotate());
		rotation.setFillAfter(true);
		rotation.setDuration(1);
		maskedLogo.startAnimation(rotation);

		this.yRotate = yRotate;
	}

	public int getzRotate() {
		return zRotate;
	}

	/**
	 * Same as setxRotate, for the Z axis.
	 */
	public void setzRotate(int zRotate) {
		Animation rotation = new Rotate3DAnimation(getxRotate(), getxRotate(), getyRotate(), getyRotate(), zRotate, zRotate);
		rotation.setFillAfter(true);
		rotation.setDuration(1);
		maskedLogo.startAnimation(rotation);

		this.zRotate = zRotate;
	}

	/**
	 * Re-applies all three stored angles; the touch handlers call it whenever the masked logo has
	 * an animation.
	 */
	public void applyRotation(){
		Animation rotation = new Rotate3DAnimation(getxRotate(), getxRotate(), getyRotate(), getyRotate(), getzRotate(), getzRotate());
		rotation.setFillAfter(true);
		rotation.setDuration(1);
		maskedLogo.startAnimation(rotation);
	}

	public int getColor() {
		return color;
	}

	public Boolean getEnableAll() {
		return enableAll;
	}

	/**
	 * Reads the art view's current alpha rather than the opacity field.
	 */
	public float getmOpacity() {
		return artImage.getAlpha();
	}

	@Override
	public void setAlpha(float alpha) {
		super.setAlpha(alpha);
		// Also sets the alpha of parentLayout, the parent cached by the move, rotate or close
		// handlers.
		parentLayout.setAlpha(alpha);
	}

	public void setColor(int color) {
		try {
			// MULTIPLY tints the art by color; the color field changes only if the filter call
			// does not throw.
			this.artImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			this.color = color;
		} catch (Exception e) {

		}

	}

	/**
	 * Shows the five edit buttons but leaves the move arrows as they are.
	 */
	public void setEnabledAll(Boolean enabledAll) {
		this.enableAll = enabledAll;
		bringToFrontButton.setVisibility(VISIBLE);
		closeButton.setVisibility(VISIBLE);
		rotateButton.setVisibility(VISIBLE);
		zoomButton.setVisibility(VISIBLE);
		outRingButton.setVisibility(VISIBLE);
	}

	public void setFree(boolean free){
		this.free = free;
	}

	/**
	 * The same drawable fills both backHolder's background and the overlay image, then the zoom
	 * animation replays on backHolder.
	 */
	public void setLogoAsBackground(Drawable logoAsBackground){
		backHolder.setBackground(logoAsBackground);
		overlayImage.setImageDrawable(logoAsBackground);

		Animation myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom);
		backHolder.startAnimation(myFadeInAnimation);

	}
	/**
	 * The drawable becomes the frame's mask and also sets the frame size through fitToDrawable.
	 */
	public void setMaskedLogo(Drawable maskedLogo){
		this.maskedLogo.setMask(maskedLogo);

		fitToDrawable(maskedLogo);

	}

	public void setOnDoubleTapListener(DoubleTapListener listener){
	}

	public interface DoubleTapListener {
	}


}
