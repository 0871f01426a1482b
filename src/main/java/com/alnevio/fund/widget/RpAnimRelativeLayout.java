/*
 * Renders the RelativeLayout's content into a layer bounded to the left half of the canvas. The
 * layer's paint uses an SRC_IN color filter with one fixed color, so content drawn there is
 * composited in that color while keeping its alpha.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RpAnimRelativeLayout extends RelativeLayout {
    private Paint paint;
    public RpAnimRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RpAnimRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(0xFF6CB4FF, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Integer halving: a 301 px wide canvas gives a layer 150 px wide.
        int restoreCount = canvas.saveLayer(0, 0, canvas.getWidth() / 2, canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restoreToCount(restoreCount);
    }

}
