/*
 * Turns a check change in the flow-type radio group into a type number for InvestFundFlowActivity.
 * A tracking code is recorded for each choice before switchFlowType runs.
 */
package com.alnevio.fund.activities.invest;

import android.widget.RadioGroup;

import com.alnevio.fund.R;

final class FlowTypeCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final InvestFundFlowActivity activity;
    
    FlowTypeCheckListener(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId)
    {
        int type;
        // The cqg button maps to type 1 and the rpb button to type 2; any other checked id falls
        // back to type 0 with code RP021.
        switch (checkedId)
        {
        case R.id.invest_flow_activity_type_cqg:
            this.activity.trackEvent("RP023");
            type = 1;
            break;
            
        case R.id.invest_flow_activity_type_rpb:
            this.activity.trackEvent("RP022");
            type = 2;
            break;
            
        default:
            this.activity.trackEvent("RP021");
            type = 0;
        }
        InvestFundFlowActivity.switchFlowType(this.activity, type);
    }
}
