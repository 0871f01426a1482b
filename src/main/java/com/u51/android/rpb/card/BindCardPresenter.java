/*
 * Collects bind-card form values through setters, checks them in submitBindCard and sends a bind
 * request whose reply goes to BindCardCallback. When that reply asks for an SMS code,
 * showSmsDialog opens the code dialog, and the entered code flows through SmsCodeCallback into a
 * verify request handled by VerifyCardCallback. The package-private fields are the state those
 * callbacks share.
 */
package com.u51.android.rpb.card;

import android.app.Activity;
import android.text.TextUtils;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rpapi.model.cmd.bean.requst.card.BindCardRequest;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.rpapi.params.cmd.card.BindCardCmd;
import com.u51.android.rpb.ui.dialog.SmsCodeDialog;

/**
 * 绑定银行卡
 */
public final class BindCardPresenter extends ActivityRequestDelegate {

    private String realName ;
    private String idNumber;
    private String cardNo ;
    private String mobile;
    private String province ;
    private String city ;


    /**
     * Told of each bind reply that arrives while the activity exists, and of a finished bind,
     * whether it finished directly or after SMS verification.
     */
    BindCardListener listener;

    SmsCodeDialog dialog;

    String smsCode;
    CardBindResponse bindResponse;



    public BindCardPresenter(final Activity activity) {
        super(activity);
    }

    public final void submitBindCard() {
        if (getActivity() == null) {
            return;
        }

        // Checks stop at the first failure with a toast: an empty card number, then a missing
        // province or city, then a mobile number not exactly 11 characters, so a 10-digit number
        // is refused.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(getActivity(), "银行卡号不能为空");
            return;
        }

        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtil.showToast(getActivity(), "请先输入开卡地");
            return;
        }


        if (TextUtils.isEmpty(mobile)
                || mobile.length() != 11) {
            ToastUtil.showToast(getActivity(), "请输入正确的手机号");
            return;
        }

        BindCardCmd cmd = new BindCardCmd(this);
        BindCardRequest bindCardRequest = new BindCardRequest();
        bindCardRequest.setRealName(realName);
        bindCardRequest.setIdentity(idNumber);
        bindCardRequest.setCardNo(cardNo);
        bindCardRequest.setMobile(mobile);
        bindCardRequest.setProvice(province);
        bindCardRequest.setCity(city);
        cmd.setData(bindCardRequest);
        // The presenter is passed twice, as the owner of the shared state and as the dialog
        // provider.
        cmd.subscribePrimary(new BindCardCallback(this, this, bindCardRequest));
    }

    public final void showSmsDialog(final BindCardRequest req) {
        if (getActivity() != null) {
            // The dialog is created once and reused, but both listeners are replaced on each call,
            // so codes are verified against the latest request.
            if (dialog == null) {
                dialog = new SmsCodeDialog(getActivity());
            }
            dialog.setExtraClickListener(new BindClickListener(this));
            dialog.setCodeListener(new SmsCodeCallback(this, req));
            dialog.show();
        }
    }

    public final void setListener(final BindCardListener listener) {
        this.listener = listener;
    }

    public final void setRealName(final String name) {
        realName = name;
    }

    public final void setIdNumber(final String idNumber) {
        this.idNumber = idNumber;
    }

    public final void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }

    public final void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public final void setProvince(final String province) {
        this.province = province;
    }

    public final void setCity(final String city) {
        this.city = city;
    }

    public interface BindCardListener{
        void onBound(CardBindResponse cardBindResponse);
        void onVerified();
    }
}
