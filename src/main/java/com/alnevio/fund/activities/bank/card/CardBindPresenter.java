package com.alnevio.fund.activities.bank.card;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alnevio.fund.activities.invest.SmsCodeDialog;
import com.alnevio.fund.api.usecase.card.CardBindUseCase;
import com.alnevio.fund.api.usecase.card.CardVerifyUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.data.model.card.CardVerifyResponse;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Binds a bank card in two steps: the bind request (B000251), then, when the server asks for it
 * (next step 2), the SMS code verification (B000252). The screen hears the outcome through
 * CardBindCallback.
 */
public class CardBindPresenter {

    public interface CardBindCallback {

        void onBindSuccess(CardBindResponse successObj);

        void onNextStep();

        void onBindFailed();
    }

    final Activity activity;

    CardBindCallback callback;

    private String name;
    private String idNumber;
    private String cardNumber;
    private String phone;
    private String bankCity;
    private String bankBranch;

    CardBindUseCase.BindIdentityInfo bindInfo;

    CardBindResponse bindResponse;

    SmsCodeDialog smsCodeDialog;

    public CardBindPresenter(Activity activity) {
        this.activity = activity;
    }

    public final void setCallback(CardBindCallback callback) {
        this.callback = callback;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public final void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    /**
     * Sends the bind request with the fields set so far.
     */
    public final void submitBind() {
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(cardNumber) || StringUtils.isEmpty(phone)) {
            UiHelper.showToast(activity, false, "请填写完整的银行卡信息");
            return;
        }
        bindInfo = new CardBindUseCase.BindIdentityInfo();
        bindInfo.setRealname(name);
        bindInfo.setIdentity(idNumber);
        bindInfo.setCardNo(cardNumber);
        bindInfo.setMobile(phone);
        bindInfo.setProvince(bankCity);
        bindInfo.setCity(bankBranch);
        CardBindUseCase useCase = new CardBindUseCase();
        useCase.setBindIdenityInfo(bindInfo);
        final Dialog dialog = UiHelper.showProgressDialog(activity, null, "正在提交数据，请稍后...");
        useCase.subscribe(new SimpleCallback<CmdResponse<CardBindResponse>>() {
            @Override
            public void onNext(CmdResponse<CardBindResponse> response) {
                onBindResponse(response != null ? response.getData() : null);
            }

            @Override
            public void onError(int code, String msg) {
                UiHelper.showToast(activity, false, msg);
                fail();
            }

            @Override
            public void onComplete() {
                UiHelper.dismissDialog(dialog);
            }
        });
    }

    /**
     * The reply codes are tested in order; the first non-zero one fails the bind with its message.
     */
    final void onBindResponse(CardBindResponse response) {
        if (response == null) {
            fail();
            return;
        }
        bindResponse = response;
        if (response.getBizCode() != 0 || response.getRealnameCode() != 0 || response.getBindCode() != 0) {
            UiHelper.showToast(activity, false, response.getBizMsg());
            fail();
        } else if (response.getNextStep() == 2) {
            showSmsDialog();
        } else {
            succeed();
        }
    }

    final void showSmsDialog() {
        smsCodeDialog = new SmsCodeDialog(activity);
        smsCodeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                verify(smsCodeDialog.getSmsCodeInput().getText().toString());
            }
        });
        smsCodeDialog.getSendCodeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                UiHelper.dismissDialog(smsCodeDialog);
                submitBind();
            }
        });
        smsCodeDialog.getSendCodeButton().startCountDown("", 60);
        smsCodeDialog.show();
    }

    final void verify(String smsCode) {
        if (StringUtils.isEmpty(smsCode)) {
            UiHelper.showToast(activity, false, "请输入短信验证码");
            return;
        }
        CardVerifyUseCase useCase = new CardVerifyUseCase();
        useCase.setBindCardRequest(bindInfo);
        useCase.setBindCardResponse(bindResponse);
        useCase.setSmdCode(smsCode);
        final Dialog dialog = UiHelper.showProgressDialog(activity, null, "正在提交数据，请稍后...");
        useCase.subscribe(new SimpleCallback<CmdResponse<CardVerifyResponse>>() {
            @Override
            public void onNext(CmdResponse<CardVerifyResponse> response) {
                CardVerifyResponse verifyResponse = response != null ? response.getData() : null;
                if (verifyResponse != null && verifyResponse.getBizCode() == 0 && verifyResponse.getResultCode() == 0) {
                    UiHelper.dismissDialog(smsCodeDialog);
                    succeed();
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

    private void succeed() {
        if (callback != null) {
            callback.onBindSuccess(bindResponse);
            callback.onNextStep();
        }
    }

    private void fail() {
        if (callback != null) {
            callback.onBindFailed();
        }
    }
}
