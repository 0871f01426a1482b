/*
 * Forwards a debounced click on the go-to-auth view to the fragment's onClickGotoAuth;
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.alnevio.fund.activities.renpinpay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GotoAuthClickListener extends DebouncingOnClickListener {

    final RenPinPayFragment$$ViewBinder viewBinder;

    final RenPinPayFragment fragment;

    GotoAuthClickListener(RenPinPayFragment$$ViewBinder viewBinder, RenPinPayFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickGotoAuth();
    }

}
