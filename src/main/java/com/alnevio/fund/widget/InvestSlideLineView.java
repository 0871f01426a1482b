/*
 * A horizontal ruler that the user drags or flings under a fixed center line to pick a value. It
 * draws maxValue / valueScale ticks tickSpacing apart, with a long labelled tick every tenth, all
 * shifted by offset. setOffset is the one place offset changes, and it reports the value under the
 * center line to valueListener. Touch handling adds drag deltas and clamps them to [minOffset,
 * maxOffset], snaps to the nearest tick on release, and starts a decelerating SlideLineInfo
 * animation on fling. The range fields are set only in onLayout when the bounds change, so they
 * stay zero until the first layout.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;

public class InvestSlideLineView extends View implements GestureDetector.OnGestureListener {

	public final String tag = this.getClass().getSimpleName();
	/** 最大刻度 */
	private int maxValue = 50000;
	/** 刻度数值单位 */
	private int valueScale = 100;
	/** 刻度间距 */
	private int tickSpacing=0;
	/** 文字与底部刻度间距 */
	private int labelGap;

	/** 当前偏移*/
	private float offset = 0;

	private int tickHeight;
	private int longTickHeight;
	private int viewHeight;
	private int labelTextSize;
	private int tickColor;
	private int centerLineColor;
	private int centerLineWidth;
	private int paddingLeft;
	private int paddingRight;

	/** 左下点（包括paddingLeft） */
	private Point origin;
	private Paint tickPaint;
	private Paint labelPaint;
	private Paint centerPaint;

	/** 手势 */
	private GestureDetector gestureDetector;

	/** 最大偏移 */
	private int maxOffset;
	/** 最小偏移*/
	private int minOffset;
	/** 滚动范围（刻度范围） */
	private int scrollRange;

	private float lastTouchX;
	/**
	 * Last value sent to an enclosing ListView or ScrollView, so a repeated request with the same
	 * value skips the parent walk.
	 */
	private boolean parentDisallowIntercept;
	private SlideLineInfo flingAnimation;
	private OnValueChangedListener valueListener;

	public final void setValueListener(InvestSlideLineView.OnValueChangedListener onValueListener) {
		this.valueListener = onValueListener;
	}

	public InvestSlideLineView(Context context, AttributeSet attrs) {
		super(context, attrs);

		tickSpacing = AppUtils.dpToPx(getContext(), 10);
		tickHeight = AppUtils.dpToPx(getContext(), 10);
		longTickHeight = AppUtils.dpToPx(getContext(), 20);
		viewHeight = AppUtils.dpToPx(getContext(), 60);
		labelTextSize = AppUtils.dpToPx(getContext(), 12);
		tickColor = 0xFFD8D8D8;
		centerLineColor = 0xFFE6705C;
		centerLineWidth = 1;
		labelGap = AppUtils.dpToPx(getContext(), 5);
		paddingLeft = AppUtils.dpToPx(getContext(), 0);
		paddingRight = AppUtils.dpToPx(getContext(), 0);

		origin = new Point();
		gestureDetector = new GestureDetector(getContext(), this);

		labelPaint = new Paint();
		labelPaint.setColor(tickColor);
		labelPaint.setTextSize(labelTextSize);
		labelPaint.setAntiAlias(true);
		labelPaint.setTextAlign(Paint.Align.CENTER);

		tickPaint = new Paint();
		tickPaint.setAntiAlias(true);
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setColor(tickColor);

		centerPaint = new Paint();
		centerPaint.setAntiAlias(true);
		centerPaint.setStyle(Paint.Style.STROKE);
		centerPaint.setColor(centerLineColor);
		centerPaint.setStrokeWidth(centerLineWidth);

	}

	public InvestSlideLineView(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Height is forced to viewHeight whatever the spec; only the width comes from the default
		// measurement.
		setMeasuredDimension(getMeasuredWidth(), viewHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/** 在这里初始化即可 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			// With the defaults, 50000 / 100 = 500 ticks, so a tickSpacing of 20 px gives
			// scrollRange 10000 and offsets from -10000 to 0.
			scrollRange = maxValue / valueScale * tickSpacing ;
			maxOffset = 0;
			minOffset = -scrollRange;
			origin.set(paddingLeft, getMeasuredHeight() - 1);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// Half the inner width, so with both paddings 0 the value 0 sits under the center line at
		// offset 0, and offset -k * tickSpacing brings tick k there. For example, width 400 puts
		// tick 0 at x 200.
		int fixOffset = (int)(getMeasuredWidth()-paddingLeft-paddingRight)/2;
		// The clip is set before translate, so it stays in view coordinates while the ruler moves.
		canvas.clipRect(origin.x - tickSpacing, 0, getWidth() - paddingRight, getHeight());
		canvas.translate(offset, 0);
		// 绘制滚动线 offset
		canvas.drawLine(origin.x + fixOffset, origin.y, origin.x + scrollRange + fixOffset, origin.y, tickPaint);

		// 绘制刻度 每格刻度
		for (int i = 0; i < maxValue / valueScale ; i++) {
			final int x = origin.x + i * tickSpacing + fixOffset;
			canvas.drawLine(x, origin.y - tickHeight, x, origin.y, tickPaint);
		}
		// 绘制刻度10 每格刻度
		for (int i = 0; i <= maxValue / (valueScale*10)  ; i++) {
			final int x = origin.x + i * tickSpacing * 10 + fixOffset;
			canvas.drawLine(x, origin.y - longTickHeight, x, origin.y, tickPaint);
		}
		// 绘制数字 每格刻度10
		for (int i = 0; i <= maxValue / (valueScale * 10) ; i++) {
			final int x = origin.x + i * tickSpacing * 10 + fixOffset;// 标签和刻度对齐
			canvas.drawText((i * valueScale * 10) + "", x, origin.y - longTickHeight - labelGap, labelPaint);
		}

		// After restore the center line is drawn in untranslated view coordinates, so it stays
		// fixed while the ticks scroll.
		canvas.restore();
		// 绘制中心线
		canvas.drawLine(getMeasuredWidth() / 2, origin.y - viewHeight, getMeasuredWidth() / 2, origin.y, centerPaint);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		final int action = event.getAction();
		final float x = event.getX();
		final float y = event.getY();
		// The detector sees every event first so that onScroll and onFling fire; its return value
		// is ignored.
		gestureDetector.onTouchEvent(event);
		if (action == MotionEvent.ACTION_DOWN) {
			lastTouchX = x;
			requestParentDisallowIntercept(true);
		} else if (action == MotionEvent.ACTION_MOVE) {
			// Adds the finger movement since the last event, then clamps. Each setOffset call
			// notifies the listener, so a clamped move reports twice.
			setOffset(x - lastTouchX + offset);
			// 最大 左边
			if (offset > maxOffset) {
				setOffset(maxOffset);
			} else if (offset < minOffset) {
				setOffset(minOffset);
			}
			lastTouchX = x;
			invalidate();
		} else {
			if (action == MotionEvent.ACTION_UP) {
				requestParentDisallowIntercept(false);
				settleOffset();
			} else if (action == MotionEvent.ACTION_CANCEL) {
				requestParentDisallowIntercept(false);
				settleOffset();
			}
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	/** 对齐刻度 */
	final void settleOffset() {
		// Math.round snaps to the nearest tick: offset -347 with tickSpacing 10 gives -34.7, which
		// rounds to -35, so offset becomes -350.
		setOffset(Math.round(offset / tickSpacing) * tickSpacing);
		new StringBuilder("offset:").append(offset);
		Logger.debug();
		if (offset < minOffset) {
			animateOffset(offset, minOffset - offset);
		} else if (offset > maxOffset) {
			animateOffset(offset, maxOffset - offset);
		}
		postInvalidate();
	}

	/**
	 * A single SlideLineInfo is reused: later calls reset it and load the new start and distance,
	 * and each run lasts 500 ms.
	 */
	private void animateOffset(float x, float dx) {
		if (flingAnimation == null) {
			flingAnimation = new SlideLineInfo(x, dx);
			flingAnimation.setDuration(500);
			startAnimation(flingAnimation);
		} else {
			flingAnimation.reset();
			flingAnimation.setRange(x, dx);
			flingAnimation.setDuration(500);
		}
		startAnimation(flingAnimation);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// A mostly vertical scroll hands the touch stream back to the enclosing list or scroll
		// view.
		if (Math.abs(distanceX) < Math.abs(distanceY)) {
			requestParentDisallowIntercept(false);
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The distance to travel is a quarter of the velocity in pixels per second, so -2000 moves
		// offset by -500, stopping at a bound.
		animateOffset(offset, 0.25F * velocityX);
		return false;
	}

	private void requestParentDisallowIntercept(Boolean allow) {
		if (parentDisallowIntercept != allow) {
			// Walks up through View parents and stops at the first ListView or ScrollView. If none
			// is found the flag stays unchanged, so the next call walks again.
			for (View v = this; v.getParent() instanceof View; v = (View) v.getParent()) {
				if ((v.getParent() instanceof ListView) || (v.getParent() instanceof ScrollView)) {
					v.getParent().requestDisallowInterceptTouchEvent(allow);
					parentDisallowIntercept = allow;
					return;
				}
			}
		}
	}

	private void setOffset(float x) {
		offset = x;
		if (valueListener != null) {
			// Value under the center line, not snapped: offset -350 with tickSpacing 10 and
			// valueScale 100 gives 3500.
			final float value = Math.abs((offset / tickSpacing) * valueScale);
			valueListener.onValueChanged(value);
		}
		invalidate();
	}

	public final void recenter() {
		// Brings tick 100, value 10000, under the center line and then snaps; the listener is
		// called for each setOffset.
		setOffset(-10000.0F / valueScale * tickSpacing );
		setOffset(Math.round(offset / tickSpacing) * tickSpacing); // snap to item
		postInvalidate();
	}

	public interface OnValueChangedListener {
		/** 轮播提示 */
		public void onValueChanged(float value);
	}

	/**
	 * Animation that moves offset from start toward start + delta along a DecelerateInterpolator
	 * curve, clearing itself when it hits minOffset or maxOffset.
	 */
	final class SlideLineInfo extends Animation {
		private float start;
		private float delta;
		public SlideLineInfo(float x, float dx) {
			delta = dx;
			start = x;
			setInterpolator(new DecelerateInterpolator());
			setAnimationListener(new SlideAnimationListener(this,InvestSlideLineView.this));
		}
		public final void setRange(float x, float dx) {
			delta = dx;
			start = x;
		}
		@Override
		protected final void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			if (interpolatedTime < 1.0f) {
				setOffset(start + (delta * interpolatedTime));
				if (offset > maxOffset) {
					setOffset(maxOffset);
					clearAnimation();
				}
				if (offset < minOffset) {
					setOffset(minOffset);
					clearAnimation();
				}
				invalidate();
			}
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}
	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
	}

	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
	}
}
