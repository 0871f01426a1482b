package com.alnevio.fund.activities.me;

import com.alnevio.fund.widget.convenientbanner.HolderCreator;

/**
 * Creates a banner item holder bound to the enclosing fragment.
 */
final class BannerHolderFactory implements HolderCreator {
    final MeFragment fragment;

    BannerHolderFactory(MeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final Object createHolder() {
        // ImageBannerHolder is an inner class, so it needs the fragment instance to be built.
        return fragment.new ImageBannerHolder(fragment.context);
    }
}
