package com.alnevio.fund.activities.friends.rank;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the ranking pager: the selected page's title is shown in the window title.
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
        activity.setTitle(activity.pagerAdapter.getPageTitle(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
