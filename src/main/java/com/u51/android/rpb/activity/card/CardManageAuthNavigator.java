/*
 * Pre-check callback for CardManageActivity. After a passed check it shows the card list. When
 * routed to adding a card, it shows the list if cards are already known; otherwise it fetches them
 * with CardListCallback, which falls back to openAddCardDefault when none arrive.
 */
package com.u51.android.rpb.activity.card;

import android.app.Activity;

import com.alnevio.common.ListUtil;
import com.u51.android.rpb.identity.AuthNavigator;

final class CardManageAuthNavigator extends AuthNavigator {
    final CardManageActivity activity;

    CardManageAuthNavigator(CardManageActivity activity, Activity act) {
        super(act);
        this.activity = activity;
    }

    @Override
    public final void openAddCard() {
        // Nothing is done once the activity is destroyed, since the steps below touch its views.
        if (activity.isDestroyed()) {
            return;
        }
        // 已有银行卡
        if (ListUtil.size(activity.cards) > 0) {
            activity.showCardList();
            return;
        }
        // 尚未有银行卡, 先加载卡列表
        activity.loadCardList().subscribePrimary(new CardListCallback(this, activity));
    }

    public final void openAddCardDefault() {
        super.openAddCard();
    }

    @Override
    public final void onAuthPassed() {
        super.onAuthPassed();
        activity.showCardList();
    }

}
