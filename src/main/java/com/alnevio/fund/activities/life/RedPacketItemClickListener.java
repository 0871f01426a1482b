/*
 * Opens the target page of a tapped red packet. The item is fetched from the activity's bonus
 * adapter by position, and only an item with a non-empty target URL opens an H5 page with an empty
 * title and flag 1. The success screen is then finished; other taps are ignored.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.data.model.rppay.redpacket.RpPayedget;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.linearlistview.LinearListView;

final class RedPacketItemClickListener implements LinearListView.OnItemClickListener {

    final LifePaySuccessActivity activity;

    RedPacketItemClickListener(final LifePaySuccessActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onItemClick(final int position) {
        final RpPayedget item = (RpPayedget) this.activity.bonusAdapter.getItem(position);
        if (item != null && !StringUtils.isEmpty(item.getTargetUrl())) {
            AppUtils.openH5Page(this.activity, "", item.getTargetUrl(), 1);
            this.activity.finish();
        }
    }
}
