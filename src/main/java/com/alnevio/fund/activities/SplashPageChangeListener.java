/*
 * Keeps the splash pager's indicator dots in step with the selected page through a parallel array
 * of image views; scroll callbacks are ignored.
 */
package com.alnevio.fund.activities;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alnevio.fund.R;

final class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final SplashActivity activity;
    final ImageView[] views;
    
    SplashPageChangeListener(SplashActivity activity, ImageView[] views)
    {
        this.activity = activity;
        this.views = views;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        // Every dot is reset on each selection, so selecting position 2 of 4 gives dot 2 the dull
        // gray drawable and dots 0, 1 and 3 the plain gray one; views needs one entry per page.
        for (int i = 0; i < views.length; i++) {
            views[i].setBackgroundResource(i == position ?
                    R.drawable.rp_circle_dull_gray : R.drawable.rp_circle_gray);
        }
    }
    
}
