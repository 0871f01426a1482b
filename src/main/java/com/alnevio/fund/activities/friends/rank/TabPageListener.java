package com.alnevio.fund.activities.friends.rank;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the ranking pager, passed on by the tab strip after it has moved its indicator;
 * each page loads its own rows, so nothing else on the screen follows the page.
 */
final class TabPageListener implements ViewPager.OnPageChangeListener {

    final RankActivity activity;

    TabPageListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
