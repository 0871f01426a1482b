package com.alnevio.fund.activities.loan;

/**
 * Loads a bank row's icon through the dialog's image loader.
 */
final class LoanChooseBankRunnable  implements Runnable {

    final LoanChooSeBankDialog.BankAdapter owner;

    final LoanChooSeBankDialog.BankViewHolder item;

    LoanChooseBankRunnable(LoanChooSeBankDialog.BankAdapter adapter, LoanChooSeBankDialog.BankViewHolder holder) {
        this.owner = adapter;
        this.item = holder;
    }

    @Override
    public final void run() {
        this.owner.dialog.imageLoader.getLoader().load(this.item.iconView);
    }
}
