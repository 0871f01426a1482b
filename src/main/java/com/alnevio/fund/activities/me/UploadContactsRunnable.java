package com.alnevio.fund.activities.me;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;

/**
 * Started on a worker thread after the bank import; the contacts upload itself is started on the
 * UI thread, without its progress dialog, and reports to the activity's upload listener.
 */
final class UploadContactsRunnable implements Runnable {

    final ImproveRPActivity activity;
    final String userId;
    final String token;

    UploadContactsRunnable(ImproveRPActivity activity, String userId, String token) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ContactUploader uploader = new ContactUploader(activity);
                uploader.disableDialog();
                uploader.setListener(activity.uploadListener);
                uploader.upload();
            }
        });
    }
}
