/*
 * Shows the fragment's pull-to-refresh spinner when run, but only if a load is still marked in
 * progress at that moment.
 */
package com.alnevio.fund.activities.renpinpay;

final class FragmentRefreshRunnable implements Runnable {

    final RenPinPayFragment fragment;

    FragmentRefreshRunnable(RenPinPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loading) {
            fragment.refreshView.setRefreshing();
        }
    }

}
