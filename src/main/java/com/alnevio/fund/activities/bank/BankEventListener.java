/*
 * Re-broadcasts two event types under other codes and reloads the card list for both: 25 becomes
 * 17 and 31 becomes 29, each dispatched before refreshCards runs. Every other type is ignored. The
 * activity registers this listener in onCreate and removes it in onDestroy.
 */
package com.alnevio.fund.activities.bank;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;

final class BankEventListener implements EventDispatcher.EventListener {
    final MultiBankCardActivity activity;

    BankEventListener(MultiBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventType, Bundle eventData, Object tag) {
        if (eventType == 25) {
            // 转发事件并刷新银行卡列表
            UserSession.getInstance().getEventDispatcher()
                    .dispatchEvent(17, null, null);

            activity.refreshCards();

        } else if (eventType == 31) {
            // 转发事件并刷新银行卡列表
            UserSession.getInstance().getEventDispatcher()
                    .dispatchEvent(29, null, null);
            activity.refreshCards();
        }
    }
}
