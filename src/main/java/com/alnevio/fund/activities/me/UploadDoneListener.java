package com.alnevio.fund.activities.me;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;

/**
 * After the contacts upload the task state is loaded again with the credentials of the click.
 */
final class UploadDoneListener implements ContactUploader.UploadListener {

    final ImproveRPActivity activity;
    final String userId;
    final String token;

    UploadDoneListener(ImproveRPActivity activity, String userId, String token) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final void onUploadFinished() {
        new UserStatusTask(activity).executeTask(new String[] { userId, token });
    }
}
