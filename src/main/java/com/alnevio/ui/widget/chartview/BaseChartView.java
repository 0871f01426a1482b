/*
 * Provides the grid-and-axis frame for chart views. It derives an origin point and a pixel step
 * per grid row and column from the view size and from the margins a subclass sets in
 * computeMargins. It draws light grid lines and darker axes from that origin, then passes the
 * canvas to the subclass's drawContent. updateLayout is the one place that recomputes origin,
 * stepX and stepY; it runs at construction and again whenever onLayout reports changed bounds.
 * Subclasses read these protected fields while drawing.
 */
package com.alnevio.ui.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.alnevio.common.DensityUtil;

/**
 * 图表视图基类
 */
public abstract class BaseChartView extends View {

    /* configuration */
    protected String tag = "BaseChartView";
    protected int labelColor = 0xFFA6AFB6;
    protected float labelTextSize = 15f;
    /**
     * The plot area is split into these rows and columns; stepY and stepX are the plot height and
     * width divided by them.
     */
    protected int gridRowCount = 3;
    protected int gridColumnCount = 6;
    protected boolean showXAxis = true;
    protected boolean showYAxis = true;
    protected boolean showHorizontalGrid = true;
    protected boolean showVerticalGrid = true;
    /* layout */
    protected float marginLeft;
    protected float marginTop;
    protected float marginRight;
    protected float marginBottom;
    /**
     * Default pixel space for the x labels under the axis and the y labels left of it;
     * computeMargins may replace both.
     */
    protected float xAxisHeight = 60f;
    protected float yAxisWidth = 40f;
    protected float density;
    /**
     * Pixel size of one grid cell, truncated to whole pixels.
     */
    protected int stepY;
    protected int stepX;
    /* status */
    protected PointF origin;
    private Paint gridPaint;
    private Paint labelPaint;

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        tag = this.getClass().getSimpleName();
        density = context.getResources().getDisplayMetrics().density;

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(1f);

        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(DensityUtil.dpToPx(context, (int) labelTextSize));
        labelPaint.setAntiAlias(true);

        // The view has not been laid out yet, so getWidth and getHeight return 0 here and the
        // origin and steps are provisional until onLayout runs.
        updateLayout();
    }

    /**
     * computeMargins runs first so the subclass's margins and axis sizes are in place before they
     * feed the math; the origin sits at the bottom-left of the plot, above the x-axis strip and
     * right of the y-axis strip.
     */
    protected final void updateLayout() {
        computeMargins();

        int height = getHeight();
        int width = getWidth();
        origin = new PointF();
        origin.x = marginLeft + yAxisWidth;
        origin.y = height - marginBottom - xAxisHeight;
        // Example: height 400, xAxisHeight 60, marginTop and marginBottom 20 and three rows give
        // 300 / 3 = 100; any remainder is dropped by the int cast.
        stepY = (int) ((height - xAxisHeight - marginTop - marginBottom) / gridRowCount);
        stepX = (int) ((width - yAxisWidth - marginLeft - marginRight) / gridColumnCount);
    }

    /**
     * compute the margins & stuff. all subclasses are encouraged to setup some of following
     * properties:
     * - {@link #marginLeft}
     * - {@link #marginRight}
     * - {@link #marginTop}
     * - {@link #marginBottom}
     * - {@link #yAxisWidth}
     * - {@link #xAxisHeight}
     * if not set, all default value will take effect.
     */
    protected abstract void computeMargins();

    /**
     * 获取尺标文本画笔
     */
    protected final Paint getLabelPaint() {
        return labelPaint;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes only when the bounds actually changed.
        if (changed) {
            updateLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw grid lines and axes
        if (origin != null) {
            // draw horizontal grid lines
            gridPaint.setColor(0xFFDFDFDF);
            // Rows start at 1 because row 0 lies on the x axis; each line runs a fifth of a column
            // past the last column.
            if (showHorizontalGrid) {
                for (int row = 1; row <= gridRowCount; row++) {
                    canvas.drawLine(origin.x, origin.y - stepY * row,
                            origin.x + stepX * (gridColumnCount + 0.2f),
                            origin.y - stepY * row,
                            gridPaint);
                }
            }
            // draw vertical grid lines
            if (showVerticalGrid) {
                // Column 0 is the y axis, so lines start at 1 and go one step beyond
                // gridColumnCount; each reaches a fifth of a row above the top row.
                for (int column = 1; column <= gridColumnCount + 1; column++) {
                    canvas.drawLine(origin.x + stepX * column,
                            origin.y - (gridRowCount + 0.2f) * stepY,
                            origin.x + stepX * column,
                            origin.y,
                            gridPaint);
                }
            }
            // draw x & y axis
            gridPaint.setColor(0xFFA5A5A6);
            // The axes are drawn after the grid in a darker color, so they sit on top of any grid
            // line they overlap.
            if (showXAxis)
                canvas.drawLine(origin.x, origin.y, origin.x + stepX * (gridColumnCount + 0.2f),
                        origin.y,
                        gridPaint
                );
            if (showYAxis)
                canvas.drawLine(origin.x, origin.y - (gridRowCount + 0.2f) * stepY,
                        origin.x,
                        origin.y,
                        gridPaint
                );
        }

        // draw rest content
        drawContent(canvas, labelPaint);
    }

    /**
     * draw real content, following are usable variables for reference
     * - {@link #gridRowCount}
     * - {@link #gridColumnCount}
     * - {@link #origin}
     * - {@link #stepY}
     * - {@link #stepX}
     */
    protected abstract void drawContent(Canvas canvas, Paint labelPaint);

    /**
     * dp 转 px
     */
    protected final float dpToPx(int dp) {
        // Example: density 2.0 turns 10 dp into 20 px.
        return density * dp;
    }

    /**
     * 测量文本宽度
     *
     * @param text  文本
     * @param paint 画笔
     * @return 宽度
     */
    protected static float measureTextWidth(String text, Paint paint) {
        // A null text counts as zero width and never reaches measureText.
        if (text == null) {
            return 0;
        }
        return paint.measureText(text);
    }

    /**
     * 测量文本高度
     *
     * @param paint 画笔
     * @return 高度
     */
    protected static float measureTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative above the baseline, so this difference is the full line height.
        return fontMetrics.descent - fontMetrics.ascent;
    }

}
