/*
 * Handles the photo-choice sheet on SettingActivity. The avatar picker is created on first use and
 * kept on the activity, its callback is reset to avatarPickListener on every click, and then index
 * 0 takes a photo while index 1 picks an image.
 */
package com.alnevio.fund.activities.me.setting;

import com.alnevio.fund.activities.me.PhotoSelectDialog;
import com.alnevio.fund.image.AvatarPicker;

final class SettingActionSheetListener implements PhotoSelectDialog.PhotoSelectListener {
    final SettingActivity activity;

    SettingActionSheetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int btnIdx) {
        if(activity.imagePicker == null){
            activity.imagePicker = new AvatarPicker(activity);
        }

        activity.imagePicker.setCallback(activity.avatarPickListener);
        if(btnIdx == 0){
            activity.imagePicker.takePhoto();
        }else if(btnIdx == 1){
            activity.imagePicker.pickImage();
        }
    }
}
