/*
 * Shows the score list's refresh indicator only if the fragment is still loading when this runs.
 */
package com.alnevio.fund.activities.life;

final class RPScoreRefreshRunnable implements Runnable {
    final RPScoreFragment fragment;

    RPScoreRefreshRunnable(RPScoreFragment rpscorefragment) {
        fragment = rpscorefragment;
    }

    @Override
    public final void run() {
        if (fragment.loading) {
            fragment.listView.setRefreshing();
        }
    }
}
