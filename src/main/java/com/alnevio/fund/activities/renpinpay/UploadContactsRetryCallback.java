/*
 * Behaves exactly like UploadContactsCallback: when the contact upload finishes, it calls
 * refreshContent on the owning fragment.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;

final class UploadContactsRetryCallback implements ContactUploader.UploadListener {
    final RenPinPayFragment fragment;

    UploadContactsRetryCallback(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onUploadFinished() {
        fragment.refreshContent();
    }
}
