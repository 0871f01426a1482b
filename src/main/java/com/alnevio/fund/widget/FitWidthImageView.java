/*
 * An ImageView that sizes itself to the drawable's aspect ratio and draws with FIT_XY, so the
 * image fills the view without distortion. If the image is relatively wider than the available
 * space, or the height is unspecified with size 0, it takes the full width and derives the height;
 * otherwise it takes the full height and derives the width. Example: a 400x200 image with width
 * 300 and an unspecified height of 0 measures 300x150. With no drawable it measures 0x0, and any
 * exception falls back to the default measurement.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class FitWidthImageView extends ImageView {
	public FitWidthImageView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_XY);
	}

	public FitWidthImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.FIT_XY);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			Drawable drawable = getDrawable();
			if (drawable == null) {
				setMeasuredDimension(0, 0);
			} else {
				float f = (float) drawable.getIntrinsicWidth()
						/ drawable.getIntrinsicHeight();
				if (f >= (float) View.MeasureSpec.getSize(widthMeasureSpec)
						/ View.MeasureSpec.getSize(heightMeasureSpec)
						|| (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
								&& View.MeasureSpec.getSize(heightMeasureSpec) == 0)) {
					setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
							(int) (View.MeasureSpec.getSize(widthMeasureSpec) / f));

				} else {
					setMeasuredDimension(
							(int) (f * View.MeasureSpec.getSize(heightMeasureSpec)),
							View.MeasureSpec.getSize(heightMeasureSpec));
				}
			}
		} catch (Exception exception) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
