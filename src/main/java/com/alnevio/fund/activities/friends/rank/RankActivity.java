/*
 * Shows the friend ranking screen: a close button that finishes the activity, and a ViewPager of
 * ranking pages joined to a styled PagerSlidingTabStrip. onCreate creates the daily and weekly
 * fragments before attaching the pager adapter, which receives the activity.
 */
package com.alnevio.fund.activities.friends.rank;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.widget.PagerSlidingTabStrip;

/**
 * 朋友排行榜
 */
public class RankActivity extends UserInfoActivity implements View.OnClickListener {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private RankPagerAdapter pagerAdapter;

    DailyIncreaseFragment dailyFragment;

    WeeklyIncreaseFragment weeklyFragment;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_main);
        this.findViewById(R.id.close).setOnClickListener(this);
        dailyFragment = new DailyIncreaseFragment();
        weeklyFragment = new WeeklyIncreaseFragment();

        // Sizes are given in dp and scaled to pixels by the display density, then truncated by the
        // int cast. At density 1.5, text is 24 px and the indicator is 4 px, cut down from 4.5.
        float density = getResources().getDisplayMetrics().density;
        tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.tabs);
        tabStrip.applyTextStyle();
        tabStrip.applyTabBackground();
        tabStrip.setTextSize((int) (16 * density));
        tabStrip.applyDividerColor();
        tabStrip.applyIndicatorColor();
        tabStrip.setIndicatorHeight((int) (3 * density));
        tabStrip.applyUnderlineColor();

        viewPager = (ViewPager) this.findViewById(R.id.pager);
        pagerAdapter = new RankPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The strip is bound only after the pager has its adapter, and the page listener is set on
        // the strip rather than on the pager.
        tabStrip.setViewPager(viewPager);

        tabStrip.setOnPageChangeListener(new TabPageListener(this));
    }
}
