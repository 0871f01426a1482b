/*
 * Finishes a recharge-mode card tap in BankChooseDialog after the set-default request. It keeps
 * the original click arguments so that on completion it can hide the toolbar progress, dismiss the
 * dialog and replay the same click to the caller's item listener.
 */
package com.u51.android.rpb.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class SetDefaultCardCallback extends CmdSubscriber<BaseEntity> {
    final CardItemClickListener listener;
    final AdapterView adapterView;
    final View view;
    final int position;
    final long id;

    SetDefaultCardCallback(CardItemClickListener listener, AdapterView parent, View view,
                           int position, long id) {
        this.listener = listener;
        this.adapterView = parent;
        this.view = view;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        listener.dialog.titleToolbar.setProgressVisible(false);
        listener.dialog.dismiss();
        if (listener.dialog.itemClickListener != null) {
            // The replayed click carries the original position, so the caller can look the card up
            // with BankChooseDialog.getCard.
            listener.dialog.itemClickListener.onItemClick(this.adapterView,
                    this.view, this.position, this.id);
        }
    }
}
