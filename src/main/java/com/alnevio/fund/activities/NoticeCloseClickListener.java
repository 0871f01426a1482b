/*
 * Click handler that reports the click to the tracing agent and then hides the main activity's
 * loan mask view with GONE, so it also stops taking layout space.
 */
package com.alnevio.fund.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class NoticeCloseClickListener implements View.OnClickListener {
    
    final MainFragmentActivity activity;
    
    NoticeCloseClickListener(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.loanMaskView.setVisibility(View.GONE);
    }
    
}
