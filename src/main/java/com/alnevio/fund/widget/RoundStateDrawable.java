package com.alnevio.fund.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One state of LoanZhiLiaoRoundButton: a filled rounded rectangle with a border. The inset moves
 * each edge in (positive) or out of the bounds (negative), so a negative inset hides that edge's
 * border.
 */
final class RoundStateDrawable extends Drawable {

    private final View owner;
    private final float[] radius;
    private final int fillColor;
    private final int strokeColor;
    private final int strokeWidth;
    private final Rect inset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int alpha = 255;

    RoundStateDrawable(View owner, float[] radius, int fillColor, int strokeColor, int strokeWidth, Rect inset) {
        this.owner = owner;
        this.radius = radius;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = strokeWidth / 2f;
        rect.set(bounds.left + inset.left + half, bounds.top + inset.top + half,
                bounds.right - inset.right - half, bounds.bottom - inset.bottom - half);
        path.reset();
        path.addRoundRect(rect, radius, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        canvas.drawPath(path, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        owner.invalidate();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        owner.invalidate();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
