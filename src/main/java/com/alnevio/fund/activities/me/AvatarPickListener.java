package com.alnevio.fund.activities.me;

import com.alnevio.fund.image.AvatarPicker;

/**
 * Index 0 takes a photo and index 1 opens the gallery; the picked image goes to the activity's
 * image callback.
 */
final class AvatarPickListener implements PhotoSelectDialog.PhotoSelectListener {

    final PersonInfoActivity activity;

    AvatarPickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int btnIdx) {
        if (activity.imageLoaderHelper == null) {
            activity.imageLoaderHelper = new AvatarPicker(activity);
        }
        activity.imageLoaderHelper.setCallback(activity.imageCallback);
        if (btnIdx == 0) {
            activity.imageLoaderHelper.takePhoto();
        } else if (btnIdx == 1) {
            activity.imageLoaderHelper.pickImage();
        }
    }
}
