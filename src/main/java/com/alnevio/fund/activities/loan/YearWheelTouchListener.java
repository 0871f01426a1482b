/*
 * Forwards each touch on the view it is attached to into the wheel. It returns false so the event
 * is not consumed and the view's own touch handling still runs.
 */
package com.alnevio.fund.activities.loan;

import android.view.MotionEvent;
import android.view.View;

import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class YearWheelTouchListener implements View.OnTouchListener {
    final WheelView wheel;
    final LoanOnlineActivity activity;

    YearWheelTouchListener(LoanOnlineActivity loanOnlineActivity,
            WheelView yearWheel) {
        this.activity = loanOnlineActivity;
        this.wheel = yearWheel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
		NBSEventTrace.onTouchEvent(v, event);
        wheel.onTouchEvent(event);
        return false;
    }
}
