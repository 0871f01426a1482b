/*
 * Click handler for one entry in the fragment's image banner. Every click is traced and logged on
 * the fragment as event "RP061". The entry's page opens in an H5 view with its title only when the
 * entry URL is not empty, so entries without a URL are only counted.
 */
package com.alnevio.fund.activities.me;

import android.view.View;

import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class NewbieEntryClickListener implements View.OnClickListener {
    final NewbieEventInfo entry;
    final MeFragment.ImageBannerHolder meFragmentAdapter;

    NewbieEntryClickListener(MeFragment.ImageBannerHolder adapter, NewbieEventInfo info) {
        this.meFragmentAdapter = adapter;
        this.entry = info;
    }
    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        meFragmentAdapter.fragment.trackEvent("RP061");
        if (!StringUtils.isEmpty(entry.getEntryUrl())) {
            AppUtils.openH5Page(meFragmentAdapter.fragment.getActivity(), entry.getTitle(),
                    entry.getEntryUrl(), 2, true, true);
        }
    }
}
