/*
 * Banner holder factory that returns a new ItemView on each call, built through the fragment
 * instance because ItemView is its inner class, using the fragment's context.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.widget.convenientbanner.HolderCreator;

final class ItemViewFactory implements HolderCreator {
    final RenPinPayFragment fragment;

    ItemViewFactory(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final Object createHolder() {
        RenPinPayFragment.ItemView itemView = fragment.new ItemView(fragment.context);
        return itemView;
    }
}
