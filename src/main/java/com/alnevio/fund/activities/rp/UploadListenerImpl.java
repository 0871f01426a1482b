package com.alnevio.fund.activities.rp;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;

/**
 * Once the contacts are uploaded, the profile and the contacts tab showing are loaded again.
 */
final class UploadListenerImpl implements ContactUploader.UploadListener {

    final RenpinFragment fragment;

    UploadListenerImpl(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploadFinished() {
        fragment.loadContacts();
        if (fragment.currentTab == 0) {
            fragment.switchTab(0);
        }
    }
}
