/*
 * When a filter type is picked in the popup, shows the filter container with the type's name as
 * title. It then adds a new filter fragment under the tag "filterView" and hands that fragment the
 * chosen type.
 */
package com.u51.android.rpb.activity.fundflow;

import android.support.v4.app.FragmentTransaction;

import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFilterTypeEntity;
import com.u51.android.rpb.R;
import com.u51.android.rpb.fragment.fund.InvestFundFilterFragment;
import com.u51.android.rpb.ui.popup.FundFilterPopup;

final class FilterTypeSelectListener implements FundFilterPopup.FundTypeSelectListener {
    final FundFlowActivity activity;

    FilterTypeSelectListener(FundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(FundFilterTypeEntity filterType) {
        this.activity.showFilterTitle(true, filterType.name);
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        InvestFundFilterFragment fragment = new InvestFundFilterFragment();
        transaction.add(R.id.filter_container, fragment, "filterView");
        // The commit is only scheduled, so setFilterType on the next line reaches the fragment
        // before it is attached. commitAllowingStateLoss lets the add go ahead even after the
        // activity's state has been saved.
        transaction.commitAllowingStateLoss();
        fragment.setFilterType(filterType);
    }
}
