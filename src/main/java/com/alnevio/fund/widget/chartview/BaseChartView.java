/*
 * Draws the grid and axes of a chart and leaves the plotted content to subclasses. layoutChart
 * first lets the subclass set insets and label strip sizes through computeLayout, then derives the
 * origin and the pixel size of one X and Y division from the view size. It runs in the constructor
 * and again whenever onLayout reports changed bounds. onDraw uses origin, stepWidth and stepHeight
 * to draw grid lines and axes, then hands the text paint to drawContent. Subclasses share this
 * layout state through protected fields.
 */
package com.alnevio.fund.widget.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * <b>功能描述：</b><br>图表基类，绘制坐标系及基线<br>
 * <b>使用方法：</b><br>
 * 	子类实现 {@link #computeLayout()} 配置布局参数，实现 {@link #drawContent(Canvas, Paint)} 绘制具体内容
 */
public abstract class BaseChartView extends View {

    /**
     * Replaced in the constructor by the concrete subclass's simple name.
     */
    protected String tag = "BaseChartView";

    /*--------- 样式配置 --------*/
    protected int textColor = 0xFFA6AFB6; // 文字颜色
    /**
     * textColor and textSize are copied into textPaint only once, in the constructor, before
     * computeLayout runs, so assigning these fields later does not change the paint.
     */
    protected float textSize = 30; // 文字大小，单位像素
    /**
     * Also the divisor for stepHeight in layoutChart, so it must stay above zero.
     */
    protected int yDivisions = 3; // Y轴等分数，等分线条数 +1
    protected int xDivisions = 6; // X轴等分数，等分线条数 +1
    protected boolean showXAxis = true; // 显示 X轴线
    protected boolean showYAxis = true; // 显示 Y轴线
    protected boolean showHorizontalGrid = true; // 显示水平基线
    protected boolean showVerticalGrid = true; // 显示垂直基线
    protected float leftInset; // 左侧外边距
    protected float topInset; // 上外边距
    protected float rightInset; // 右侧外边距
    protected float bottomInset; // 下外边距
    /**
     * The X label strip lies below the X axis and the Y label strip lies left of the Y axis; both
     * push the origin inward.
     */
    protected float xLabelHeight = 60; // X轴Label区域的高度
    protected float yLabelWidth = 40; // Y轴Label区域宽度

    private Paint gridPaint; // 画线的笔
    private Paint textPaint; // 文字的笔

    /*--------- 布局相关 ---------*/
    protected float density; // 显示屏密度
    /**
     * Set by layoutChart; onDraw draws no grid or axes while it is null.
     */
    protected PointF origin; // 坐标原点
    /**
     * Both steps are truncated to whole pixels, so up to one pixel per division stays unused at
     * the right or top edge.
     */
    protected int stepWidth; // X轴等分的宽度
    protected int stepHeight; // Y轴等分的高度

    /**
     * @param context 上下文
     * @param attrs   自定义属性集合
     */
    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tag = getClass().getSimpleName();

        density = context.getResources().getDisplayMetrics().density;

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        // In the constructor the view has no size yet, so getWidth and getHeight return 0 here and
        // the real values come from onLayout.
        layoutChart();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass with unchanged bounds keeps the earlier origin and steps.
        if (changed) {
            layoutChart();
        }
    }

    /**
     * 配置图表尺寸、布局参数
     */
    protected final void layoutChart() {
        /*---- 配置样式参数 ----*/
        computeLayout();

        /*---- 配置布局参数 ----*/
        int h = getHeight();
        int w = getWidth();

        origin = new PointF();
        // The origin sits right of the Y label strip and above the X label strip; for example,
        // height 800, bottomInset 20 and xLabelHeight 60 give origin.y = 720, because screen y
        // grows downward.
        origin.x = leftInset + yLabelWidth;
        origin.y = h - bottomInset - xLabelHeight;


        // 计算 step 宽、高
        stepHeight = (int) ((h - xLabelHeight - topInset - bottomInset) / yDivisions);
        // For example, width 1000, yLabelWidth 40, leftInset 10 and rightInset 30 give (1000 - 40
        // - 10 - 30) / 6 = 153.33, truncated to 153.
        stepWidth = (int) ((w - yLabelWidth - leftInset - rightInset) / xDivisions);

    }

    /**
     * 返回绘制文字使用的笔刷
     */
    protected final Paint getTextPaint() {
        return textPaint;
    }

    /**
     * 子类实现此方法，以绘制更具体的内容，例如柱状图、折线图
     * @param canvas 绘制使用的Canvas对象
     * @param paint 绘制框图、字符使用的笔刷工具
     */
    protected abstract void drawContent(Canvas canvas, Paint paint);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Grid and axes need the origin, but drawContent below runs either way.
        if (origin != null) {
            // Set on every draw because the same paint is recolored for the axes further down.
            gridPaint.setColor(0xFFDFDFDF);

            // 画水平基线
            if (showHorizontalGrid) {
                for (int i = 1; i <= yDivisions; i++) {
                    // Each horizontal line runs 0.2 of a step past the last X division.
                    float startX = origin.x, stopX = origin.x + stepWidth * (xDivisions + 0.2f);
                    canvas.drawLine(startX, origin.y - stepHeight * i, stopX, origin.y - stepHeight * i, gridPaint);
                }
            }

            // 画垂直基线
            if (showVerticalGrid) {
                // Lines are placed at steps 1 to xDivisions + 1; none is drawn at the origin
                // itself.
                for (int i = 1; i <= xDivisions + 1; i++) {
                    float startX = origin.x + stepWidth * i, stopX = origin.x + stepWidth * i;
                    canvas.drawLine(startX, origin.y - stepHeight * (yDivisions + 0.2f), stopX, origin.y, gridPaint);
                }
            }

            // The axes use a second color, so they are drawn after the grid and on top of it.
            gridPaint.setColor(0xFFA5A5A6);
            // 画水平轴线
            if (showXAxis) {
                float startX = origin.x, stopX = origin.x + stepWidth * (xDivisions + 0.2f);
                canvas.drawLine(startX, origin.y, stopX, origin.y, gridPaint);
            }

            // 画垂直轴线
            if (showYAxis) {
                float startX = origin.x, stopX = origin.x;
                // The Y axis reaches the same height as the grid, yDivisions + 0.2 steps above the
                // origin.
                canvas.drawLine(startX, origin.y - stepHeight * (yDivisions + 0.2f), stopX, origin.y, gridPaint);
            }
        }

        // 绘制部分.......................................................................................................
        drawContent(canvas, textPaint);
    }

    /**
     * 子类实现此方法配置 leftInset topInset  rightInset  bottomInset  xLabelHeight yLabelWidth 用以决定图表布局参数
     */
    protected abstract void computeLayout();

    /**
     * dp 转 px
     *
     * @param dp dp 数值
     * @return px 数值
     */
    protected final float dpToPx(int dp) {
        // For example, density 2.0 and 10 dp give 20 px.
        return (this.density * dp);
    }

    /**
     * 计算文字绘制后，矩形区域的宽度
     *
     * @param str   字符对象
     * @param paint 绘制字符使用的Paint对象
     * @return 文字绘制的的矩形宽度
     */
    protected static float measureTextWidth(String str, Paint paint) {
        // A null string measures as width 0.
        return str == null ? 0 : paint.measureText(str);
    }

    /**
     * 计算文字绘制后，矩形区域的高度
     *
     * @param paint 绘制字符的笔刷
     * @return 文字绘制的的矩形高度
     */
    protected static float getTextHeight(Paint paint) {
        Paint.FontMetrics m = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent gives the full line height of the font; it
        // does not depend on any particular text.
        return m.descent - m.ascent;
    }
}
