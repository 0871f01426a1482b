/*
 * Title bar handler. A tap on the right icon first runs the base behaviour, then logs a tracking
 * event and opens the invest record screen with the activity's type; the second constructor
 * argument goes to the BackPressListener base.
 */
package com.u51.android.rpb.activity.recharge;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.rptheme.ui.widget.BackPressListener;
import com.u51.android.rpb.activity.invest.InvestRecordActivity;

final class InvestRecordClickListener extends BackPressListener {
   final RechargeActivity activity;

   InvestRecordClickListener(RechargeActivity activity, Activity activity1) {
      super(activity1);
      this.activity = activity;
   }

   @Override
   public final void onRightClick() {
      super.onRightClick();
      this.activity.trackEvent("RP029");
      Intent investRecord = new Intent(this.activity.getActivity(), InvestRecordActivity.class);
      investRecord.putExtra("type", this.activity.type);
      this.activity.startActivity(investRecord);
   }
}
