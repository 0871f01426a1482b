/*
 * Lets a signed-in user change their login mobile number. The code button checks the number and
 * password, then asks MobileUseCaseRunner whether the number is in use, handing the result to
 * MobileOccupiedCallback. getValidCode sends the SMS code request with the session's userId and
 * token. Submit checks the number, password and code, then sends all five values to the
 * modify-mobile endpoint, with the new number and password encrypted. BindMobileParser parses the
 * response, and BindMobileCallback receives it together with the progress dialog.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.mobile.MobileCodeRequest;
import com.alnevio.fund.api.usecase.mobile.MobileUseCaseRunner;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TripleDesUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.EditTextWithClear;
import com.alnevio.fund.widget.RoundCornerBorderButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeMobileActivity extends UserInfoActivity implements View.OnClickListener
{
    /**
     * Taken from the session once in onCreate and reused by both getValidCode and submit.
     */
    UserInfo userInfo;

    @Bind(R.id.EditText_Mobile_Bind)
    EditTextWithClear   mEtMobile;

    @Bind(R.id.EditText_Mobile_Bind_Valid_Code)
    EditTextWithClear   mEtValidCode;

    @Bind(R.id.EditText_Mobile_Bind_Pwd)
    EditTextWithClear   mEditTextPwd;

    @Bind(R.id.Button_Mobile_Bind_Hint)
    CounterDownButton   mCounterDownButton;

    @Bind(R.id.Button_Mobile_Bind_Submit_OK)
    RoundCornerBorderButton mBtnSubmit;

    // Requests a verification code for the given mobile number
    static void getValidCode(ChangeMobileActivity activity, String mobile)
    {
        Dialog dialog = UiHelper.showProgressDialog(activity, null,
                activity.getString(R.string.login_dialog_msg_getting_valid_code));
        String userId = activity.userInfo == null ? "" : activity.userInfo.getUserId();
        String token = activity.userInfo == null ? "" : activity.userInfo.getToken();
        activity.addSubscription(MobileUseCaseRunner.sendMobileCode(new MobileCodeRequest(mobile, 3, userId, token),
                new SendValidCodeCallback(activity, dialog)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        userInfo = UserSession.getInstance().getUserInfo();
        setContentView(R.layout.activity_change_mobile_binding_rp);
        super.setTitleText("修改登录手机号");

        mCounterDownButton.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTrace.onClickEvent(v);
        // The number is read once for both buttons; the only format rule is a length of exactly 11
        // characters.
        String mobile = mEtMobile.getText().toString();
        
        if (v.getId() == R.id.Button_Mobile_Bind_Hint)
        {
            if (mobile.length() != 11)
            {
                UiHelper.showToast(this, true, R.string.login_register_input_right_mobile);
            }
            else if (StringUtils.isEmpty(mEditTextPwd.getText().toString()))
            {
                UiHelper.showToast(this, true, "请先输入密码");
            }
            else
            {
                // The occupancy check runs before any code is sent; the dialog and number go to
                // MobileOccupiedCallback.
                Dialog waitingDialog = UiHelper.showProgressDialog(this, null, "正在检测手机号，请稍后...");
                addSubscription(MobileUseCaseRunner.checkMobile(mobile, new MobileOccupiedCallback(this, waitingDialog, mobile)));
            }
        }
        else if (v.getId() == R.id.Button_Mobile_Bind_Submit_OK)
        {
            if (mobile.length() != 11)
            {
                UiHelper.showToast(this, true, R.string.login_register_input_right_mobile);
            }
            else
            {
                String pwd = mEditTextPwd.getText().toString();
                if (StringUtils.isEmpty(pwd))
                {
                    UiHelper.showToast(this, true, "请先输入密码");
                    // Returning here skips the code check, so an empty password is reported first.
                    return;
                }

                String validCode = mEtValidCode.getText().toString();
                if (StringUtils.isEmpty(validCode))
                {
                    UiHelper.showToast(this, true, R.string.login_input_valid_code_hint);
                }
                else
                {
                    // The array order is userId, token, new mobile, code, password, and the
                    // unpacking below relies on that order.
                    String[] params = { userInfo.getUserId(), userInfo.getToken(), mobile, validCode, pwd };
                    Dialog dialog = UiHelper.showProgressDialog(this, true, 0, R.string.login_binding_mobile);
                    String userId = params[0];
                    String token = params[1];
                    String newMobile = params[2];
                    String code = params[3];
                    String oldPwd = params[4];
                    List<NameValuePair> list = new ArrayList<>();
                    list.add(new BasicNameValuePair("userId", userId));
                    list.add(new BasicNameValuePair("token", token));
                    // The new number is sent encrypted with TripleDesUtils, while the code is sent
                    // as typed.
                    list.add(new BasicNameValuePair("mobile", TripleDesUtils.encrypt(newMobile)));
                    list.add(new BasicNameValuePair("valid", code));
                    // The password was already checked as non-empty above, so old_pwd is always
                    // sent on this path.
                    if (!TextUtils.isEmpty(oldPwd))
                    {
                        list.add(new BasicNameValuePair("old_pwd", TripleDesUtils.encrypt(oldPwd)));
                    }
                    // entype "1" is sent with every request, next to the encrypted fields.
                    list.add(new BasicNameValuePair("entype", "1"));
                    RPHttpUseCase useCase = new RPHttpUseCase<>(BindMobileResponse.class);
                    useCase.setBaseUrl(ApiUrls.USER_CENTER_BASE_URL);
                    useCase.setPath("/usercenter-gateway/api/v1/modify/mobile");
                    useCase.setQueryList(list);
                    // The transformer parses the raw response into BindMobileResponse before it
                    // reaches the callback.
                    useCase.setResponseTransformer(new BindMobileParser(this));
                    // executeUseCase runs the request; the progress dialog is passed to
                    // BindMobileCallback with it.
                    executeUseCase(useCase, new BindMobileCallback(this, dialog));
                }
            }
        }
    }

}
