/*
 * Popup that holds a line trend chart at full screen width. setData passes the points to the
 * chart. On show, an expand animation runs and TrendShowListener starts the chart's own animation
 * when it ends. dismiss runs the collapse animation, and TrendDismissListener closes the window
 * when it ends.
 */
package com.u51.android.rpb.ui.popup;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alnevio.ui.animation.SlideAnimatorFactory;
import com.alnevio.ui.widget.chartview.LineTrendChartView;
import com.alnevio.ui.widget.popup.BasePopupWindow;
import com.u51.android.rpb.R2;

import java.util.List;

public final class LineTrendPopup extends BasePopupWindow
{

    public LineTrendPopup(Context context)
    {
        super(context);
        // Cleared by TrendShowListener after the first expand animation, which limits the chart
        // animation to one run.
        firstShow = true;
        setContentViewRes(R2.layout.invest_line_trend_popup);
        getContentView().setBackgroundDrawable(ContextCompat.getDrawable(context, R2.drawable.trend_bg));
        chartView = (LineTrendChartView)getContentView().findViewById(R2.id.invest_chart_view);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected final void initViews()
    {
        View view = getContentView();
        Animator animator = (new SlideAnimatorFactory(view)).createCollapseAnimator();
        animator.addListener(new TrendDismissListener(this, view));
        animator.start();
    }

    @Override
    protected final void onShown()
    {
        // The chart animates in only on the first show
        if (firstShow)
        {
            // Point progress is reset to 0 before the slide-in, and the chart animation is started
            // only after it ends.
            chartView.setPointProgress(0.0F);
        }
        View view = getContentView();
        Animator animator = (new SlideAnimatorFactory(view)).createExpandAnimator();
        animator.addListener(new TrendShowListener(this));
        animator.start();
    }

    public final void setData(List<LineTrendChartView.DataPoint> list)
    {
        chartView.setData(list);
    }

    /**
     * Closing is deferred until the collapse animation started by initViews ends.
     */
    @Override
    public final void dismiss()
    {
        initViews();
    }

    LineTrendChartView chartView;
    boolean firstShow;
}
