package com.alnevio.fund.activities.friends.rank;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two ranking pages: daily increase first, weekly increase second.
 */
final class RankPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = { "日增长", "周增长" };

    final RankActivity activity;

    RankPagerAdapter(RankActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? activity.dailyFragment : activity.weeklyFragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
