/*
 * Shows a toast naming the bank card tapped in the choose-card dialog: the card's name followed
 * directly by its tail, with no separator. The context is reached through CardListCallback, its
 * MenuItemClickListener and TestActivity.
 */
package com.u51.android.rpb.activity.test;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.u51.android.rpb.ui.dialog.BankChooseDialog;

final class BankItemClickListener implements AdapterView.OnItemClickListener {

    final CardListCallback outer;

    final BankChooseDialog dialog;

    BankItemClickListener(CardListCallback outer,
                          BankChooseDialog dialog) {

        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped position indexes the card list that CardListCallback passed to setCards.
        CardEntity cardEntity = dialog.getCard(position);

        ToastUtil.showToast(outer.outer.activity.testActivity.getApplicationContext(), cardEntity.getName() + cardEntity.getTail());
    }

}
