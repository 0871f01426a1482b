/*
 * Clips a LinearLayout and each of its children to a rectangle with 4 dp corners. onSizeChanged
 * builds an inverse-filled rounded-rect path that covers everything outside the corners. draw and
 * drawChild each render into an offscreen layer, then paint that path with a CLEAR paint to erase
 * the outside before the layer is composited back.
 */
package com.alnevio.fund.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alnevio.fund.util.AppUtils;

public class RoundLinearLayout extends LinearLayout {

	private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path clipPath;
	private int cornerRadius = 0;
	
	public RoundLinearLayout(final Context context) {
		super(context);
		initPaint();
	}

	public RoundLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public RoundLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        // With CLEAR, drawPath erases pixels in the layer instead of painting over them.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cornerRadius = AppUtils.dpToPx(getContext(), 4);
    }
	
	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		if (w != oldw || h != oldh) {
			clipPath = new Path();
			clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
			// INVERSE_WINDING fills the area outside the rounded rectangle, which is exactly the
			// part to erase.
			clipPath.setFillType(Path.FillType.INVERSE_WINDING);
		}
	}
	
	@Override
	public void draw(final Canvas canvas) {
		// The layer lets CLEAR erase only this view's own pixels, not whatever lies beneath it.
		final int restoreCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		// clipPath stays null until the first size change, so nothing is trimmed before then.
		if (clipPath != null) {
			canvas.drawPath(clipPath, maskPaint);
		}
		canvas.restoreToCount(restoreCount);
	}
	
	@Override
	protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
		// Each child gets its own layer, so a child drawn past the rounded edge is trimmed as
		// well.
		final int restoreCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		boolean result = super.drawChild(canvas, child, drawingTime);
		if (clipPath != null) {
			canvas.drawPath(clipPath, maskPaint);
		}
		canvas.restoreToCount(restoreCount);
		return result;
	}
	
}
