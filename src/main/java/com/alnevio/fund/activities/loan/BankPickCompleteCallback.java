package com.alnevio.fund.activities.loan;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.bank.task.FetchTask;
import com.alnevio.fund.util.UiHelper;

/**
 * Runs after a bank card fetch: closes the chooser, then forwards the original click with its
 * saved arguments.
 */
final class BankPickCompleteCallback implements FetchTask.DoneListener {

    final BankChooserItemClickListener parent;

    final AdapterView view;

    final View itemView;

    final int position;

    final long id;

    BankPickCompleteCallback(BankChooserItemClickListener parent, AdapterView view, View itemView, int position, long id) {
        super();
        this.parent = parent;
        this.view = view;
        this.itemView = itemView;
        this.position = position;
        this.id = id;
    }

    @Override
    public final void onFinished() {
        UiHelper.dismissDialog(this.parent.dialog);
        if (this.parent.dialog.itemClickListener != null) {
            this.parent.dialog.itemClickListener.onItemClick(this.view, this.itemView, this.position, this.id);
        }
    }
}
