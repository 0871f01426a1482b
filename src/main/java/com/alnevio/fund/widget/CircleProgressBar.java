/*
 * A drawable spinner with two modes, sized to the drawable's intrinsic size. In mode 1 it drives
 * an infinite 500 ms AlphaAnimation by hand, uses the alpha as a rotation fraction, and keeps
 * invalidating. In mode 2 it draws the drawable scaled and rotated by the angle given to setAngle.
 * Calling setMode and then prepareAnimation rebuilds the animation state and redraws.
 * onDetachedFromWindow cancels the animation.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.alnevio.fund.R;

public class CircleProgressBar extends View {

	private LinearInterpolator interpolator; 
	private Transformation transformation;	
	private AlphaAnimation alphaAnimation; 
	/**
	 * Mode 1 is the default. Values other than 1 and 2 draw nothing.
	 */
	private int mode = 1;
	private float angle = 0f;
	private float sweepAngle = 360f;
	private int count = 13;
	private Drawable drawable;

	public CircleProgressBar(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		loadDrawable(context);
	}

	public CircleProgressBar(Context context) {
		super(context);
		loadDrawable(context);
	}

	private void loadDrawable(Context context) {
		Resources res = context.getResources();
		drawable = res.getDrawable(R.drawable.rp_circel_progress_l);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The animation is dropped as well as cancelled, so a later mode 1 frame rebuilds it
		// through prepareAnimation.
		if (alphaAnimation != null) {
			alphaAnimation.cancel();
			alphaAnimation = null;
		}
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		drawable.setBounds(0, 0, width, height);

		switch (mode) {
		case 1:
			canvas.save();
			long drawingTime = getDrawingTime();
			// The animation is created in prepareAnimation; it is created here if still missing.
			if (alphaAnimation == null)
				prepareAnimation();
			alphaAnimation.getTransformation(drawingTime, transformation);
			// Alpha runs from 1 to 0 in each cycle, so the rotation goes from -360 up to 0
			// degrees. That is one clockwise turn every 500 ms.
			sweepAngle = transformation.getAlpha() * 360F;
			canvas.rotate(-sweepAngle, width / 2, height / 2);
			// Requesting the next frame from inside onDraw is what keeps mode 1 spinning.
			postInvalidate();
			drawable.draw(canvas);
			canvas.restore();

			break;
		case 2:
			canvas.save();

			// The scale grows with the angle up to 1 at 360 degrees and stays at 1 beyond that.
			// For example, an angle of 180 draws the drawable at half size, rotated 180 degrees.
			float ratio = this.angle / 360F;
			float scale = 1.0F;
			if (!(ratio > 1.0F))
				scale = ratio;
			canvas.scale(scale, scale, width / 2, height / 2);
			canvas.rotate(this.angle, width / 2, height / 2);
			this.drawable.draw(canvas);
			canvas.restore();
			break;
		default:
			break;
		}
	}

	/**
	 * Existing interpolator, transformation and animation objects are reused and reset rather than
	 * reallocated. START_ON_FIRST_FRAME makes the timing begin at the first getTransformation call
	 * in onDraw.
	 */
	public final void prepareAnimation() {
		switch (mode) {
		case 1:
			if (interpolator == null) 
				interpolator = new LinearInterpolator(); 
			if (transformation == null)
				transformation = new Transformation();
			else
				transformation.clear();
			if (alphaAnimation == null)
				alphaAnimation = new AlphaAnimation(1f, 0f);
			else
				alphaAnimation.reset(); 
			alphaAnimation.setRepeatMode(Animation.RESTART);
			alphaAnimation.setRepeatCount(Animation.INFINITE);
			alphaAnimation.setDuration(500);
			alphaAnimation.setInterpolator(interpolator);
			alphaAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
			// falls through to invalidate
		case 2:
			invalidate();
			break;
		default:
			break;
		}
	}

	public final void setAngle(float angle) {
		this.angle = angle;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}
}
