/*
 * Draws a square ring progress indicator with three parts: a full black background ring, a
 * gradient arc covering sweepProgress / maxProgress of the circle, and a centred percentage label.
 * onMeasure and onSizeChanged fix the centre and the arc rectangle. The rectangle is placed around
 * the origin because onDraw translates the canvas to the centre before drawing. While
 * sweepProgress is below targetSweep, each onDraw reads the current alpha from alphaAnimation and
 * maps 1 - alpha onto both the arc and the displayed number, then calls postInvalidate for the
 * next frame. setProgress stores the target percentage and posts a ProgressRestartTask to the
 * view's queue.
 */
package com.alnevio.fund.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.alnevio.fund.R;
import com.alnevio.fund.util.AppUtils;

public class AnnulusColorProgressView extends View {
	private Paint arcPaint;
	private Paint backgroundPaint;
	private Paint textPaint;

	private RectF arcRect;

	/**
	 * Kept so onSizeChanged can rebuild the sweep shader with explicit stops. The start colour is
	 * repeated at the end so the gradient closes on itself around the ring.
	 */
	private int[] gradientColors;

	private int maxProgress = 100;

	AlphaAnimation alphaAnimation;
	Transformation transformation;
	Interpolator interpolator;

	/**
	 * sweepProgress is the value drawn now and targetSweep the value the animation runs toward,
	 * both in units of maxProgress. With maxProgress 100, a sweepProgress of 25 draws a 90 degree
	 * arc.
	 */
	float sweepProgress = 0;
	float targetSweep = 0;

	boolean animating = false;
	private int targetProgress;
	/**
	 * Animation fraction at which displayProgress was last updated; used to throttle label
	 * changes.
	 */
	float lastAlpha = 0;
	private String percentText;
	int displayProgress;

	private int centerX;

	private int centerY;

	/**
	 * Inset in pixels, used as view padding and to shrink the arc rectangle. It also widens the
	 * background stroke to padding + 4, so the background shows around the 4 px arc stroke.
	 */
	private int padding = 2;

	@SuppressLint("NewApi")
	public AnnulusColorProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AnnulusColorProgressView);

		// Attribute indices 0 and 1 of the styleable array give the start and end colours, with
		// red and yellow as defaults.
		int startColor = typedArray.getColor(0, Color.RED);
		int endColor = typedArray.getColor(1, Color.YELLOW);

		gradientColors = new int[] { startColor, endColor, startColor };
		// This shader is centred at 0,0, which matches the arc only because onDraw translates the
		// canvas to the view centre.
		final Shader LinearShader = new SweepGradient(0, 0, gradientColors,
				null);

		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setShader(LinearShader);
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setStrokeWidth(4.0f);
		arcPaint.setStrokeCap(Cap.ROUND);

		int backgroundColor = Color.BLACK;
		final Shader BackgroundShader = new SweepGradient(0, 0, new int[] { backgroundColor,
				backgroundColor }, null);

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setShader(BackgroundShader);
		backgroundPaint.setStyle(Style.STROKE);
		backgroundPaint.setStrokeWidth(padding + 4);
		backgroundPaint.setStrokeCap(Cap.ROUND);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(AppUtils.dpToPx(getContext(), 16));
		textPaint.setColor(endColor);

		arcRect = new RectF();

		setPadding(padding, padding, padding, padding);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The measured height is set to the width spec size, so the view is always square whatever
		// height the layout asks for.
		int size = View.MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Zero sizes are skipped, since they would give a negative radius and an inverted
		// rectangle.
		if (w > 0 && h > 0) {
			centerX = w / 2;
			centerY = h / 2;

			final Shader LinearShader = new SweepGradient(0, 0,
					gradientColors, new float[] { 0, 0.9f, 1f });

			arcPaint.setShader(LinearShader);
			arcPaint.setStyle(Style.STROKE);
			arcPaint.setStrokeWidth(4.0f);
			arcPaint.setStrokeCap(Cap.ROUND);

			// The radius keeps the stroke inside the view. For a width of 200: centerX is 100, the
			// radius is 100 - 2 = 98, and with padding 2 the rectangle runs from -96 to 96 on both
			// axes.
			float radius = centerX - (0.5F * arcPaint.getStrokeWidth());
			float left = -radius + padding;
			float right = radius - padding;
			float top = -radius + padding;
			float bottom = radius - padding;
			arcRect.set(left, top, right, bottom);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float tempAlpha;
		canvas.save();
		canvas.translate(centerX, centerY);
		canvas.rotate(-90); 
		// start the arc at the top instead of 3 o'clock

		float arcStartDegree = 0;
		float arcEmptyDegree = 360;

		canvas.drawArc(arcRect, arcStartDegree, arcEmptyDegree, false,
				backgroundPaint);

		// For example, a sweepProgress of 40 with maxProgress 100 gives a 144 degree arc.
		float arcFilledDegree = sweepProgress * 360f / maxProgress;

		canvas.drawArc(arcRect, arcStartDegree, arcFilledDegree, false,
				arcPaint);

		canvas.restore();

		if (sweepProgress < (targetSweep)) {
			animating = true;

			long drawingTime = getDrawingTime();
			alphaAnimation.getTransformation(drawingTime, transformation);
			tempAlpha = transformation.getAlpha();

			// The number is refreshed only once the fraction has moved more than 0.05 since the
			// last update, so the label steps rather than changing every frame. With
			// targetProgress 80 and a fraction of 0.3, the label shows 24.
			if (1F - tempAlpha - lastAlpha > 0.05) {
				lastAlpha = 1F - tempAlpha;
				displayProgress = (int) (((1F - tempAlpha)) * targetProgress);
			}

			// Truncation and the fraction can overshoot, so the label is clamped to the target.
			if (displayProgress >= targetProgress) {
				displayProgress = targetProgress;
			}

			// The arc follows the fraction on every frame, unlike the throttled label.
			sweepProgress = (1F - tempAlpha) * targetSweep;

			if (sweepProgress >= (targetSweep)) {
				sweepProgress = targetSweep; 
			}
			postInvalidate();
		} else {

			// Once the arc has caught up, the throttle resets and the label shows the exact
			// target.
			lastAlpha = 0;
			animating = false;
			displayProgress = targetProgress;
		}

		// With no sweep target the arc stays empty, but the label still shows targetProgress.
		if (targetSweep == 0) {
			displayProgress = targetProgress;
		}

		// draw text
		textPaint.setTextAlign(Align.LEFT);
		percentText = displayProgress + "%";
		// The text is centred horizontally. The baseline is half the view height plus half the
		// font height (descent - ascent) minus the bottom metric, which puts the glyphs near the
		// vertical centre.
		float textX = getWidth() / 2 - textPaint.measureText(percentText) / 2;
		float baseline = getHeight()
				/ 2
				+ 0.5f
				* ((textPaint.getFontMetrics().descent - textPaint
						.getFontMetrics().ascent))
				- textPaint.getFontMetrics().bottom;
		canvas.drawText(percentText, textX, baseline, textPaint);

	}

	public final void setProgress(int target, int percent) {
		// A restart happens only when the percentage changes or no animation is running. Repeating
		// the same value mid-animation therefore leaves the current animation alone. The target
		// argument is handed to ProgressRestartTask.
		if (targetProgress != percent || (animating == false)) {
			targetProgress = percent;
			post(new ProgressRestartTask(this, target));
		}
	}

	@Override
	protected void dispatchSetPressed(boolean pressed) {
		if (pressed) {
			setViewAlpha(this, 0.6F);
		} else {
			setViewAlpha(this, 1.0F);
		}
	}

	@SuppressLint("NewApi")
	private static void setViewAlpha(View view, float alpha) {
		// View.setAlpha is unavailable below API 11, so there a constant AlphaAnimation with
		// fillAfter holds the alpha instead.
		if (Build.VERSION.SDK_INT < 11) {
			AlphaAnimation animation = new AlphaAnimation(alpha,
					alpha);
			animation.setDuration(100L);
			animation.setFillAfter(true);
			view.startAnimation(animation);
			return;
		}
		view.setAlpha(alpha);
	}
}
