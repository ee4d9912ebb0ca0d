/*
 * Holds a view at fixed 3D angles around X, Y and Z by building each frame's matrix from a Camera
 * rotated in that order, about the view's centre. initialize must run before applyTransformation,
 * since it creates the Camera and sets the pivot. The editor uses it with equal from and to angles
 * and a one-millisecond duration.
 */
package app.logo.editor;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.common.view.helper.ViewHelper;

public class Rotate3DAnimation extends Animation {
	public final float fromX;
	public final float toX;
	public final float fromY;
	public final float toY;
	public final float fromZ;
	public final float toZ;
	public Camera camera;
	public Matrix matrix;
	public int pivotY = 0;
	public int pivotX = 0;
 
	public Rotate3DAnimation(float fromX, float toX, float fromY, float toY, float fromZ, float toZ) {
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.fromZ = fromZ;
		this.toZ = toZ;

		matrix = new Matrix();
	}
	

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		final float degreesX = ViewHelper.interpolate(toX, fromX, interpolatedTime, fromX);
		final float degreesY = ViewHelper.interpolate(toY, fromY, interpolatedTime, fromY);
		final float degreesZ = ViewHelper.interpolate(toZ, fromZ, interpolatedTime, fromZ);
 
		final Matrix matrix = t.getMatrix();
 
		camera.save();
		camera.rotateX(degreesX);
		camera.rotateY(degreesY);
		camera.rotateZ(degreesZ);
		camera.getMatrix(matrix);
		camera.restore();
 
		// Moving the pivot to the origin before the rotation and back after it makes the view turn
		// about its centre, e.g. (100, 50) for a 200 by 100 view.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}
	
	 @Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		pivotX = (width / 2);
		pivotY = (height / 2);
		camera = new Camera();
	}
}
