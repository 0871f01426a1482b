/*
 * Banner holder factory: each createHolder call builds a fresh HeaderView, an inner class of the
 * fragment, so it is created through the fragment instance using the fragment's context.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.widget.convenientbanner.HolderCreator;

final class HeaderViewFactory implements HolderCreator {
    final RenPinPayFragment fragment;
    
    HeaderViewFactory(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final Object createHolder() {
        RenPinPayFragment.HeaderView headerView = fragment.new HeaderView(fragment.context);
        return headerView;
    }
}
