package com.alnevio.fund.activities.rp;

import android.view.View;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * The three tabs of both tab rows: contacts friends, Weibo friends, tag feed.
 */
final class TabClickListenerImpl implements View.OnClickListener {

    final RenpinFragment fragment;

    TabClickListenerImpl(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.tab1) {
            fragment.switchTab(0);
        } else if (v.getId() == R.id.tab2) {
            fragment.switchTab(1);
        } else if (v.getId() == R.id.tab3) {
            fragment.switchTab(2);
        }
    }
}
