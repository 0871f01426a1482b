/*
 * Scrolls the improve page to the entry for the activity's improveType, which is read when run()
 * executes rather than when the runnable is built.
 */
package com.alnevio.fund.activities.life;

/**
 * 打开当前提升项的任务
 */
final class ImproveRPRefreshRunnable implements Runnable {
    final ImproveRPActivity activity;

    ImproveRPRefreshRunnable(ImproveRPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollToModel(activity.improveType);
    }
}
