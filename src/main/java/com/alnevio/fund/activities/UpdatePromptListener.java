/*
 * Opens the update screen when the upgrade checker reports an available update, passing the update
 * response as the "update_info" extra; a no-update result does nothing.
 */
package com.alnevio.fund.activities;

import android.content.Intent;

import com.alnevio.fund.data.model.account.UpdateResponse;
import com.alnevio.fund.upgrade.UpgradeChecker;

final class UpdatePromptListener implements UpgradeChecker.UpgradeListener {
    
    final MainFragmentActivity activity;
    
    UpdatePromptListener(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onUpdateAvailable(UpdateResponse updateInfo) {
        // A finishing activity skips the prompt, so no update screen is started from an activity
        // that is closing.
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, UpdateActivity.class);
        intent.putExtra("update_info", updateInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
    
    @Override
    public void onNoUpdate() {
    
    }
    
}
