/*
 * Draws a line chart of trend points over a grid of four rows and six and a half columns, with
 * value labels on the left axis and each point's label below the axis. setPoints stores the data
 * and flags a change, and only then does onDraw recompute the layout. It formats the axis labels,
 * moves origin, sizes the columns to the view width and writes each point's pixel position, icon
 * box and value-label box into the TrendPoint objects. drawGrid, drawYLabels and drawTrend then
 * paint from those shared fields, and drawTrend highlights the last point with the point drawable
 * and a filled value box. While animating is true, drawTrend reveals the line from left to right
 * by clipping.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.chartview.LineTrendChartView.TrendPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineTrendChartView extends View {
    Interpolator interpolator;
    /**
     * Read only while animating is true: drawTrend takes this animation's alpha at the current
     * drawing time, through transformation, as the revealed fraction, so both must be assigned
     * before animating is set.
     */
    AlphaAnimation alphaAnimation;
    Transformation transformation;

    /**
     * drawTrend clears this once the alpha reaches exactly 1.0, which ends its redraw loop.
     */
    protected boolean animating = false;
    private float density;
    private DecimalFormat valueFormat;
    /**
     * The list is the view's own, but the TrendPoint objects are shared with the caller, and
     * onDraw overwrites their x, y, iconBounds and labelBounds.
     */
    private List<TrendPoint> points ;
    private int gridRows = 4;
    /**
     * Total pixel height of the grid rows, rowHeight times gridRows; it stays 0 until the first
     * onDraw after setPoints.
     */
    private int gridHeight;
    private int lineWidth;
    private String[] yLabels;
    /**
     * Bottom-left corner of the grid in pixels: y is fixed in the constructor, and x is recomputed
     * in onDraw from the width of the lowest axis label.
     */
    private Point origin;

    private int gridColumns = 6;
    /**
     * Set in onDraw so that gridColumns plus half a column fill the width between origin.x and the
     * right padding.
     */
    private int columnWidth;
    private int rowHeight;

    private int paddingTop;
    private int paddingRight;
    private int paddingLeft;
    private int paddingBottom;
    private int lineColor;
    /**
     * Values mapped to the bottom and top grid lines; onDraw divides by their difference, so they
     * must differ.
     */
    private double maxValue = 8;
    private double minValue = 4;
    private boolean dataChanged = false;
    /**
     * When true, value labels go above their point icons. This is recomputed only when there are
     * more than three points; otherwise the previous value is kept.
     */
    private boolean labelsAbove = false;//图表上方标签显示的位置方向

    private Paint gridPaint;
    private Paint linePaint;
    private Paint labelPaint;
    private Paint pointLabelPaint;
    private Drawable pointDrawable;

    /**
     * Defaults are given in dp and scaled by density, e.g. a 25dp row height becomes 50 px at
     * density 2. The point drawable has no default, yet onMeasure and onDraw call methods on it,
     * so the layout must supply it.
     */
    public LineTrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        origin = new Point();
        valueFormat = new DecimalFormat("###,###,###,###,##0.00");
        points = new ArrayList<TrendPoint>();
        density = context.getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineTrendChartView);

        lineColor = a.getColor(0, 0xFFFB6E3F);
        lineWidth = a.getDimensionPixelSize(1, (int)(1  * density));
        rowHeight = a.getDimensionPixelSize(3, (int)(25  * density));
        int labelColor = a.getColor(4, 0xFFA0A0A0);
        int labelSize = a.getDimensionPixelSize(5, (int)(12  * density));
        pointDrawable = a.getDrawable(2);
        paddingTop = a.getDimensionPixelSize(8, (int)(5  * density));
        paddingRight = a.getDimensionPixelSize(7, (int)(20  * density));
        paddingLeft = a.getDimensionPixelSize(6, (int)(20  * density));
        paddingBottom = a.getDimensionPixelSize(9, (int)(5  * density));

        a.recycle();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(1);

        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelSize);
        labelPaint.setAntiAlias(true);

        pointLabelPaint = new Paint();
        pointLabelPaint.setColor(Color.WHITE);
        pointLabelPaint.setTextSize((int)(16  * density));
        pointLabelPaint.setAntiAlias(true);

        origin.x = paddingLeft;
        // Leaves room for gridRows plus one row above the axis: rowHeight 50 and paddingTop 10
        // give origin.y = 50 * 5 + 10 = 260, so the measured height never depends on the data.
        origin.y = rowHeight * (gridRows + 1) + paddingTop;

        yLabels = new String[gridRows + 1];
        // Empty labels let drawYLabels measure and draw before any data arrives.
        for (int i = 0; i < yLabels.length; i++) {
            yLabels[i] = "";
        }
    }

    /**
     * Draws gridRows + 1 horizontal lines upward from the axis and gridColumns + 1 vertical lines
     * rightward, with darker axis lines at index 0. Horizontal lines run half a column past the
     * last vertical line, and vertical lines rise half a row above the top horizontal line.
     */
    private void drawGrid(Canvas canvas) {
        /* 画横格子 */
        for (int i = 0; i < gridRows + 1; i++) {
            if (i == 0) {
                gridPaint.setColor(0xFFA5A5A6);
            } else {
                gridPaint.setColor(0xFFDFDFDF);
            }
            canvas.drawLine(origin.x, origin.y - i * rowHeight, origin.x + (gridColumns + 0.5f) * columnWidth, origin.y - i * rowHeight, gridPaint);
        }

        /* 画竖格子 */
        for (int i = 0; i < gridColumns + 1; i++) {
            if (i == 0) {
                gridPaint.setColor(0xFFA5A5A6);
            } else {
                gridPaint.setColor(0xFFDFDFDF);
            }
            canvas.drawLine(origin.x + i * columnWidth, origin.y - (gridRows + 0.5f) * rowHeight, origin.x + i * columnWidth, origin.y, gridPaint);
        }
    }

    /**
     * Joins points 0 through index + 1 with segments, each from the previous point to the current
     * one, so the first segment has zero length. Only the point at index gets the drawable and the
     * value box. The date labels are drawn after restore, so the reveal clip never hides them.
     */
    private void drawTrend(Canvas canvas, int index) {
        if (!points.isEmpty()) {
            TrendPoint point = points.get(0);
            //起始点
            float orginX = point.x;
            float orginY = point.y;
            canvas.save();
            //动画
            if (animating) {
                long currentTime = getDrawingTime();
                alphaAnimation.getTransformation(currentTime, transformation);
                float percent = transformation.getAlpha();
                // Example: percent 0.5 with 49 px columns reveals 49 * 6.5 * 0.5 ≈ 159 px right of
                // origin.x.
                canvas.clipRect(origin.x, 0, (float) (origin.x + columnWidth * (gridColumns + 0.5D) * percent), getHeight());

                if (percent == 1.0f)
                    animating = false;
                // Schedules the next frame, so the clip keeps growing until the alpha reaches 1.
                postInvalidate();
            }
            for (int i = 0; i < points.size() && i <= index+1; i++) {
                point = points.get(i);
                if(index ==i){
                    pointDrawable.setBounds(point.iconBounds);
                    pointDrawable.draw(canvas);
                }
                DecimalFormat format = new DecimalFormat("###,###,###,###,##0.00");

                //画折线
                canvas.drawLine(orginX, orginY, point.x, point.y, linePaint);
                if(index ==i){
                    Paint.FontMetricsInt fontMetricsInt = pointLabelPaint.getFontMetricsInt();
                    // Centers the text vertically in labelBounds: top, plus half of the height
                    // left after the font's top-to-bottom span, minus fm.top (negative) to step
                    // down to the baseline.
                    int baseline = point.labelBounds.top + (point.labelBounds.bottom - point.labelBounds.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
                    pointLabelPaint.setTextAlign(Paint.Align.CENTER);
                    // The box is filled with linePaint, so it shares the line color under white
                    // text.
                    canvas.drawRect(point.labelBounds, linePaint);
                    canvas.drawText(format.format(point.value), point.labelBounds.centerX(), baseline, pointLabelPaint);
                }

                orginX = point.x;//当前点
                orginY = point.y;
            }
            canvas.restore();

            Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
            // Puts the date baseline below the axis by half the icon height plus one text line,
            // inside the space onMeasure reserves.
            float baseline = origin.y + pointDrawable.getIntrinsicHeight()/2+ (fontMetrics.descent - fontMetrics.ascent) - fontMetrics.bottom;
            for (int i = 0; i < points.size() && i <= index+1; i++) {
                point = points.get(i);
                float length = labelPaint.measureText(point.label);

                //底部日期文本
                canvas.drawText(point.label, point.x - length / 2, baseline, labelPaint);

            }
        }

    }

    private void drawYLabels(Canvas canvas) {
        float descent = labelPaint.descent();
        float ascent = labelPaint.ascent();
        for (int i = 0; i < yLabels.length; i++) {
            String label = yLabels[i];
            float y = gridHeight * i / gridRows * 1.0f;
            // Right-aligns each label so it ends four times the truncated density left of the
            // axis.
            float leftX = origin.x -labelPaint.measureText(yLabels[i])-4*(int)density;
            float topY = origin.y - y  ;
            canvas.drawText(label, leftX, topY, labelPaint);
        }
    }

    /**
     * Posting runs the starter later on the UI thread, not inside this call.
     */
    public final void startAnimation(){
        post(new AnimationStarter(this));
    }

    public final void setMaxValue(double maxValue) {
        // Rounds up, e.g. 7.3 becomes 8.0. Neither bound setter sets dataChanged, so call them
        // before setPoints for new labels and positions to be computed.
        maxValue =  Math.ceil(maxValue);
        this.maxValue = maxValue;
    }

    public final void setPoints(List<TrendPoint> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        this.dataChanged = true;
        invalidate();
    }

    public final void setMinValue(double minValue) {
        // Rounds down, e.g. 4.6 becomes 4.0.
        minValue = Math.floor(minValue);
        this.minValue = minValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A negative maximum skips all drawing, grid included.
        if (maxValue < 0) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            // Equal value step per row: bounds 4 and 8 give a step of 1 and labels 4.00 through
            // 8.00.
            final double gridValue = (maxValue - minValue) * 1.0 / gridRows;
            for (int i = 0; i < yLabels.length; i++) {
                yLabels[i] = valueFormat.format(minValue + i * gridValue);
            }
            // Moves the axis right by the width of the lowest label plus a gap, so the left labels
            // fit after paddingLeft.
            origin.x = paddingLeft + (int)labelPaint.measureText(yLabels[0])+4*(int)density;
            gridHeight = rowHeight * gridRows;
            // Example: width 400, origin.x 60 and paddingRight 20 give (400 - 60 - 20) / 6.5 ≈
            // 49.2, truncated to 49 px.
            columnWidth = (int)((getWidth() - origin.x - paddingRight) / (gridColumns + 0.5f));
            if(points == null || points.isEmpty()){
                // This frame ends before the grid is drawn; dataChanged is already false, so later
                // frames draw it.
                return;
            }
            if(points.size() > 3 ){
                TrendPoint last = points.get(points.size()-1) ;
                TrendPoint secondLast = points.get(points.size()-2) ;
                if(last.value > secondLast.value ){
                    labelsAbove = true;
                }else{
                    labelsAbove = false;
                }
            }
            for (int i = 0; i < points.size(); i++) {
                TrendPoint point = points.get(i);
                // Point i sits i columns right of the axis, so only seven points fit in the grid.
                // y maps the value linearly: value 6, bounds 4 and 8, gridHeight 200 and origin.y
                // 260 give 260 - 200 * 0.5 = 160.
                point.x = origin.x + columnWidth * i;
                //画折线标记位置
                point.y = (float) (origin.y - gridHeight * ((point.value - minValue) * 1.0 / (maxValue - minValue)));
                int drawableWidth = pointDrawable.getIntrinsicWidth();
                int drawableHeight = pointDrawable.getIntrinsicHeight();

                Paint.FontMetrics fontMetrics = pointLabelPaint.getFontMetrics();
                String labelText = valueFormat.format(point.value);
                float fmW = pointLabelPaint.measureText(labelText);
                float fmH = fontMetrics.descent - fontMetrics.ascent;
                Rect rect = new Rect();
                // Icon box of the drawable's intrinsic size, centered on the point, with 0.5 added
                // before truncating to round.
                rect.set((int)(point.x - drawableWidth/2 + 0.5f), (int)(point.y - drawableHeight/2 + 0.5f), (int)(point.x+drawableWidth/2 + 0.5f) , (int)(point.y+drawableHeight/2 + 0.5f));
                Rect pointRect = new Rect();
                if(labelsAbove){
                    // Above: the text box ends at the icon's top edge; labelBounds pads it 5dp
                    // left, right and up and trims 2dp at the bottom.
                    pointRect.set((int) (point.x - fmW / 2 + 0.5f), (int) (rect.top - fmH + 0.5f), (int) (point.x + fmW / 2+ 0.5f), (int) (rect.top + 0.5f));
                    point.labelBounds = new Rect((int) (pointRect.left - 5 * density), (int) (pointRect.top - 5 * density), (int) (pointRect.right + 5 * density),(int) (pointRect.bottom - 2 * density));
                }else{

                    // Below: the text box starts at the icon's top edge, and labelBounds moves its
                    // top down 7dp and its bottom down 10dp.
                    pointRect.set((int) (point.x - fmW / 2 + 0.5f), (int) (rect.top  + 0.5f), (int) (point.x + fmW / 2+ 0.5f), (int) (rect.top + fmH + 0.5f));
                    point.labelBounds = new Rect((int) (pointRect.left - 5 * density), (int) (pointRect.top + 7 * density), (int) (pointRect.right + 5 * density),(int) (pointRect.bottom + 10 * density));
                    // If that box reaches the axis, only this point falls back to the above
                    // placement.
                    if(point.labelBounds.bottom >= origin.y){
                        pointRect.set((int) (point.x - fmW / 2 + 0.5f), (int) (rect.top - fmH + 0.5f), (int) (point.x + fmW / 2+ 0.5f), (int) (rect.top + 0.5f));
                        point.labelBounds = new Rect((int) (pointRect.left - 5 * density), (int) (pointRect.top - 5 * density), (int) (pointRect.right + 5 * density),(int) (pointRect.bottom- 2 * density));
                    }
                }
                point.iconBounds = rect;

            }
        }
        drawGrid(canvas);
        drawYLabels(canvas);
        // Highlights the last point; an empty list passes -1, and drawTrend draws nothing.
        drawTrend(canvas ,points.size()-1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the measured width but fixes the height: origin.y, plus twice one text line and
        // half the icon height, plus paddingBottom.
        setMeasuredDimension(getMeasuredWidth(),  origin.y + (int)(labelPaint.descent() - labelPaint.ascent() + pointDrawable.getIntrinsicHeight()/2 ) * 2  + paddingBottom);
    }
}
