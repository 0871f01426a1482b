/*
 * Runs once the password dialog has verified the user. It builds a new create-recharge request on
 * the activity from the session user, the selected card, the typed amount, and the record and
 * activity ids, adding the ensign string from the dialog. It then asks the activity to send the
 * request.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.usecase.chongzhi.CreateChongzhiUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class ChongzhiConfirmListener implements PasswordVerifyDialog.PasswordVerifyListener {
    final InvestChongzhiActivity activity;

    ChongzhiConfirmListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onVerified(String paramString1, String ensign) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();// 用户信息
        // The request is stored on the activity, not passed as an argument, so every setter below
        // has to run before createChongzhi is called at the end.
        activity.createRequest = new CreateChongzhiUseCase.CreateChongzhiRequest();
        activity.createRequest.setUserId(userInfo.getUserId());
        activity.createRequest.setToken(userInfo.getToken());
        // Card type and card id become strings by joining them to an empty string; selectedCard
        // must be non-null here or this throws NullPointerException.
        activity.createRequest.setChargeType("" + activity.selectedCard.getType());
        // The amount goes out as the raw text of the field, with no parsing or checking here.
        activity.createRequest.setAmount(activity.amountEdit.getText().toString());
        activity.createRequest.setRecordId(activity.recordId);
        activity.createRequest.setActivityId(activity.activityId);
        activity.createRequest.setEnsign(ensign);
        activity.createRequest.setTargetId("" + activity.selectedCard.getId());
        InvestChongzhiActivity.createChongzhi(activity);
    }
}
