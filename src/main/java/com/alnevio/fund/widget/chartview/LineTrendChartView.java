/*
 * Draws a line chart of the newest TrendPoint values on the grid from BaseChartView, with Y
 * labels, dots, X labels and a bubble over the selected point. setData copies the points, derives
 * minValue and maxValue from the visible ones, reruns layout and marks the chart dirty. The next
 * onDraw then turns that into Y label text and into pixel positions, which it writes back into
 * each TrendPoint. At most xDivisions + 1 points are shown. pointProgress and lineProgress are
 * driven by startAnimation through two update listeners and reveal the dots and the line from left
 * to right, while ChartTouchListener moves selectedIndex.
 */
package com.alnevio.fund.widget.chartview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.alnevio.fund.R;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LineTrendChartView extends BaseChartView {

    /**
     * The top of the Y range. computeLayout also measures its text to size the Y label strip, so
     * setData updates it before calling layoutChart.
     */
    private double maxValue = 7.1;  // 最大值
    private double minValue = 0;  // 最小值
    /**
     * Set by setData; onDraw then recomputes the labels and point positions once and clears the
     * flag.
     */
    private boolean dirty = false; // 是否需要刷新
    private int lineColor;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint tooltipPaint;
    private List<TrendPoint> points = new ArrayList<>(); // 显示的点数据
    private String[] yLabels; // Y轴坐标轴上的标签
    /**
     * A fraction from 0 to 1 of the dots shown by the entry animation; 1 shows all of them.
     */
    private float pointProgress = 1f;
    /**
     * A fraction from 0 to 1 of the visible span the line reaches; 1 draws the whole line.
     */
    private float lineProgress = 1f;
    /**
     * An index among the visible points, not into the full list; written by setData and
     * ChartTouchListener.
     */
    int selectedIndex = 0;

    public LineTrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineTrendChart);
        // Reads the LineTrendChart attributes by index: index 0 is the line color and index 1 is
        // the width in pixels, which defaults to 1 dp.
        this.lineColor = ta.getColor(0, 0xFFE6705C);
        int lineWidth = ta.getDimensionPixelSize(1, (int)(density * 1));
        ta.recycle();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(0xffffffff);
        pointPaint.setStrokeWidth(lineWidth);

        tooltipPaint = new Paint();
        tooltipPaint.setColor(0xff0000ff);
        tooltipPaint.setTextSize((int)(12 * density));
        tooltipPaint.setAntiAlias(true);

        // One label per horizontal line, including the X axis itself, so there are yDivisions + 1
        // entries; they stay empty until the first dirty draw.
        yLabels = new String[yDivisions + 1];
        for (int i=0; i < yLabels.length; i++) {
            yLabels[i] = "";
        }

        setOnTouchListener(new ChartTouchListener(this));
    }

    @Override
    protected final void computeLayout() {
        // With the Y axis and vertical grid hidden, only the horizontal lines and the X axis are
        // drawn.
        showYAxis = false;
        showVerticalGrid = false;

        // 设置文本相关样式参数
        this.textColor = 0xFFA6AFB6; // 文字颜色
        this.textSize = 14f * density; // 文字大小，单位像素
        // The top Y label equals maxValue, so its text sets the label strip width.
        String maxyStr = NumberFormatUtil.formatWithGrouping(maxValue); // 最大标签值文字
        Paint textPaint = getTextPaint();
        float maxyStrW = measureTextWidth(maxyStr, textPaint);
        float yStrH = getTextHeight(textPaint); // 标签文本高度

        // The Y strip is 20% wider than that text, and the X strip is 1.8 text lines tall.
        this.yLabelWidth = maxyStrW * 1.2f; // Y轴标签宽
        this.xLabelHeight = 1.8f * yStrH; // X轴标签高

        // 设置左右上下外边距
        this.leftInset = dpToPx(10);
        this.topInset = dpToPx(20);
        this.rightInset = dpToPx(30);
        this.bottomInset = dpToPx(20);
    }

    final int getVisibleCount() {
        int count = points != null ? points.size() : 0;
        // For example, xDivisions 6 with 10 points gives 7.
        return count > xDivisions + 1 ? xDivisions + 1 : count;
    }

    private TrendPoint getPoint(int index) {
        int offset = points.size() - getVisibleCount();
        // Indexes into the newest points: with 10 points and 7 visible the offset is 3, so index 0
        // reads points[3]. An out-of-range index yields a fresh TrendPoint whose fields are zero
        // or null.
        return offset + index >= 0 && offset + index < points.size() ? points.get(offset + index) : new TrendPoint();
    }

    @Override
    protected final void drawContent(Canvas canvas, Paint paint) {
        // 绘制Y轴标签
        for (int i = 0; i < yLabels.length; i++) {
            // Label i sits on grid line i, 4 dp inside the label strip; the baseline is lowered by
            // a third of the text height to sit near the line.
            canvas.drawText(yLabels[i], origin.x - yLabelWidth + (4 * density), origin.y - stepHeight * i + getTextHeight(paint) / 3, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dirty) {
            dirty = false;
            // For example, min 0, max 6 and yDivisions 3 give step 2 and labels 0, 2, 4, 6.
            double step = (maxValue - minValue) * 1.0 / yDivisions;

            // Y轴的数值排列
            for (int i = 0; i < yLabels.length; i++) {
                yLabels[i] = NumberFormatUtil.formatWithGrouping(minValue + step * i);
            }

            // Returning here skips super.onDraw, so an empty list leaves the frame blank; setData
            // never leaves the list empty.
            if (points == null || points.isEmpty()) {
                return;
            }

            // 计算数据位置
            for (int i = 0; i < getVisibleCount(); i++) {
                TrendPoint p = getPoint(i);
                p.x = this.origin.x + stepWidth * i;
                // Linear mapping that puts minValue at origin.y and maxValue yDivisions steps
                // higher: with origin.y 700, stepHeight 100, min 0, max 6 and value 3, y = 700 -
                // 300 * 0.5 = 550.
                p.y = (float) (this.origin.y - yDivisions * stepHeight * (1.0 * (p.value - minValue) / (maxValue - minValue)));
            }
        }

        // 参数计算并完成后，绘制基类定义样式图形（线型图坐标系等）
        super.onDraw(canvas);

        // 到这里，图形基本的配置、布局参数都已经配置完成，可以绘图
        if (!points.isEmpty()) {
            canvas.save();

            int count = getVisibleCount();
            TrendPoint p0 = getPoint(0);
            float x0 = p0.x, y0 = p0.y;

            // 画线
            int rw = (int) (origin.x + stepWidth * count * lineProgress);
            // rw is the right edge the line may reach at the current lineProgress. x0 and y0 trail
            // one point behind, so the segment at i = 0 has zero length. Segments that start at or
            // right of rw are skipped.
            for (int i = 0; i < getVisibleCount(); i++) {
                TrendPoint p = getPoint(i);

                if (x0 < rw) {
                    // 超过绘制范围，按动画显示动态过程
                    if (p.x > rw) {
                        PointF pp0 = new PointF(x0, y0);
                        PointF pp1 = new PointF(p.x, p.y);
                        // Cuts the segment at x = rw using its slope k and intercept b: from
                        // (0,100) to (100,0) with rw 40, k = -1, b = 100 and yy2 = 60.
                        float k = 1.0f * (pp0.y - pp1.y) / (pp0.x - pp1.x);
                        float xx2 = rw;
                        float b  = pp0.y - k * pp0.x;
                        float yy2 =  k * xx2 + b;
                        canvas.drawLine(x0, y0, xx2, yy2, linePaint);
                    } else {
                        canvas.drawLine(x0, y0, p.x, p.y, linePaint);
                    }
                }

                x0 = p.x;
                y0 = p.y;
            }

            // With 7 points and pointProgress 0.5, pcWidth is 3, so indices 0 to 3 show four dots;
            // at progress 0 only the first dot shows.
            int pcWidth = (int) (count * pointProgress);
            // 绘制点
            TrendPoint p;
            for (int i = 0; i < getVisibleCount(); i++) {
                if (i <= pcWidth) {
                    p = getPoint(i);
                    // A line-colored circle under a slightly smaller pointPaint circle draws a
                    // ring.
                    canvas.drawCircle(p.x, p.y, 4 * density, linePaint);
                    canvas.drawCircle(p.x, p.y, 3 * density, pointPaint);

                    // After the line loop, x0 holds the last visible point's x, so the bubble
                    // appears only once the line reveal has reached the last point.
                    if (selectedIndex == i && rw >= x0) {
                        // Redrawing the outer circle covers the inner one, so the selected dot
                        // shows solid in the line color.
                        canvas.drawCircle(p.x, p.y, 4 * density, linePaint);

                        // 绘制气泡
                        Paint hp = tooltipPaint;
                        String labelStr = NumberFormatUtil.formatWithGrouping(p.value);
                        float x = p.x;
                        float y = p.y;
                        hp.setStrokeWidth(1);
                        float hpStrWidth = measureTextWidth(labelStr, hp);
                        float hpStrH = getTextHeight(hp); // 气泡文字高度
                        // The bubble's bottom edge sits 6 dp above the dot.
                        y = y - 6 * density;
                        RectF r = new RectF();
                        // The rectangle spans 0.9 of the text width, centered on the point;
                        // half-circle caps with a radius of half its height are added outside both
                        // ends.
                        r.left = x - 0.9f * hpStrWidth / 2;
                        r.top = y - 1.1f * hpStrH;
                        r.right = x + 0.9f * hpStrWidth / 2;
                        r.bottom = y;
                        float rx = r.height() / 2;

                        Path path = new Path();
                        path.moveTo(r.left, r.top);
                        path.lineTo(r.right, r.top);
                        path.lineTo(r.right, r.bottom);
                        path.lineTo(r.left, r.bottom);
                        path.lineTo(r.left, r.top);
                        RectF rr = new RectF();
                        rr.left = r.right - rx;
                        rr.top = r.top;
                        rr.right = r.right + rx;
                        rr.bottom = r.bottom;
                        // Android angles run clockwise from 3 o'clock, so 270 with a sweep of 180
                        // traces the right half around r.right; 90 with a sweep of 180 traces the
                        // left half around r.left.
                        path.addArc(rr, 270, 180);
                        RectF lr = new RectF();
                        lr.left = r.left - rx;
                        lr.top = r.top;
                        lr.right = r.left + rx;
                        lr.bottom = r.bottom;
                        path.addArc(lr, 90, 180);

                        // tooltipPaint is shared between fill and text, so its color is set before
                        // each use.
                        hp.setColor(lineColor);
                        canvas.drawPath(path, hp);


                        // Centered on a rectangle narrower than the text, so the text overhangs
                        // into the caps by 5% of its width on each side.
                        float labelX = r.left + (r.width() - hpStrWidth) / 2;
                        float labelY = r.bottom - 0.2f * hpStrH;
                        hp.setColor(0xffffffff);
                        canvas.drawText(labelStr, labelX, labelY, hp);
                    }
                }
            }

            canvas.restore();
            // 画 X 轴标签
            Paint textPaint = getTextPaint();
            float xStrHeight = getTextHeight(textPaint); // 文本行高
            // The baseline is 1.3 text lines below the axis, inside the X label strip, which is
            // 1.8 lines tall.
            float baseY = this.origin.y + xStrHeight * 1.3f; // X轴标签的基线位置
            float xDateWidth, xDateX;
            for (int i = 0; i < getVisibleCount(); i++) {
                p = getPoint(i);
                String date = p.label;
                xDateWidth = measureTextWidth(date, textPaint);
                xDateX = p.x - xDateWidth / 2;
                // Points without a label, such as fresh ones from getPoint, draw no X text.
                if (!StringUtils.isEmpty(date))
                    canvas.drawText(date, xDateX, baseY, textPaint);
            }

        }
    }

    /**
     * A raw Comparator that casts both arguments to TrendPoint, so any other type throws
     * ClassCastException; the result of compareTo is reduced to -1, 0 or 1.
     */
    public final static class DateComparator implements Comparator{

        @Override
        public final int compare(Object o1, Object o2) {
            TrendPoint t1 = (TrendPoint) o1;
            TrendPoint t2 = (TrendPoint) o2;
            // Orders points by date text, so dates sort correctly only while they share one
            // fixed-width format such as MM-dd.
            int t = t1.date.compareTo(t2.date);
            if(t > 0){
                return 1;
            } else if (t < 0) {
                return -1;
            }
            return 0;
        }
    }

    public final void setPointProgress(float p) {
        pointProgress = p;
        // A progress of 0 also collapses the line, so a restart hides dots and line until the
        // delayed line animator starts.
        if (p == 0) {
            lineProgress= 0;
        }
        invalidate();
    }

    public final void setLineProgress(float p) {
        lineProgress = p;
        invalidate();
    }

    /**
     * 设置图表数据
     *
     * @param points 各点的数据
     */
    public final void setData(List<TrendPoint> points) {
        // Copies the elements into this view's own list; the TrendPoint objects are still shared,
        // and drawing writes x and y into them.
        this.points.clear();

        if(points != null && !points.isEmpty()){
            this.points.addAll(points);
            // Selects the newest visible point.
            selectedIndex = getVisibleCount() - 1;

            // The range comes from the visible points only: visible values 2, 4, 5 give min 2 and
            // max 5, padded below to 1.6 and above to 6.0.
            minValue = maxValue = this.points.get(this.points.size() - 1).value;
            for (int i=0; i < getVisibleCount(); i++) {
                TrendPoint p = this.points.get(this.points.size() - getVisibleCount() + i);
                if (p.value < minValue) {
                    minValue = p.value;
                }

                if (p.value > maxValue) {
                    maxValue = p.value;
                }
            }

            // Padding 20% of each value's magnitude below the minimum and above the maximum keeps
            // points off the plot edges.
            minValue = minValue - Math.abs(minValue) * 0.2;
            maxValue = maxValue + Math.abs(maxValue) * 0.2;

            // This happens only when the largest visible value is 0, and then resetting maxValue
            // avoids a zero-width range in the Y mapping.
            if (maxValue == 0) {
           	 maxValue = 7.1;
            }
            
        }else {
            // With no data, the chart shows seven points of value 0, labeled with dates from seven
            // days before today up to yesterday, oldest first.
            SimpleDateFormat df = new SimpleDateFormat("MM-dd", Locale.getDefault());
            this.points = new ArrayList<>();
            selectedIndex = 6;
            minValue = 0;
            maxValue = 7.1;
            for (int i=0; i < 7; i++) {
                TrendPoint p = new TrendPoint();
                Calendar c = Calendar.getInstance(Locale.getDefault());
                c.add(Calendar.DAY_OF_YEAR, (i - 6) - 1);
                p.label = df.format(c.getTime());
                this.points.add(p);
            }
        }

        // Rerun because the new maxValue changes the Y label strip width, and with it the origin
        // and steps.
        layoutChart();
        dirty = true;
        invalidate();
    }

    /**
     * 启动点和折线的显示动画
     */
    public final void startAnimation() {
        // Dots reveal over 1800 ms. The line reveals over 2000 ms and is delayed by 1800 / count
        // ms, for example 257 ms for 7 points.
        ValueAnimator pva = ValueAnimator.ofFloat(0f, 1f);
        pva.setDuration(1800);
        pva.addUpdateListener(new ProgressAnimatorListener(this));
        ValueAnimator lva = ValueAnimator.ofFloat(0f, 1f);
        lva.setDuration(2000);
        lva.addUpdateListener(new RevealAnimatorListener(this));
        int count = getVisibleCount();
        // With no visible points no animator starts and both progress values keep their current
        // values.
        if (count > 0) {
            lva.setStartDelay(pva.getDuration() / count);
            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(pva, lva);
            set.start();
        }
    }

    /**
     * 趋势线点数据对象
     */
    public final static class TrendPoint {
        public double value; // 点上数据大小
        public String label; // 点上主文案
        public String date; // 点的日期
        /**
         * Screen coordinates written by onDraw and read by the touch listener's caller through
         * selectedIndex.
         */
        public float x, y; // 点的坐标
        public Rect iconBounds; // 标记图标位置(fund.widget.LineTrendChartView)
        public Rect labelBounds; // 数值标签位置(fund.widget.LineTrendChartView)

        @Override
        public final String toString() {
            return this.value + "-->" + this.x + ", " + y;
        }
    }
}
