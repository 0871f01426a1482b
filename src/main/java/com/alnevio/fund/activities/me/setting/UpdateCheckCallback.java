/*
 * Listener for the upgrade check on the about screen. If an update exists, the check is not silent
 * and the activity is not finishing, the update screen opens with the response as an extra. If
 * there is none, the arrow of the check row is hidden and the version text is shown.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UpdateActivity;
import com.alnevio.fund.data.model.account.UpdateResponse;
import com.alnevio.fund.upgrade.UpgradeChecker;

final class UpdateCheckCallback implements UpgradeChecker.UpgradeListener {
    final AboutUsActivity activity;
    final boolean silent;

    UpdateCheckCallback(AboutUsActivity aboutUsActivity, boolean flag) {
        activity = aboutUsActivity;
        silent = flag;
    }

    // 有更新
    @Override
    public final void onUpdateAvailable(UpdateResponse response) {
        if (!activity.isFinishing() && !silent) {
            Intent intent = new Intent();
            intent.setClass(activity, UpdateActivity.class);
            intent.putExtra("update_info", response);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    // 没更新
    @Override
    public final void onNoUpdate() {
        // This branch runs whether or not the check is silent.
        activity.findViewById(R.id.ImageView_About_Check_Update_Arr).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.TextView_About_Check_Update_Version).setVisibility(View.VISIBLE);
    }
}
