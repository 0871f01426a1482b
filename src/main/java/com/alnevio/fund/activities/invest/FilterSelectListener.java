/*
 * Reacts to a choice in the fund-flow filter popup: it opens the filter bar with the filter's
 * name, adds a new InvestFundFilterFragment tagged "filterView" to the filter container, and sets
 * the session's user id, token and filter on that fragment.
 */
package com.alnevio.fund.activities.invest;

import android.support.v4.app.FragmentTransaction;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestFundFilter;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.popup.FundFlowFilterPopup;

final class FilterSelectListener implements FundFlowFilterPopup.OnFilterSelectListener
{
    final InvestFundFlowActivity activity;
    
    FilterSelectListener(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onFilterSelected(final InvestFundFilter.FilterInfo filter)
    {
        InvestFundFlowActivity.openFilterBar(this.activity, filter.name);
        final FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        final InvestFundFilterFragment fragment = new InvestFundFilterFragment();
        transaction.add(R.id.activity_invest_fund_view_filter, fragment, "filterView");
        // The commit is only scheduled here and will not throw if state is already saved, so
        // setFilter below runs before the fragment is attached.
        transaction.commitAllowingStateLoss();
        // Expects a logged-in session, because userInfo is used without a null check.
        final UserInfo userInfo = UserSession.getInstance().getUserInfo();
        fragment.setFilter(userInfo.getUserId(), userInfo.getToken(), filter);
    }
}
