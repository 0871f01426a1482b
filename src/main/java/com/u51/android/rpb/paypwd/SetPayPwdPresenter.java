package com.u51.android.rpb.paypwd;

import android.app.Activity;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.model.cmd.bean.requst.paypwd.SetPayPwdRequest;
import com.alnevio.rpapi.e.a.paypwd.SetPayPwdCommand;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.u51.android.rpb.R;

import java.util.regex.Pattern;

public final class SetPayPwdPresenter extends ActivityRequestDelegate {
    SetPayPwdListener listener;

    public SetPayPwdPresenter(Activity activity) {

        super(activity);
    }


    /**
     * The password must be exactly six digits and must equal pwdAgain. Each failure shows its own
     * toast and sends no request. A null pwd is not handled before the regex.
     */
    public final void setPayPwd(String pwd, String pwdAgain) {
        boolean invalid = true;
        SetPayPwdCommand setPayPwdCommand = new SetPayPwdCommand(this);
        SetPayPwdRequest setPayPwdRequest = new SetPayPwdRequest();
        setPayPwdRequest.setPayPwd(pwd);
        // matches() requires the whole string, so "1234567" or "12a456" is rejected.
        if (!Pattern.compile("\\d{6}").matcher(pwd).matches()) {
            ToastUtil.showToast(getActivity(), R.string.pay_pwd_format_error);
        } else if (!pwd.equals(pwdAgain)) {
            ToastUtil.showToast(getActivity(), R.string.pay_pwd_not_match);
        } else {
            invalid = false;
        }
        if (!invalid) {
            setPayPwdCommand.setData(setPayPwdRequest);
            // The presenter serves both as the request owner and as the dialog provider of the
            // subscriber.
            setPayPwdCommand.subscribePrimary(new SetPayPwdSubscriber(this, this));
        }
    }

    public final void setListener(SetPayPwdListener setPayPwdListener) {

        this.listener = setPayPwdListener;
    }

    public interface SetPayPwdListener {
        void onSuccess();
    }
}
