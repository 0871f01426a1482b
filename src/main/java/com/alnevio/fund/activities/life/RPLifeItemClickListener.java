/*
 * Click handler for a grid cell. It logs the item's event code when one is set, then dispatches
 * the item's url through PushDispatcher with the fragment's context.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.activities.push.PushDispatcher;
import com.alnevio.fund.data.model.life.RPLifeItem;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RPLifeItemClickListener implements android.view.View.OnClickListener {
    final RPLifeItem lifeItem;
    final RPLifeFragment.LifeGridAdapter adapter;

    RPLifeItemClickListener(RPLifeFragment.LifeGridAdapter lifegridadapter, RPLifeItem rplifeitem) {
        adapter = lifegridadapter;
        lifeItem = rplifeitem;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        if (!StringUtils.isEmpty(lifeItem.eventCode)) {
            adapter.outer.trackEvent(lifeItem.eventCode);
        }
        // The dispatch runs even when there is no event code; the url is passed on unchanged.
        PushDispatcher.dispatchPushSafe(adapter.outer.getContext(), lifeItem.url);
    }
}
