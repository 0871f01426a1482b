/*
 * Guards the splash background during its animation: it is disabled while the animation runs, and
 * at the end it is re-enabled, then it and the skip layout drop their animations and are removed
 * from layout with GONE.
 */
package com.alnevio.fund.activities;

import android.view.View;
import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
    
    final SplashActivity activity;
    
    SplashAnimationListener(SplashActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        // A disabled view does not handle clicks, so the background cannot be tapped
        // mid-animation.
        activity.splashBg.setEnabled(false);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.splashBg.setEnabled(true);
        activity.splashBg.clearAnimation();
        activity.skipLayout.clearAnimation();
        activity.splashBg.setVisibility(View.GONE);
        activity.skipLayout.setVisibility(View.GONE);
    }
    
}
