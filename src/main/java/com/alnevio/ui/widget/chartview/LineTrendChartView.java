/*
 * Draws a line chart of the last gridColumnCount + 1 data points over the base grid. It adds
 * y-axis value labels, x labels under each point, hollow dots, and a pill-shaped bubble with the
 * selected point's value. setData stores the points, derives a padded value range and flags a
 * refresh; the next onDraw turns that range into y labels and the points into pixel positions
 * before drawing. pointProgress and lineProgress limit how many dots and how much line appear;
 * startAnimation drives them through two listener classes. A touch listener writes selectedIndex.
 */
package com.alnevio.ui.widget.chartview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.util.ThemeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 折线图
 */
public class LineTrendChartView extends BaseChartView {

    // hold and manipulate our graph points
    private List<DataPoint> points = new ArrayList<>();
    // Y轴文本
    private String[] yLabels;
    /**
     * Fractions from 0 to 1 of the dots and the line to reveal; 1 shows everything.
     */
    private float pointProgress = 1, lineProgress = 1;
    /**
     * Value range mapped onto the plot height: minValue sits on the x axis and maxValue on the top
     * grid line.
     */
    private double maxValue = 7.1;
    private double minValue = 0;
    private int accentColor;
    private Paint linePaint, innerPaint, bubblePaint;
    /**
     * Set by setData and cleared by the next onDraw, which then rebuilds the y labels and point
     * positions.
     */
    private boolean needsLabelUpdate = false;
    /**
     * Index among the visible points, not the whole list; package-private so the touch listener
     * can set it.
     */
    int selectedIndex = 0;

    public LineTrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = context.getResources().getDisplayMetrics().density;

        TypedArray sytle = context.obtainStyledAttributes(attrs, ThemeResources.StyleableRes.lineTrendChart);
        // Falls back to the theme's primary text color when the attribute is absent.
        accentColor = sytle.getColor(ThemeResources.StyleableRes.lineTrendChartLineColor, ThemeUtils.resolveColor(getContext(), android.R
                .attr.textColorPrimary, ThemeResources.ThemeDefaults.textColor));
        // The default stroke is 1 dp converted to pixels.
        int stroceWidth = sytle.getDimensionPixelSize(ThemeResources.StyleableRes.lineTrendChartLineWidth, (int) (density * 1.0f));
        sytle.recycle();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(accentColor);
        linePaint.setStrokeWidth(stroceWidth);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        // Filled over the accent circle at a smaller radius, this white paint makes the dots look
        // hollow.
        innerPaint.setColor(Color.WHITE);
        innerPaint.setStrokeWidth(stroceWidth);

        bubblePaint = new Paint();
        bubblePaint.setColor(Color.BLUE);
        bubblePaint.setTextSize(DensityUtil.dpToPx(getContext(), 12));
        bubblePaint.setAntiAlias(true);

        // init label text with empty string
        yLabels = new String[gridRowCount + 1];
        // One label per horizontal grid line, axis included; they start empty so drawContent can
        // draw before any data arrives.
        for (int index = 0; index < yLabels.length; index++) {
            yLabels[index] = "";
        }

        // add touch listener
        setOnTouchListener(new ChartTouchListener(this));
    }

    private static String formatValue(double value) {
        // Two decimal places with grouping; in an English locale 1234.5 becomes 1,234.50.
        DecimalFormat decimalFormat = new DecimalFormat("##,###,###,###,##0.00");
        return decimalFormat.format(value);
    }

    @Override
    protected final void computeMargins() {
        // This chart keeps only the horizontal grid lines and the x axis.
        showVerticalGrid = false;
        showYAxis = false;

        labelColor = 0xFFA6AFB6;
        labelTextSize = DensityUtil.dpToPx(getContext(), 14);

        // When this runs from the base constructor, this class's field initializers have not run
        // yet, so maxValue is still 0 and the width is provisional; setData calls updateLayout
        // again with the real range.
        String text = formatValue(maxValue);
        Paint p = getLabelPaint();
        float textWidth = measureTextWidth(text, p);
        float textHeight = measureTextHeight(p);
        // Example: a label 50 px wide gives a 60 px y-axis strip; 1.8 text heights leave room for
        // the x labels below the axis.
        yAxisWidth = textWidth * 1.2f;
        // if we place an xLabel at the x axis
        xAxisHeight = textHeight * 1.8f;

        // make some space in following directions
        marginLeft = dpToPx(10);
        marginTop = dpToPx(20);
        marginRight = dpToPx(30);
        marginBottom = dpToPx(20);
    }

    final int getVisibleCount() {
        // Capped at one point per vertical grid position: with 6 columns and 10 points, only 7 are
        // shown.
        int count =  points != null ? points.size() : 0;
        if (count > (gridColumnCount + 1)) {
            count = (gridColumnCount + 1);
        }
        return count;
    }

    private DataPoint getPoint(int index) {
        // Visible indexes map onto the tail of the list: 10 points with 7 visible make index 0
        // read points[3]. An index out of range yields a fresh zeroed point, so positions written
        // to it are not kept.
        int first = points.size() - getVisibleCount();
        if ((first + index) >= 0 && (first + index) < points.size()) {
            return points.get(first + index);
        } else {
            return new DataPoint();
        }
    }

    @Override
    protected final void drawContent(Canvas canvas, Paint textPaint) {
        // draw y labels
        for (int index = 0; index < yLabels.length; index++) {
            // Label 0 sits on the x axis and each next one a step higher; the baseline drops by a
            // third of the text height so the text centers near its grid line.
            canvas.drawText(yLabels[index],
                    origin.x - yAxisWidth + 4 * density,
                    origin.y - stepY * index + measureTextHeight(textPaint) / 3,
                    textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsLabelUpdate) {
            // update labels
            needsLabelUpdate = false;
            // Example: a range of 0 to 6 over 3 rows gives step 2 and the labels 0.00, 2.00, 4.00,
            // 6.00.
            final double step = 1.0 * (maxValue - minValue) / gridRowCount;
            for (int index = 0; index < yLabels.length; index++) {
                yLabels[index] = formatValue(minValue + step * index);
            }
            // update points
            if (points == null || points.isEmpty()) {
                // Returning here also skips the base grid for this frame.
                return;
            }

            for (int index = 0; index < getVisibleCount(); index++) {
                DataPoint point = getPoint(index);
                point.x = origin.x + stepX * index;
                // Linear map from value to pixels: with origin.y 400, stepY 100, 3 rows and a
                // range of 0 to 6, a value of 3 lands at 400 - 300 × 0.5 = 250. Positions are set
                // only here, on the first draw after setData.
                point.y = (float) (origin.y - gridRowCount * stepY * (1.0 * (point.value - minValue) / (maxValue -
                        minValue)));
            }
        }

        // draw grid and axes
        super.onDraw(canvas);
        // draw data points & lines
        if (!points.isEmpty()) {

            canvas.save();

            int count = getVisibleCount();
            // start point

            DataPoint last = getPoint(0);
            // Starting at the first point makes the first pass draw a zero-length segment; each
            // later pass draws from the previous point to the current one.
            float lastX = last.x;
            float lastY = last.y;
            // how much length to draw between 2 point
            final int lineProgressX = (int) (origin.x + stepX * count * lineProgress);
            for (int index = 0; index < getVisibleCount(); index++) {
                DataPoint cur = getPoint(index);
                // skip if the line starts beyond the progress point
                if (lastX < lineProgressX) {
                    // A segment that crosses the cut is clipped by evaluating its line equation at
                    // lineProgressX, so the partial line ends on the true path.
                    if (cur.x > lineProgressX) { // need only drawing part of the line
                        PointF p1 = new PointF(lastX, lastY);
                        PointF p2 = new PointF(cur.x, cur.y);
                        // y=kx+b
                        float k = 1.0f * (p1.y - p2.y) / (p1.x - p2.x);
                        float by = p1.y - k * p1.x;
                        canvas.drawLine(lastX, lastY, lineProgressX, k * lineProgressX + by, linePaint);
                    } else { // the whole line is within progress point
                        canvas.drawLine(lastX, lastY, cur.x, cur.y, linePaint);
                    }
                }
                // Advances even past the cut, so lastX ends as the last visible point's x, which
                // the bubble check below uses.
                lastX = cur.x;
                lastY = cur.y;
            }

            // draw points
            int pointProgress = (int) (count * this.pointProgress);
            for (int index = 0; index < getVisibleCount(); index++) {
                if (index <= pointProgress) {
                    DataPoint point = getPoint(index);
                    // draw outer
                    canvas.drawCircle(point.x, point.y, 4 * density, linePaint);
                    // draw inner
                    canvas.drawCircle(point.x, point.y, 3 * density, innerPaint);
                    // bubble if selected
                    if (selectedIndex == index && lineProgressX >= lastX) {
                        // The bubble waits until the line reveal reaches the last visible point;
                        // redrawing the accent circle over the white inner one fills the selected
                        // dot solid.
                        canvas.drawCircle(point.x, point.y, 4 * density, linePaint);

                        String value = formatValue(point.value);
                        float xPos = point.x;
                        float yPos = point.y;

                        float labelSize = 0.9f; // 气泡宽度相对文本宽度的比例
                        bubblePaint.setStrokeWidth(1.0f);
                        float valueWidth = measureTextWidth(value, bubblePaint);
                        float textHeight = measureTextHeight(bubblePaint);
                        float scale = 1.1f; // 气泡高度相对文本高度的比例
                        float pointerHeight = 6 * density;
                        yPos -= pointerHeight; // 向上偏移气泡尖角大小高度
                        // The text box is 0.9 text widths wide and 1.1 text heights tall, with its
                        // bottom 6 dp above the point and centered on the point's x.
                        RectF area = new RectF();
                        area.left = xPos - labelSize * valueWidth / 2;
                        area.top = yPos - scale * textHeight;
                        area.right = xPos + labelSize * valueWidth / 2;
                        area.bottom = yPos;

                        // The rectangle plus a half circle of radius half its height at each end
                        // forms a pill: the right arc sweeps 180° from the top, the left one from
                        // the bottom.
                        final float radius = area.height() / 2;
                        Path path = new Path();
                        path.moveTo(area.left, area.top);
                        path.lineTo(area.right, area.top);
                        path.lineTo(area.right, area.bottom);
                        path.lineTo(area.left, area.bottom);
                        path.lineTo(area.left, area.top);
                        RectF arc = new RectF();
                        arc.left = area.right - radius;
                        arc.top = area.top;
                        arc.right = area.right + radius;
                        arc.bottom = area.bottom;
                        path.addArc(arc, 270, 180);
                        arc = new RectF();
                        arc.left = area.left - radius;
                        arc.top = area.top;
                        arc.right = area.left + radius;
                        arc.bottom = area.bottom;
                        path.addArc(arc, 90, 180);
                        // bubblePaint is shared between shape and text, so its color is set before
                        // each use.
                        bubblePaint.setColor(accentColor);
                        canvas.drawPath(path, bubblePaint);

                        // Centers the text in the box and puts its baseline a fifth of the text
                        // height above the box bottom.
                        float textLeft = area.left + (area.width() - valueWidth) / 2;
                        float textBottom = area.bottom - textHeight * 0.2f;
                        bubblePaint.setColor(Color.WHITE);
                        canvas.drawText(value, textLeft, textBottom, bubblePaint);
                    }
                }
            }

            canvas.restore();

            // draw labels
            Paint textPaint = getLabelPaint();
            float textHeight = measureTextHeight(textPaint);
            // X labels share one baseline 1.3 text heights below the axis and are centered on
            // their point.
            float bottom = origin.y + textHeight * 1.3f;
            for (int index = 0; index < getVisibleCount(); index++) {
                DataPoint point = getPoint(index);
                String label = point.label;
                float labelWidth = measureTextWidth(label, textPaint);
                if (!TextUtils.isEmpty(label)) {
                    canvas.drawText(label, point.x - labelWidth / 2, bottom, textPaint);
                }
            }
        }

    }

    /**
     * set the point progress, should be from 0f to 1f
     */
    public final void setPointProgress(float progress) {
        pointProgress = progress;
        // Zero progress also hides the line, so a restarted animation begins with nothing drawn.
        if (progress == 0) {
            lineProgress = 0;
        }
        invalidate();
    }

    /**
     * set the line progress, should be from 0f to 1f
     */
    public final void setLineProgress(float progress) {
        lineProgress = progress;
        invalidate();
    }

    /**
     * initialize with outside data points, just for drawing
     */
    public final void setData(final List<DataPoint> points) {
        this.points.clear();
        if (points == null || points.isEmpty()) {
            // With no data, seven zero-valued placeholder points show month-day labels from seven
            // days before today to yesterday, over a fixed range of 0 to 7.1, with the last one
            // selected.
            final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
            this.points = new ArrayList<>();
            selectedIndex = 6;
            minValue = 0;
            maxValue = 7.1;
            for (int i = 0; i < 7; i++) {
                DataPoint labelData = new DataPoint();
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                int factor = i - 6;
                factor -= 1;
                cal.add(Calendar.DAY_OF_YEAR, factor);
                labelData.label = sdf.format(cal.getTime());
                this.points.add(labelData);
            }
        } else {
            // Copies the elements into the chart's own list, so later changes to the caller's list
            // structure do not reach the chart.
            this.points.addAll(points);

            selectedIndex = getVisibleCount() - 1;

            // calculate the max & min
            maxValue = minValue = this.points.get(this.points.size() - 1).value;
            for (int index = 0; index < getVisibleCount(); index++) {
                DataPoint point = this.points.get(this.points.size() - getVisibleCount() + index);
                if (point.value < minValue) {
                    minValue = point.value;
                }
                if (point.value > maxValue) {
                    maxValue = point.value;
                }
            }
            // Padding of 20% of each value's magnitude below the minimum and above the maximum
            // keeps points off the plot edges.
            minValue = minValue - Math.abs(minValue) * 0.2;
            maxValue = maxValue + Math.abs(maxValue) * 0.2;
            // Applies when the largest visible value is 0, as with all zeros, so the range is
            // never empty; values all equal to 5 instead become 4 to 6.
            if (maxValue == 0) {
                maxValue = 6.6f;
            }
        }
        // updateLayout resizes the y-axis strip for the new maxValue label before the redraw
        // rebuilds labels and positions.
        updateLayout();
        needsLabelUpdate = true;
        invalidate();
    }

    /**
     * run the animation right now
     */
    public final void startAnimation() {
        ValueAnimator pointProgress = ValueAnimator.ofFloat(0, 1);
        pointProgress.setDuration(1800);
        pointProgress.addUpdateListener(new PointProgressListener(this));
        ValueAnimator lineProgress = ValueAnimator.ofFloat(0, 1);
        lineProgress.setDuration(2000);
        lineProgress.addUpdateListener(new LineProgressListener(this));
        int dataPointCount = getVisibleCount();
        if (dataPointCount > 0) {
            // The line starts one dot's share of the point animation later: 1800 ms over 7 points
            // is 257 ms. With no visible points, nothing starts.
            lineProgress.setStartDelay(pointProgress.getDuration() / dataPointCount);
            AnimatorSet set = new AnimatorSet();
            // The set's linear interpolator is applied to both animators, so both fractions grow
            // evenly.
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(pointProgress, lineProgress);
            set.start();
        }
    }

    /**
     * simple data point
     */
    public static final class DataPoint {

        public double value;
        public String label;
        /**
         * Pixel position filled in by onDraw; meaningful only after a draw that follows setData.
         */
        float x;
        float y;

        @Override
        public final String toString() {
            return value + "-->" + x + ", " + y;
        }

    }

    /**
     * Comparator of points, just compare by label
     */
    public static final class LabelComparator implements Comparator<DataPoint> {

        @Override
        public final int compare(DataPoint lhs, DataPoint rhs) {
            // Plain string comparison, so both labels must be non-null; month-day labels such as
            // 03-01 and 03-02 sort by date within one year.
            int result = lhs.label.compareTo(rhs.label);
            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                return 0;
            }
        }

    }

}
