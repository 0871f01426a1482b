package com.alnevio.fund.activities.loan;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.data.local.LocalDataStore;

/**
 * Contacts uploaded from the materials screen: the contacts step is marked done locally before the
 * rows are redrawn.
 */
final class ContactsAuthCallback implements ContactUploader.UploadListener {

    final LoanZhiliaoPreActivity activity;

    ContactsAuthCallback(LoanZhiliaoPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadFinished() {
        // userInfo is non-null here: onCreate finishes the screen otherwise.
        this.activity.userInfo.setIsAddContact("1");
        new LocalDataStore(activity.getApplicationContext()).saveUserInfo(this.activity.userInfo);
        this.activity.refreshStatus(false, false);
    }
}
