/*
 * Listens for global events and reloads the score fragment's data when event id 27 or 28 arrives.
 * The bundle and object payloads are ignored.
 */
package com.alnevio.fund.activities.life;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;

final class RPScoreEventListener implements EventDispatcher.EventListener {
    final RPScoreFragment fragment;

    RPScoreEventListener(RPScoreFragment rpscorefragment) {
        fragment = rpscorefragment;
    }

    @Override
    public final void onEvent(int i, Bundle bundle, Object obj) {
        if (i == 27 || i == 28) {
            fragment.loadData();
        }
    }
}
