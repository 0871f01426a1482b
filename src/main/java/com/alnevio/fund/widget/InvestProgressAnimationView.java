/*
 * Draws a bitmap inset by margin and moves a small filled, outlined circle along a fixed route: a
 * 350-degree arc of an inset oval starting at 190 degrees, then a line to two thirds of the width
 * at mid-height. updatePath builds the route and its PathMeasure from the laid-out size. onDraw
 * places the circle at distance progress along the route, advances progress by step and
 * invalidates itself, so the circle loops for as long as the view is drawn.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class InvestProgressAnimationView extends View {
	
	Path path;
	PathMeasure pathMeasure;

	int circleSize = 15;
	float step = 1;
	/**
	 * Distance along the path. It resets to 0 once it reaches pathLength, so with step 1 a
	 * 300-unit path takes about 300 frames.
	 */
	float progress = 0;
	float pathLength;

	float[] position = new float[2];
	
	int margin = 4;
	
	Bitmap bitmap;
	BitmapDrawable bitmapDrawable;

	public InvestProgressAnimationView(Context context) {
		this(context, null);
	}

	public InvestProgressAnimationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InvestProgressAnimationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_rp_home_invest_transfer);
		bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
		margin = AppUtils.dpToPx(getContext(), 1);
		circleSize = AppUtils.dpToPx(getContext(), 3);
	}

	private void updatePath() {
		int w = getWidth();
		int h = getHeight();
		// Before the first layout both sizes are zero, so path stays null and onDraw draws
		// nothing.
		if (w == 0 && h == 0) return;
		Rect rect = new Rect(margin, margin, w-margin, h-margin);
		bitmapDrawable.setBounds(rect);
		
		RectF oval = new RectF();
		oval.left = margin + circleSize/2;
		oval.top = circleSize/2;
		oval.right = w - circleSize/2;
		oval.bottom = h-circleSize/2-margin;

		path = new Path();
		path.moveTo(margin, h/2);
		path.addArc(oval, 190, 350); // 从190度开始，弧长为350度
		path.lineTo(w*2/3, h/2);

		pathMeasure = new PathMeasure(path, false);
		pathLength = pathMeasure.getLength(); // 得到路径总长度
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getWidth and getHeight still hold the previous layout here. The first pass therefore
		// returns early, and onLayout builds the path once bounds exist.
		updatePath();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			updatePath();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(path == null) return;
		bitmapDrawable.draw(canvas);
		
		float x = 0; // 当前点的实际位置
		float y = 0;

		if (progress < pathLength) {
			pathMeasure.getPosTan(progress, position, null);
			x = position[0];
			y = position[1];
			
			Paint paint = new Paint();
			paint.setStrokeWidth(2);
			// Integer division runs before the cast, so circleSize 9 gives radius 6.
			float r = (float) (circleSize * 2 / 3);
			paint.setColor(0xFFFFC128);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(x, y, r, paint);
			paint.setColor(0xFFFFFB23);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(x, y, r, paint);

			progress += step;
		} else {
			progress = 0;
		}
		invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching recycles the bitmap, so it is decoded again here and the old bounds are copied
		// onto the new drawable.
		if (bitmap == null || bitmap.isRecycled()) {
			Rect bounds = bitmapDrawable.getBounds();
			bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_rp_home_invest_transfer);
			bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
			bitmapDrawable.setBounds(bounds);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

}
