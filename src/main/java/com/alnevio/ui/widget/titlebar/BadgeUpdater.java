/*
 * Deferred badge layout for a positive count, posted to the badge view so it runs later, when the
 * badge's measured width is read.
 */
package com.alnevio.ui.widget.titlebar;

import android.widget.FrameLayout;

final class BadgeUpdater implements Runnable {

  final TitleToolbar toolbar;
  final int count;

  BadgeUpdater(TitleToolbar toolbar,  int count) {
    this.toolbar = toolbar;
    this.count = count;
  }

  @Override
  public final void run() {
    // The measured width is read before the new text is set; a 40 px wide badge with gap 16 gives
    // a right padding of 16 + 10 = 26.
    toolbar.rightText.setPadding(toolbar.gap, 0, toolbar.gap + toolbar.badgeView.getMeasuredWidth() / 4, 0);
    toolbar.rightIcon.setPadding(toolbar.gap, 0, toolbar.gap + toolbar.badgeView.getMeasuredWidth() / 4, 0);
    toolbar.badgeView.setMinWidth(toolbar.gap * 2);
    toolbar.badgeView.setPadding(toolbar.gap / 2, 0, toolbar.gap / 2, 0);
    // Counts above 99 are capped, so 150 shows "99+".
    toolbar.badgeView.setText(count > 99 ? "99+" : "" + count);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.badgeView.getLayoutParams();
    params.topMargin = toolbar.gap;
    params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
    params.height = toolbar.gap * 2;
    toolbar.badgeView.setLayoutParams(params);
  }
}
