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
        activity.createParams = new CreateChongzhiUseCase.CreateChongzhiRequest();
        activity.createParams.setUserId(userInfo.getUserId());
        activity.createParams.setToken(userInfo.getToken());
        // The card type and card id are turned into strings by concatenation, and selectedCard
        // must be non-null at this point.
        activity.createParams.setChargeType("" + activity.selectedCard.getType());
        // The amount is sent as raw text from the input field.
        activity.createParams.setAmount(activity.amountInput.getText().toString());
        activity.createParams.setRecordId(activity.recordId);
        activity.createParams.setActivityId(activity.activityId);
        // The ensign given by the password dialog is passed on with the create request.
        activity.createParams.setEnsign(ensign);
        activity.createParams.setTargetId("" + activity.selectedCard.getId());
        // The same request path is used again by the SMS resend button.
        InvestChongzhiActivity.requestCreate(activity);
    }
}
