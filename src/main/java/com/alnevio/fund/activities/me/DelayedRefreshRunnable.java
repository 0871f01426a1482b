/*
 * Posted after a successful info load. It clears the fragment's requesting flag and ends the
 * pull-to-refresh animation.
 */
package com.alnevio.fund.activities.me;

final class DelayedRefreshRunnable implements Runnable {
    final MeInfoCallback parent;

    DelayedRefreshRunnable(MeInfoCallback parent) {
        this.parent = parent;
    }
    @Override
    public final void run() {
        parent.fragment.requesting = false;
        parent.fragment.scrollView.onRefreshComplete();
    }
}
