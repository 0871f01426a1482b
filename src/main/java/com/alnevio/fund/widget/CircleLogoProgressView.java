/*
 * Fills a logo from the bottom up. The gray drawable is drawn over the whole view, then the
 * colourful image is painted through a BitmapShader into a rectangle whose top edge sits lower as
 * progress falls. The view takes the colourful drawable's intrinsic size. onSizeChanged gives the
 * shader a matrix that fits that image into the view, centred.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alnevio.fund.R;

public class CircleLogoProgressView extends View {

	private int max = 100;
	private int progress = 0;
	private Drawable colorful;
	private Drawable gray;
	private Paint paint;
	private RectF clipRect;

	public CircleLogoProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = context.getResources();
		colorful = res.getDrawable(R.drawable.icon_51rp_colorful);
		gray = res.getDrawable(R.drawable.icon_51rp_gray);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		clipRect = new RectF();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(colorful.getIntrinsicWidth(),
				colorful.getIntrinsicHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Matrix matrix = new Matrix();
		RectF src = new RectF(0, 0, colorful.getIntrinsicWidth(),
				colorful.getIntrinsicHeight());
		RectF dst = new RectF(0, 0, w, h);
		matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

		// This cast requires the colourful resource to be a BitmapDrawable; any other drawable
		// type throws ClassCastException.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) colorful;
		BitmapShader shader = new BitmapShader(bitmapDrawable.getBitmap(),
				Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);

		// Stores the image's mapped bounds in clipRect. onDraw then resets clipRect on every
		// frame.
		matrix.mapRect(clipRect, src);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();

		gray.setBounds(0, 0, width, height);
		colorful.setBounds(0, 0, width, height);

		gray.draw(canvas);

		canvas.save();

		// The top edge is height * (max - progress) / max, with 0f forcing float division. With an
		// intrinsic height of 80 and progress 25 of 100, the top is at 60, so only the bottom
		// quarter is painted in colour.
		clipRect.set(0, colorful.getIntrinsicHeight()
				* ((0f + (max - progress)) / max), colorful.getIntrinsicWidth(),
				colorful.getIntrinsicHeight());
		canvas.drawRect(clipRect, paint);
		canvas.restore();
	}
}
