/*
 * App bar behavior that remembers the direction of the latest nested pre-scroll and uses it to
 * correct the sign of a following fling. For an upward fling from a RecyclerView, it sets the
 * consumed flag from the list's top child, true whenever that child is not the first item, before
 * handing everything to the standard behavior.
 */
package com.alnevio.ui.widget.scrollbehavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 定制AppBarLayout滑动行为
 */
public class AppBarBehavior extends AppBarLayout.Behavior {
  private boolean scrollingDown;

  public AppBarBehavior() {
    super();
  }

  public AppBarBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                View target, int dx, int dy, int[] consumed) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    // Positive dy counts as scrolling down; zero or negative counts as up.
    scrollingDown = dy > 0;
  }

  @Override
  public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                               View target, float velocityX, float velocityY, boolean consumed) {
    // 按最近一次滑动方向修正fling方向
    if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
      // For example, a velocityY of -1200 after a pre-scroll with dy 15 becomes 1200.
      velocityY = velocityY * -1;
    }
    if (target instanceof RecyclerView && velocityY < 0) {
      final RecyclerView recyclerView = (RecyclerView) target;
      // A list not showing its first item consumes the upward fling itself.
      final int firstPos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
      // Overrides the incoming value: a top child at adapter position 0 gives false, one at
      // position 5 gives true.
      consumed = firstPos > 0;

    }
    // Passes the resulting consumed state to the superclass.
    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }
}
