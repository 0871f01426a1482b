package com.alnevio.fund.activities.me;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;

/**
 * After a background contacts upload the task state is loaded again.
 */
final class ContactsUploadListener implements ContactUploader.UploadListener {

    final ImproveRPActivity activity;

    ContactsUploadListener(ImproveRPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadFinished() {
        AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
        new UserStatusTask(activity).executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
    }
}
