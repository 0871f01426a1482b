/*
 * Checks the card maintenance reply and, when recharge is under maintenance, replaces the current
 * screen with CardMaintainActivity.
 */
package com.u51.android.rpb.card;

import android.content.Intent;

import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardMaintainResponse;
import com.u51.android.rpb.activity.card.CardMaintainActivity;

final class MaintainCallback extends CmdSubscriber {

    final CardMaintainPresenter presenter;

    MaintainCallback(final CardMaintainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(final Object data) {
        final CardMaintainResponse response = (CardMaintainResponse) data;

        super.onData(response);

        CardMaintainResponse.RechargeEntity rechargeEntity = response.getRecharge();
        // Only a present recharge entry with maintain equal to 1 switches screens; a missing entry
        // or any other value leaves the current activity open.
        if (null != rechargeEntity
                && rechargeEntity.getMaintain() == 1) {
            String content = rechargeEntity.getContent();
            String title = rechargeEntity.getTitle();

            Intent intent = new Intent();
            intent.setClass(presenter.getActivity(), CardMaintainActivity.class);
            // These keys are how CardMaintainActivity receives the text; the content travels under
            // maintain_tips and the title under maintain_title.
            intent.putExtra("maintain_tips", content);
            intent.putExtra("maintain_title", title);
            presenter.getActivity().startActivity(intent);
            presenter.getActivity().finish();
        }

    }

}
