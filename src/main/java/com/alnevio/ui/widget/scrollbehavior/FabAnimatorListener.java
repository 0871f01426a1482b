/*
 * Listener for the property-animation hide: it keeps the behavior's animating flag set while the
 * animation runs and, on a normal end, makes the animated view GONE.
 */
package com.alnevio.ui.widget.scrollbehavior;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

final class FabAnimatorListener implements ViewPropertyAnimatorListener {
  final FabScrolBehavior behavior;

  FabAnimatorListener(FabScrolBehavior behavior) {
    this.behavior = behavior;
  }

  public final void onAnimationStart(View view) {
    this.behavior.animating = true;
  }

  /**
   * A cancelled hide clears the flag but leaves visibility unchanged.
   */
  public final void onAnimationCancel(View view) {
    this.behavior.animating = false;
  }

  public final void onAnimationEnd(View view) {
    this.behavior.animating = false;
    view.setVisibility(View.GONE);
  }
}
