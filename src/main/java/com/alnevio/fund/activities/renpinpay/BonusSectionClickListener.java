/*
 * Routes taps on the sticky grid headers of the fragment's bonus area. Header id 0 opens either
 * the user's featured bonus page or the red-pocket list, and header id 1 opens the nearby-merchant
 * list; any other id does nothing. Header 0 reads the fragment's homePageInfo, which may still be
 * null before the home data arrives.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.life.LifeRedPocketAcitivity;
import com.alnevio.fund.data.model.rppay.redpacket.UserBonusInfo;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

final class BonusSectionClickListener implements StickyGridHeadersGridView.OnHeaderClickListener {

    final RenPinPayFragment fragment;

    BonusSectionClickListener(RenPinPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderClick(AdapterView<?> parent, View view, long headerId) {
        switch ((int) headerId) {
        case 0:
            UserBonusInfo bonus = null;
            if (fragment.homePageInfo != null) {
                bonus = fragment.homePageInfo.getBonusPriInfo();
            }
            // The H5 page opens only when the bonus exists, has a non-empty target URL, state 1
            // and type 0; every other case, including a null homePageInfo, logs RP051 and opens
            // the red-pocket activity.
            if (bonus != null && !StringUtils.isEmpty(bonus.getTargetUrl())
                    && bonus.getState() == 1 && bonus.getType() == 0) {
                AppUtils.openH5Page(fragment.getActivity(),
                        bonus.getTitle(),
                        bonus.getTargetUrl(), 1);
            } else {
                fragment.trackEvent("RP051");
                fragment.startActivity(new Intent(fragment.context,
                        LifeRedPocketAcitivity.class));
            }
            break;
        case 1:
            Intent discover = new Intent(fragment.context,
                    RenPinPayDiscoverActivity.class);
            // Merchant id 0L leaves the discover screen's hasPreferredMerchant false, because that
            // flag needs an id below -1.
            discover.putExtra("prefer_merchantsId", 0l);
            fragment.startActivity(discover);
            break;
        }
    }

}
