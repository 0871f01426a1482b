/*
 * Handles the filter-list response for InvestFundFlowActivity: the response data is parsed into
 * FilterInfo items, cached as an InvestFundFilter under the activity, and handed to the filter
 * picker.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestFundFilter;

import java.util.List;

final class FilterListSubscriber extends SimpleCallback
{
    final InvestFundFlowActivity activity;
    
    FilterListSubscriber(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onNext(final Object obj)
    {
        final CmdResponse cmd = (CmdResponse)obj;
        // A null response leaves both the cache and the picker untouched.
        if (cmd != null)
        {
            final List<InvestFundFilter.FilterInfo> filters = CmdResponse.getData4List(cmd.getData(), InvestFundFilter.FilterInfo.class);
            // The picker gets the same list that was wrapped for the cache.
            ObjectCache.put(this.activity, new InvestFundFilter(filters));
            this.activity.filterPicker.setFilters(filters);
        }
    }
}
