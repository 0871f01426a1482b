/*
 * Button behavior that hides the floating button when nested content scrolls down and shows it
 * again when it scrolls up. On API 14 and above it animates scale and alpha with a property
 * animator; below that it plays a fade animation from theme resources. The animating flag, set by
 * the two listener classes, stops a new hide from starting while one is in progress.
 */
package com.alnevio.ui.widget.scrollbehavior;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.alnevio.rptheme.ThemeResources;

/**
 * 定制FloatingActionButton滑动行为
 */
public class FabScrolBehavior extends FloatingActionButton.Behavior {

  private static final Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
  boolean animating = false;

  /**
   * The Context and AttributeSet signature lets the behavior be named in layout XML; both
   * arguments are unused.
   */
  public FabScrolBehavior(Context context, AttributeSet attrs) {
    super();
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                     View directTargetChild, View target, int nestedScrollAxes) {
    // Exact comparison: a scroll reporting both axes at once is left to the superclass.
    return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL ||
        super.onStartNestedScroll(coordinatorLayout, child,
            directTargetChild, target, nestedScrollAxes);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                             View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    // Only consumed distance counts, so a scroll the content could not absorb neither hides nor
    // shows the button.
    if (dyConsumed > 0 && !animating && child.getVisibility() == View.VISIBLE) {
      // user scrolled down and the FAB is currently visible -> hide the FAB
      if (Build.VERSION.SDK_INT >= 14) {
        ViewCompat.animate(child)
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(new FabAnimatorListener(this))
                .start();
      } else {
        Animation anim = AnimationUtils.loadAnimation(child.getContext(), ThemeResources.ThemeAnimRes.fadeOut);
        anim.setInterpolator(interpolator);
        // The fixed 200 ms replaces whatever duration the animation resource declares.
        anim.setDuration(200L);
        anim.setAnimationListener(new FabAnimationListener(this, child));
        child.startAnimation(anim);
      }
    } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
      // user scrolled up and the FAB is currently not visible -> show the FAB
      child.setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT >= 14) {
        // Clearing the listener matters: the animator returned for this view would otherwise keep
        // the hide listener, which would set the button GONE at the end of this show.
        ViewCompat.animate(child)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener((ViewPropertyAnimatorListener) null)
                .start();
      } else {
        Animation anim = AnimationUtils.loadAnimation(child.getContext(), ThemeResources.ThemeAnimRes.fadeIn);
        anim.setDuration(200L);
        anim.setInterpolator(interpolator);
        child.startAnimation(anim);
      }
    }
  }
}
