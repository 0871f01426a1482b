/*
 * Horizontal ruler that the user drags or flings to pick a value, with a fixed indicator line at
 * the view's horizontal centre. The only scroll state is a pixel offset running from 0, where
 * value 0 is under the indicator, down to minus totalLength. Every change goes through setOffset,
 * which reports the value under the indicator to the SlideListener and redraws. Drags move the
 * offset directly and clamp it, release snaps it to the nearest tick through settle, and flings or
 * out-of-range snaps run a SlideAnimation. While dragging, the view asks the nearest ListView or
 * ScrollView ancestor not to intercept touches.
 */
package com.alnevio.ui.widget;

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

import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.util.ThemeUtils;

public class SlideLineView extends View implements GestureDetector.OnGestureListener {
    public final String tag = getClass().getSimpleName();
    private int minOffset
    ;
    private int maxOffset
    ;
    /**
     * Largest ruler value; with unitScale 100 per tick this gives 500 ticks.
     */
    private int rangeLimit = 50000;
    private int unitScale = 100;
    /**
     * Pixel distance between small ticks, set to 10dp in the constructor; every conversion between
     * value and offset multiplies or divides by it.
     */
    private int tickSpacing = 0;
    /**
     * Last value sent to an ancestor, so a repeated request with the same value is skipped.
     */
    private boolean disallowIntercept;
    /**
     * Pixel shift of the ruler, kept between minOffset and maxOffset by touch handling and
     * animation; more negative values bring higher values under the indicator.
     */
    private float offset = 0;
    private float lastTouchX;
    private Paint linePaint;
    private Paint indicatorPaint;
    private Paint textPaint;
    private GestureDetector gestureDetector;
    private Point origin;
    private int paddingStart;
    private int paddingEnd;
    private int smallTickHeight;
    private int largeTickHeight;
    private int measuredHeight;
    private int lineColor;
    private int totalLength;
    private int textPadding;
    private int textSize;
    private int accentColor;
    private int strokeWidth;
    private SlideAnimation animation;
    private SlideListener listener;

    public SlideLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        tickSpacing = DensityUtil.dpToPx(getContext(), 10);
        smallTickHeight = DensityUtil.dpToPx(getContext(), 10);
        largeTickHeight = DensityUtil.dpToPx(getContext(), 20);
        measuredHeight = DensityUtil.dpToPx(getContext(), 60);
        textSize = DensityUtil.dpToPx(getContext(), 12);
        lineColor = 0xffd8d8d8;
        accentColor = ThemeUtils.resolveColor(getContext(), android.R.attr.textColorPrimary, ThemeResources.Colors.defaultColor);

        // Stroke width is in pixels, not converted from dp.
        strokeWidth = 1;
        textPadding = DensityUtil.dpToPx(getContext(), 5);
        paddingStart = DensityUtil.dpToPx(getContext(), 0);
        paddingEnd = DensityUtil.dpToPx(getContext(), 0);
        origin = new Point();

        gestureDetector = new GestureDetector(getContext(), this);

        textPaint = new Paint();
        textPaint.setColor(lineColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setColor(accentColor);
        indicatorPaint.setStrokeWidth(strokeWidth);
    }

    public SlideLineView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at 60dp whatever the parent asks; width keeps the default measurement.
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // rangeLimit / unitScale is 500 ticks; at a tickSpacing of 20px the ruler is 10000px
            // long, so offsets span -10000 to 0.
            totalLength = rangeLimit / unitScale * tickSpacing;
            maxOffset = 0;
            minOffset = -totalLength;
            // The origin sits on the bottom pixel row, and ticks and labels are drawn upward from
            // it.
            origin.set(paddingStart, getMeasuredHeight() - 1);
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
        // Half the content width moves tick 0 to the centre, so at offset 0 the indicator reads 0.
        int offset = (getMeasuredWidth() - paddingStart - paddingEnd) / 2;
        canvas.clipRect(origin.x - tickSpacing, 0, getWidth() - paddingEnd, getHeight());
        canvas.translate(this.offset, 0);
        canvas.drawLine(origin.x + offset, origin.y, origin.x + totalLength + offset, origin.y, linePaint);
        // Small ticks for values 0 to 49900, one every unitScale.
        for (int i = 0; i < rangeLimit / unitScale; i++) {
            int x = i * tickSpacing + origin.x + offset;
            canvas.drawLine(x, origin.y - smallTickHeight, x, origin.y, linePaint);
        }
        // Large ticks and labels every ten small ticks: 51 positions labelled 0, 1000, and so on
        // up to 50000.
        for (int i = 0; i <= rangeLimit / (unitScale * 10); i++) {
            int x = i * tickSpacing * 10 + origin.x + offset;
            canvas.drawLine(x, origin.y - largeTickHeight, x, origin.y, linePaint);
        }
        for (int i = 0; i <= rangeLimit / (unitScale * 10); i++) {
            int x = i * tickSpacing * 10 + origin.x + offset;
            canvas.drawText("" + 10 * unitScale * i, x, origin.y - largeTickHeight - textPadding, textPaint);
        }
        canvas.restore();
        // Drawn after restore, so the indicator is not translated and stays at the centre.
        canvas.drawLine(getMeasuredWidth() / 2, origin.y - measuredHeight, getMeasuredWidth() / 2, origin.y, indicatorPaint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent = true;
        int action = ev.getAction();
        float x = ev.getX();
        ev.getY();
        gestureDetector.onTouchEvent(ev);
        // DOWN remembers the x position and asks scrolling ancestors to keep out while the ruler
        // is dragged.
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchX = x;
            setDisallowIntercept(true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Moves by the finger's change since the last event, then clamps to the range; at
            // offset -100, a move from x 300 to 260 gives -140.
            setOffset(x - lastTouchX + offset);
            if (offset > maxOffset) {
                setOffset(maxOffset);
            } else if (offset < minOffset) {
                setOffset(minOffset);
            }
            lastTouchX = x;
            invalidate();
        } else {
            if (action == MotionEvent.ACTION_UP) {
                setDisallowIntercept(false);
                settle();
            } else if (action == MotionEvent.ACTION_CANCEL) {
                setDisallowIntercept(false);
                settle();
            }
            // Only events other than DOWN and MOVE reach super; DOWN and MOVE return true, so the
            // view keeps receiving the gesture.
            dispatchTouchEvent = super.onTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    /**
     * 把距离值对齐到指定大小的整数倍
     */
    final void settle() {
        // Snaps to the nearest tick: with tickSpacing 20, offset -213 becomes round(-10.65) = -11
        // ticks, which is -220.
        setOffset(Math.round(offset / tickSpacing) * tickSpacing);
        new StringBuilder("offset:").append(offset);
        // Both bounds are multiples of tickSpacing, so an in-range offset stays in range after
        // rounding; an out-of-range one animates back to the nearest bound.
        if (offset < minOffset) {
            animateTo(offset, minOffset - offset);
        } else if (offset > maxOffset) {
            animateTo(offset, maxOffset - offset);
        }
        postInvalidate();
    }

    private void animateTo(float start, float delta) {
        // One SlideAnimation is created lazily and then reused; later calls reset it and load the
        // new start and delta before starting it again.
        if (animation == null) {
            animation = new SlideAnimation(start, delta);
            animation.setDuration(500L);
            startAnimation(animation);
        } else {
            animation.reset();
            animation.setRange(start, delta);
            animation.setDuration(500L);
        }
        startAnimation(animation);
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
        // A mostly vertical scroll releases the ancestors, so a surrounding list or scroll view
        // can take over.
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            setDisallowIntercept(false);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Travels a quarter of the fling velocity in pixels: velocityX 2000 moves the ruler 500px
        // over the 500ms animation, and SlideAnimation clamps it at the bounds.
        animateTo(offset, velocityX * 0.25F);
        return false;
    }

    private void setOffset(float offset) {
        this.offset = offset;
        if (listener != null) {
            // Value under the indicator: offset -220 with tickSpacing 20 is 11 ticks, so 1100; abs
            // turns the negative offset into a positive value.
            float centerValue = Math.abs(offset / tickSpacing * unitScale);
            listener.onOffsetChanged(centerValue);
        }
        invalidate();
    }

    private void setDisallowIntercept(Boolean disallowIntercept) {
        // Walks up the parent chain to the first ListView or ScrollView and sends the request
        // there; the flag is stored only when such an ancestor exists, so with none the walk
        // repeats on every call.
        if (this.disallowIntercept != disallowIntercept) {
            View currentView = this;
            while (currentView.getParent() instanceof View) {
                if (currentView.getParent() instanceof ListView || currentView.getParent() instanceof ScrollView) {
                    currentView.getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
                    this.disallowIntercept = disallowIntercept;
                    return;
                }
                currentView = (View) currentView.getParent();
            }
        }
    }

    // moves the ruler to the value 10000, aligned to a tick
    public final void scrollToDefaultValue() {
        // With tickSpacing 20 this is -2000px, which is 100 ticks to the left of value 0.
        setOffset(-10000.0F / unitScale * tickSpacing);
        setOffset(Math.round(offset / tickSpacing) * tickSpacing);
        postInvalidate();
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

    public final void setListener(SlideListener listener) {
        this.listener = listener;
    }

    public interface SlideListener {
        void onOffsetChanged(float value);
    }

    /**
     * Animates the offset from start to start + delta with deceleration, stopping early at either
     * bound.
     */
    final class SlideAnimation extends Animation {
        private float delta;
        private float start;

        public SlideAnimation(float start, float delta) {
            this.delta = delta;
            this.start = start;
            setInterpolator(new DecelerateInterpolator());
            setAnimationListener(new SlideAnimationListener(this, SlideLineView.this));
        }

        public final void setRange(float start, float delta) {
            this.delta = delta;
            this.start = start;
        }

        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Each frame before the end sets an interpolated offset, and reaching a bound clamps
            // it and clears the animation; start -500 with delta 1000 reaches 0 when the
            // interpolated fraction hits 0.5, and the animation stops there.
            if (interpolatedTime < 1) {
                setOffset(start + delta * interpolatedTime);
                if (SlideLineView.this.offset > maxOffset) {
                    setOffset(maxOffset);
                    clearAnimation();
                }
                if (SlideLineView.this.offset < minOffset) {
                    setOffset(minOffset);
                    clearAnimation();
                }
                invalidate();
            }
        }
    }
}
