/*
 * Forwards a debounced click on the ad banner view to the fragment's onClickAdBanner;
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.alnevio.fund.activities.renpinpay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AdBannerClickListener extends DebouncingOnClickListener {

    final RenPinPayFragment$$ViewBinder viewBinder;

    final RenPinPayFragment fragment;

    AdBannerClickListener(RenPinPayFragment$$ViewBinder viewBinder, RenPinPayFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickAdBanner();
    }

}
