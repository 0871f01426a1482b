package com.alnevio.fund.activities.loan;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.data.b.UserDataCache;

/**
 * Marks the contacts task as done once the upload finishes.
 */
final class ZhiliaoContactUploadCallback implements ContactUploader.UploadListener {

    final LoanZhiliaoActivity activity;

    ZhiliaoContactUploadCallback(LoanZhiliaoActivity activity3) {
        this.activity = activity3;
    }

    @Override
    public final void onUploadFinished() {
        this.activity.improveTaskInfo.setIsAddContact("1");
        // The improve state is written to the cache before the screen refreshes, so the refresh
        // reads the new value.
        UserDataCache cache = new UserDataCache(activity.getApplicationContext());
        cache.setImprove(this.activity.improveTaskInfo);
        this.activity.refreshStatus(false, false);
    }
}
