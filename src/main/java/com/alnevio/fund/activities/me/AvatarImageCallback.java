package com.alnevio.fund.activities.me;

import android.content.Intent;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.image.ImagePicker;

import java.io.File;

/**
 * Uploads the picked avatar for the signed-in user; no image or no user skips the upload.
 */
final class AvatarImageCallback implements ImagePicker.ImagePickerCallback {

    final PersonInfoActivity activity;

    AvatarImageCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Intent data, File file) {
        if (data != null && file != null) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                new AvatarUploadTask(activity, activity.avatarView, file).execute(new String[] {userInfo.getUserId(), userInfo.getToken()});
            }
        }
    }
}
