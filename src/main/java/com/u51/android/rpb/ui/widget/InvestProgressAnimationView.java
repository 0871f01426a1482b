/*
 * Draws a background bitmap with a small dot that moves along a path without stopping. The path
 * runs almost all the way round an oval and then straight to two thirds of the view's width.
 * onMeasure rebuilds the path and caches its length for the current size. onDraw moves the dot
 * forward by speed pixels along that length on each frame and invalidates again, so the view keeps
 * redrawing itself. The bitmap is decoded when the view is attached to a window and recycled when
 * it is detached.
 */
package com.u51.android.rpb.ui.widget;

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

import com.alnevio.common.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.u51.android.rpb.R2;

public class InvestProgressAnimationView extends View {

    /**
     * Replaced in the constructor by 3 dp converted to pixels.
     */
    int dotSize = 15;
    float speed = 1; // 运动点的速度 (值越大速度越快)
    /**
     * Distance travelled along the path, in pixels; it goes back to 0 once it reaches pathLength.
     */
    float progress = 0;

    Path path;
    PathMeasure pathMeasure;
    float[] position = new float[2]; // 当前点的实际位置
    float pathLength;
    /**
     * Replaced in the constructor by 1 dp in pixels; it insets both the background and the path.
     */
    int padding = 4;
    Bitmap bitmap;
    BitmapDrawable drawable;

    public InvestProgressAnimationView(Context context) {
        this(context, null);
    }

    public InvestProgressAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestProgressAnimationView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        padding = DensityUtil.dpToPx(getContext(), 1);
        dotSize = DensityUtil.dpToPx(getContext(), 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int outerWidth = getMeasuredWidth();
        int outerHeight = getMeasuredHeight();

        // A 0x0 measure leaves path null, so onDraw draws nothing until a real size is known.
        if (outerWidth != 0 || outerHeight != 0) {
            Rect rect = new Rect(padding, padding,
                    outerWidth - padding, outerHeight - padding);
            if (drawable != null) {
                drawable.setBounds(rect);
            }

            // The top edge uses half the dot size with no padding, while the bottom also subtracts
            // padding. At 2x density (dot 6 px, padding 2 px) on a 100x60 view, the oval spans
            // (5,3) to (97,55).
            RectF oval = new RectF(padding + dotSize / 2, dotSize / 2,
                    outerWidth - dotSize / 2, outerHeight - dotSize / 2 - padding);
            path = new Path();
            path.moveTo(padding, outerHeight / 2);
            // The arc starts at 190° and sweeps 350° clockwise in screen coordinates, leaving a
            // 10° gap. It ends at 540°, which is the same as 180°, the oval's left midpoint.
            path.addArc(oval, 190, 350);
            // Uses integer division: on a 100 px wide view, the line ends at x 66, at half the
            // height.
            path.lineTo(outerWidth * 2 / 3,outerHeight / 2);

            pathMeasure = new PathMeasure(path, false);
            // Cached so onDraw can test for the end of the path without measuring on every frame.
            pathLength = pathMeasure.getLength();
            invalidate();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path == null) {
            return;
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }

        // Once progress reaches the end of the path, that frame draws no dot and the next one
        // starts again at 0.
        if (progress < pathLength) {
            // 获取当前位置的坐标
            pathMeasure.getPosTan(progress, position, null);

            float x = position[0];
            float y = position[1];

            // 绘制小圆点
            Paint paint = new Paint();
            paint.setStrokeWidth(2);

            // The radius is two thirds of dotSize, so a 6 px dot gives a 4 px radius.
            int radio = dotSize * 2 / 3;
            paint.setColor(0xffffc128);
            paint.setStyle(Paint.Style.FILL);   //充满
            // A filled disc is drawn first, then a stroked ring of the same radius in the second
            // colour over it, which outlines the dot.
            canvas.drawCircle(x, y, radio, paint);

            paint.setColor(0xfffffb23);
            paint.setStyle(Paint.Style.STROKE); //空心
            canvas.drawCircle(x, y, radio, paint);

            // With speed 1, the dot moves one pixel of path length per frame.
            progress += speed;
        } else {
            progress = 0;
        }
        // Invalidating unconditionally makes the view redraw continuously, which is what drives
        // the animation.
        invalidate();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Requests a redraw when the window becomes visible again.
        if (visibility == View.VISIBLE) {
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the field is null, so reattaching decodes the bitmap and builds the
        // drawable again.
        if (bitmap == null) {
            bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R2.drawable.invest_progress_background);
            drawable = new BitmapDrawable(getResources(), bitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the bitmap's pixels when the view leaves the window.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
