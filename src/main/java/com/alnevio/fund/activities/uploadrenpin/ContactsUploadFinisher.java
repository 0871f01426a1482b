package com.alnevio.fund.activities.uploadrenpin;

final class ContactsUploadFinisher implements ContactUploader.UploadListener {
    final UploadContactsActivity activity;

    ContactsUploadFinisher(UploadContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadFinished() {
        if (activity.firstImport == 1) {
            activity.startMainActivity();
        }
        activity.finish();
    }
}
