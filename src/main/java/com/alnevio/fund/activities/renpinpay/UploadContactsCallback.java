/*
 * Upload listener that calls refreshContent on the fragment once the contact upload reports that
 * it has finished.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;

final class UploadContactsCallback implements ContactUploader.UploadListener {
    final RenPinPayFragment fragment;

    UploadContactsCallback(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onUploadFinished() {
        fragment.refreshContent();
    }
}
