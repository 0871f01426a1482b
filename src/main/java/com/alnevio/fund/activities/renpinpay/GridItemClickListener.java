/*
 * Handles a tap on one cell of the fragment's entry grid, looking up the cell's RpPayIndexGrid by
 * the position captured when the listener was made. Disabled cells do nothing. Type 0 cells are
 * bonus entries that log a per-kind event and open their H5 page; every other type opens the
 * nearby-merchant list for the cell's itemType.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.data.model.rppay.index.RpPayIndexGrid;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class GridItemClickListener implements View.OnClickListener {

    final RenPinPayFragment.GridAdapter gridAdapter;

    final int position;

    GridItemClickListener(RenPinPayFragment.GridAdapter gridAdapter, int position) {
        this.gridAdapter = gridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        RpPayIndexGrid gridEntity = (RpPayIndexGrid) gridAdapter.getItem(position);
        if (gridEntity.enableClick) {
            // A typeKey outside the four known ones logs no kind event, but the page still opens.
            if (gridEntity.type == 0) {
                // 红包埋点
                if ("fresherBonus".equals(gridEntity.typeKey)) {
                    gridAdapter.fragment.trackEvent("RP051_tiantian");
                } else if ("merchantsDiscountBonus".equals(gridEntity.typeKey)) {
                    gridAdapter.fragment.trackEvent("RP051_shangjia");
                } else if ("objectBonus".equals(gridEntity.typeKey)) {
                    gridAdapter.fragment.trackEvent("RP051_shiwu");
                } else if ("sharedBonus".equals(gridEntity.typeKey)) {
                    gridAdapter.fragment.trackEvent("RP051_fenxiang");
                }
                // 打开H5
                if (!StringUtils.isEmpty(gridEntity.targetUrl)) {
                    // RP053 is logged only when a page will actually open, so a bonus cell with an
                    // empty URL logs just its kind event.
                    gridAdapter.fragment.trackEvent("RP053");
                    AppUtils.openH5Page(gridAdapter.fragment.getActivity(),
                            gridEntity.title,
                            gridEntity.targetUrl, 1);
                }
            } else {
                // 打开附近商家列表
                Intent discover = new Intent(gridAdapter.fragment.context,
                        RenPinPayDiscoverActivity.class);
                // The activity reads this key as its merchant type; prefer_merchantsId stays at
                // its -1 default, so hasPreferredMerchant is false.
                discover.putExtra("prefer_merchantsType", gridEntity.itemType);
                gridAdapter.fragment.startActivity(discover);
            }
        }
    }

}
