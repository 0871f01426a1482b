/*
 * Handles a tap on one ad banner page. It reports the tap to click tracing and logs event RP050
 * through the holder's fragment. When the banner's content URL is non-empty, it then opens that
 * URL as an H5 page in the fragment's activity.
 */
package com.alnevio.fund.activities.renpinpay;

import android.view.View;

import com.alnevio.fund.data.model.rppay.index.AdsBannerBeansEntity;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class BannerClickListener implements View.OnClickListener {

    final RenPinPayFragment.AdBannerHolder bannerAdapter;

    final AdsBannerBeansEntity banner;

    BannerClickListener(RenPinPayFragment.AdBannerHolder bannerAdapter, AdsBannerBeansEntity banner) {
        this.bannerAdapter = bannerAdapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        bannerAdapter.fragment.trackEvent("RP050");
        // An empty URL still logs RP050 but opens no page.
        if (!StringUtils.isEmpty(banner.getBannerContentUrl())) {
            AppUtils.openH5Page(
                    bannerAdapter.fragment.getActivity(),
                    "",
                    banner.getBannerContentUrl(), 1);
        }
    }

}
