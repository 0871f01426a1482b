/*
 * Loads a row's icon from the request that getView stored in the icon's tag. getView posts this
 * task to the view, so it runs on the UI thread after that tag is set.
 */
package com.alnevio.fund.activities.bank;

final class CardIconLoadTask implements Runnable {
    final MultiBankCardActivity.CardListAdapter adapter;
    final MultiBankCardActivity.CardViewHolder holder;

    CardIconLoadTask(MultiBankCardActivity.CardListAdapter adapter, MultiBankCardActivity.CardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void run() {
        adapter.imageLoader.getLoader().load(holder.icon);
    }
}
