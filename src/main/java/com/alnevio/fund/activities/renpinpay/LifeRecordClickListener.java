/*
 * Click handler that logs event RP052, then opens SocialBombActivity when the loaded home page
 * info reports isBomb, and otherwise opens LifeRecordListActivity for a result.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.activities.life.LifeRecordListActivity;
import com.alnevio.fund.activities.life.SocialBombActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LifeRecordClickListener implements View.OnClickListener {
    final RenPinPayFragment fragment;

    LifeRecordClickListener(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        fragment.trackEvent("RP052");
        boolean bomb;

        // Before the home page has loaded, homePageInfo is null, so the click falls back to the
        // life record list.
        if(fragment.homePageInfo != null) {
            bomb = fragment.homePageInfo.isBomb();
        } else {
            bomb = false;
        }

        if(bomb) {
            Intent socialBombAct = new Intent(fragment.context, SocialBombActivity.class);
            fragment.startActivity(socialBombAct);
        } else {
            Intent lifeRecordAct = new Intent(fragment.context, LifeRecordListActivity.class);
            // Only this branch expects a result; the fragment receives it in onActivityResult with
            // request code 1000.
            fragment.startActivityForResult(lifeRecordAct, 1000);
        }
    }
}
