/*
 * Click handler for one row of the bonus list, bound to that row's red packet. When the packet
 * carries personalized tag info, each click starts a new ShareLogoThread with this listener and
 * that info; without tag info the click does nothing beyond being traced.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.data.model.rppay.redpacket.RpPayedget;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class PersonalizedTagClickListener implements View.OnClickListener {

    final RpPayedget redPacket;

    final LifePaySuccessActivity.BonusAdapter listener;

    PersonalizedTagClickListener(final LifePaySuccessActivity.BonusAdapter listener,
                                 final RpPayedget redPacket) {
        this.listener = listener;
        this.redPacket = redPacket;
    }

    @Override
    public final void onClick(final View view) {
        NBSEventTrace.onClickEvent(view);

        final RpPayedget.PersonalizedTagInfo tagInfo = this.redPacket.getPersonalizedTagInfo();
        if (tagInfo != null) {
            new ShareLogoThread(this, tagInfo).start();
        }
    }
}
