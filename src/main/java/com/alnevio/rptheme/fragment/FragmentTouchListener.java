/*
 * Touch listener bound to a fragment that reports each touch event to the NBSEventTrace tracer and
 * then returns true, so every touch it receives counts as consumed.
 */
package com.alnevio.rptheme.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FragmentTouchListener implements View.OnTouchListener {

  final BaseFragment fragment;

  FragmentTouchListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    NBSEventTrace.onTouchEvent(view, motionEvent);
    return true;
  }

}
