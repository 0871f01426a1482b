package com.alnevio.fund.activities.bank.add;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.api.usecase.card.CardVerifyUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.data.model.card.CardVerifyResponse;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Confirm in the UnionPay SMS code dialog: verifies the code against the channel's bind
 * (B000252); a verified card closes the screen with RESULT_OK.
 */
final class SmsConfirmClickListener implements View.OnClickListener {

    final AddBankCardUnionPayActivity activity;
    final EditText smsCodeEdit;

    SmsConfirmClickListener(AddBankCardUnionPayActivity activity, EditText smsCodeEdit) {
        this.activity = activity;
        this.smsCodeEdit = smsCodeEdit;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        verify(activity, activity.cardInfo, smsCodeEdit.getText().toString());
    }

    static void verify(final Activity activity, CardBindResponse bind, String smsCode) {
        if (StringUtils.isEmpty(smsCode)) {
            UiHelper.showToast(activity, false, "请输入短信验证码");
            return;
        }
        CardVerifyUseCase useCase = new CardVerifyUseCase();
        useCase.setBindCardResponse(bind);
        useCase.setSmdCode(smsCode);
        final Dialog dialog = UiHelper.showProgressDialog(activity, null, "正在提交数据，请稍后...");
        useCase.subscribe(new SimpleCallback<CmdResponse<CardVerifyResponse>>() {
            @Override
            public void onNext(CmdResponse<CardVerifyResponse> response) {
                CardVerifyResponse verifyResponse = response != null ? response.getData() : null;
                if (verifyResponse != null && verifyResponse.getBizCode() == 0 && verifyResponse.getResultCode() == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    UiHelper.showToast(activity, false, verifyResponse != null ? verifyResponse.getFailMsg() : "验证失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                UiHelper.showToast(activity, false, msg);
            }

            @Override
            public void onComplete() {
                UiHelper.dismissDialog(dialog);
            }
        });
    }
}
