/*
 * Shows the refresh indicator only if a load is still running when this executes.
 * RPLifeSubscriber.onComplete clears loading, so a finished load leaves no spinner.
 */
package com.alnevio.fund.activities.life;

final class RPLifeRefreshRunnable implements Runnable {
    final RPLifeFragment fragment;

    RPLifeRefreshRunnable(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void run() {
        if (fragment.loading) {
            fragment.refreshScrollView.setRefreshing();
        }
    }
}
