/*
 * Handles the image chosen for the avatar: only when the intent and the file are both non-null and
 * a session user exists does it start an upload of that file into the settings screen's avatar
 * view.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.Intent;

import com.alnevio.fund.activities.me.AvatarUploadTask;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.image.ImagePicker;

import java.io.File;

final class AvatarPickListener implements ImagePicker.ImagePickerCallback {
    final SettingActivity activity;

    AvatarPickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    // 数据为空时不处理
    @Override
    public final void onResult(Intent intent, File file) {
        if (intent != null && file != null) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // The upload receives the user id and then the token; without user info nothing is
            // sent.
            if (userInfo != null) {
                // 上传新头像
                new AvatarUploadTask(activity, activity.avatarView, file).execute(new String[] {userInfo.getUserId(), userInfo.getToken()});
            }
        }
    }
}
