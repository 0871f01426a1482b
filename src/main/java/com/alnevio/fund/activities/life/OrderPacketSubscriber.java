/*
 * Handles the red-packet result for the order. It fills the activity's bonus list and shows the
 * red-packet tips row only when the list has entries. It passes the tip name and packet URL to
 * LifePaySuccessActivity.showRedPacketTips, then queues a margin adjustment of the bottom text.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.redpacket.OrderPacketInfo;
import com.alnevio.fund.data.model.rppay.redpacket.RpPayedget;

import java.util.List;

final class OrderPacketSubscriber extends SimpleCallback {

    final LifePaySuccessActivity activity;

    OrderPacketSubscriber(final LifePaySuccessActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onNext(final Object response) {
        final RestFulResponse restFulResponse = (RestFulResponse) response;
        final OrderPacketInfo packetInfo = (OrderPacketInfo) restFulResponse.getData();
        if (packetInfo != null) {
            final List<RpPayedget> packetList = packetInfo.packetList;
            // A null or empty list still reaches the adapter, and either case leaves the tips row
            // GONE.
            this.activity.bonusAdapter.setData(packetList);
            final boolean hasPacket = packetList != null
                    && !packetList.isEmpty() ? true : false;
            this.activity.tipsRedPacket.setVisibility(hasPacket ? View.VISIBLE
                    : View.GONE);
            LifePaySuccessActivity.showRedPacketTips(this.activity, packetInfo.tipsName, packetInfo.myPacketUrl);
        }
        // Posted even when the response carries no data, so the layout fix runs after every
        // response.
        this.activity.viewScroll.post(new TipsMarginAdjuster(this));
    }
}
