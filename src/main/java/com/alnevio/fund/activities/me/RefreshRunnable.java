/*
 * Shows the pull-to-refresh spinner only if the fragment is still requesting when this runs. A
 * load that has already finished shows nothing.
 */
package com.alnevio.fund.activities.me;

final class RefreshRunnable implements Runnable {
    final MeFragment fragment;

    RefreshRunnable(MeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        if (fragment.requesting) {
            fragment.scrollView.setRefreshing();
        }
    }
}
