/*
 * Full-screen popup whose top panel holds an income line chart; the panel slides down over a
 * fading background. firstShow makes the chart's point animation run only once: the first showAt
 * resets point progress to 0, and IncomeShowAnimationListener starts the chart animation after the
 * slide-in and clears the flag. dismiss plays the reverse animations and leaves window removal to
 * IncomeDismissAnimationListener through superDismiss.
 */
package com.alnevio.fund.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.chartview.LineTrendChartView;

import java.util.List;

public final class IncomeGraphicPopup extends BasePopup {

    private View background;
    private View topView;
    /**
     * True until the first slide-in finishes. It is package-visible because
     * IncomeShowAnimationListener clears it.
     */
    boolean firstShow;
    /**
     * Package-visible so IncomeShowAnimationListener can start its animation.
     */
    LineTrendChartView chartView;

    public IncomeGraphicPopup(Context context) {
        super(context, R.layout.popup_invest_income_graphic);
        firstShow = true;
        background = getContentView().findViewById(R.id.popup_invest_income_graphic_bg);
        topView = getContentView().findViewById(R.id.popup_invest_income_graphic_top);
        chartView = (LineTrendChartView) getContentView().findViewById(R.id.popup_invest_income_graphic_view);

        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;

        setWidth(mScreenWidth);
        setHeight(mScreenHeight);
    }

    public final void setData(List<LineTrendChartView.TrendPoint> data) {
        chartView.setData(data);
    }

    public final void showAt(View anchor) {
        showAsDropDown(anchor, 0, 0);
        // On the first show the points start from zero progress so the later chart animation can
        // draw them in. Later shows do not reset the progress.
        if (firstShow) {
            chartView.setPointProgress(0.0f);
        }

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        background.startAnimation(animation);

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(400);
        topView.startAnimation(translateAnimation);
        // When the slide-in ends, this listener may start the chart animation.
        translateAnimation.setAnimationListener(new IncomeShowAnimationListener(this));
    }

    /**
     * Only animates for 400ms. The window stays open until the slide-up ends and
     * IncomeDismissAnimationListener calls superDismiss.
     */
    @Override
    public final void dismiss() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(400);
        background.startAnimation(animation);

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(400);
        topView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new IncomeDismissAnimationListener(this));
    }

    /**
     * The only route to PopupWindow.dismiss, bypassing the animated override.
     */
    void superDismiss() {
        super.dismiss();
    }
}
