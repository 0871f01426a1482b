package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.data.model.loan.LoanRepaymentListInfo;
import com.alnevio.fund.data.model.loan.RepaymentPlanInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

 /**
  * Click handler for one repayment stage row; the row's tag must hold its stage index as an
  * Integer.
  */
 final class RepaymentItemClickListener implements View.OnClickListener {
	 final LoanOrderDetailActivity activity;

	 RepaymentItemClickListener(LoanOrderDetailActivity activity) {
		 this.activity = activity;
     }

     @Override
     public final void onClick(View view) {
         NBSEventTrace.onClickEvent(view);
         // Clicks before the order detail has loaded are ignored.
         if (activity.orderDetail != null) {
         	int position = (Integer)view.getTag();
         	activity.selectedStage = position;
         	// The stage highlight is redrawn before the plan is shown or fetched.
         	activity.showRepaymentStages();

         	LoanRepaymentListInfo listInfo = (LoanRepaymentListInfo)activity.orderDetail.getRepaymenList().get
				(activity.selectedStage);
         	RepaymentPlanInfo repaymentPlanInfo = (RepaymentPlanInfo)activity.repaymentPlans.get(position);
         	// A cached plan is shown at once; only a cache miss triggers a network load.
         	if (repaymentPlanInfo != null) {
         		LoanOrderDetailActivity.showRepaymentPlan(activity, position, repaymentPlanInfo,listInfo.getAutoId());
				return ;
			}

         	LoanOrderDetailActivity.loadRepaymentInfo(activity, position, listInfo.getAutoId());
         }
     }
}
