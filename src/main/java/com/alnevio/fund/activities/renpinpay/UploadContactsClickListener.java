/*
 * Forwards a debounced click on the upload-contacts view to the fragment's onClickUploadContacts;
 * DebouncingOnClickListener drops rapid repeat clicks before doClick is called.
 */
package com.alnevio.fund.activities.renpinpay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UploadContactsClickListener extends DebouncingOnClickListener {

    final RenPinPayFragment$$ViewBinder viewBinder;

    final RenPinPayFragment fragment;

    UploadContactsClickListener(RenPinPayFragment$$ViewBinder viewBinder, RenPinPayFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickUploadContacts();
    }

}
