/*
 * Keeps the two-dot card indicator in step with the card pager: when a page is selected it checks
 * the matching indicator button, and scroll callbacks are ignored.
 */
package com.alnevio.fund.activities.renpinpay;

import android.support.v4.view.ViewPager;

import com.alnevio.fund.R;

final class CardIndicatorPageListener implements ViewPager.OnPageChangeListener {

    final RenPinPayFragment fragment;

    CardIndicatorPageListener(RenPinPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // donothing
    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 checks the second dot; position 0, or any other position, checks the first.
        fragment.cardIndicator
                .check(position == 1 ? R.id.frag_rp_pay_view_card_indicator_2
                        : R.id.frag_rp_pay_view_card_indicator_1);

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // donothing
    }

}
