/*
 * Maps a click on one of the five bottom tab layouts to an analytics event and a tab index: invest
 * 0, loan 1, pay 2, life 3 and me 4. A click on any other view only reaches the tracing agent.
 */
package com.alnevio.fund.activities;

import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.me.MeTabInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class TabClickListener implements View.OnClickListener {
    
    final MainFragmentActivity activity;
    
    TabClickListener(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.LinearLayout_Main_Tab_Loan) {
            activity.trackEvent("RP002");
            activity.changeTab(1);
        } else if (v.getId() == R.id.LinearLayout_Main_Tab_Invest) {
            activity.trackEvent("RP001");
            activity.changeTab(0);
        } else if (v.getId() == R.id.LinearLayout_Main_Tab_RENPIN_PAY) {
            activity.trackEvent("RP003");
            activity.changeTab(2);
        } else if (v.getId() == R.id.LinearLayout_Main_Tab_Life) {
            activity.trackEvent("RP004");
            activity.changeTab(3);
        } else if (v.getId() == R.id.LinearLayout_Main_Tab_Me) {
            activity.trackEvent("RP005");
            activity.changeTab(4);
            
            // Only the Me tab also passes a MeTabInfo event to the activity's main-thread handler
            // after switching, tagged with a string naming where it came from.
            activity.onEventMainThread(new MeTabInfo("MainFragment#changeTab"));
        }
    }
    
}
