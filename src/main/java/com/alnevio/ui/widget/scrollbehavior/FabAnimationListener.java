/*
 * Listener for the view-animation fade-out used to hide the button: it raises the behavior's
 * animating flag while the fade runs and, when it ends, clears the flag and sets the button GONE,
 * since a view Animation only changes drawing, not visibility.
 */
package com.alnevio.ui.widget.scrollbehavior;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;

final class FabAnimationListener implements Animation.AnimationListener {
  final FabScrolBehavior behavior;
  final FloatingActionButton button;

  FabAnimationListener(FabScrolBehavior behavior, FloatingActionButton button) {
    this.behavior = behavior;
    this.button = button;
  }

  public final void onAnimationStart(Animation animation) {
    behavior.animating = true;
  }

  public final void onAnimationRepeat(Animation animation) {

  }

  public final void onAnimationEnd(Animation animation) {
    behavior.animating = false;
    this.button.setVisibility(View.GONE);
  }
}
