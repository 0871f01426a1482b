package com.alnevio.fund.activities.me.setting;

import android.app.Activity;
import android.text.TextUtils;

import com.alnevio.fund.R;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.mobile.DialogSubscriber;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.util.TripleDesUtils;
import com.alnevio.fund.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Binds the mobile (userId, token, mobile, code, old password or null) through the user-center
 * mobile path, the same request the change-mobile screen sends. On success the screen closes with
 * RESULT_OK.
 */
final class BindMobileTask extends DialogSubscriber<BindMobileResponse> {

    final BindMobileActivity activity;

    BindMobileTask(BindMobileActivity activity) {
        super(UiHelper.showProgressDialog(activity, true, 0, R.string.login_binding_mobile));
        this.activity = activity;
    }

    final void startTask(String[] params) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("userId", params[0]));
        list.add(new BasicNameValuePair("token", params[1]));
        list.add(new BasicNameValuePair("mobile", TripleDesUtils.encrypt(params[2])));
        list.add(new BasicNameValuePair("valid", params[3]));
        if (!TextUtils.isEmpty(params[4])) {
            list.add(new BasicNameValuePair("old_pwd", TripleDesUtils.encrypt(params[4])));
        }
        list.add(new BasicNameValuePair("entype", "1"));
        RPHttpUseCase<BindMobileResponse> useCase = new RPHttpUseCase<>(BindMobileResponse.class);
        useCase.setBaseUrl(ApiUrls.USER_CENTER_BASE_URL);
        useCase.setPath("/usercenter-gateway/api/v1/modify/mobile");
        useCase.setQueryList(list);
        // The parser keeps no reference to the screen it is given.
        useCase.setResponseTransformer(new BindMobileParser(null));
        activity.addSubscription(useCase.subscribe(this));
    }

    @Override
    public final void onNext(BindMobileResponse response) {
        if (response == null) {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        } else if (response.getRestFulError() != null) {
            UiHelper.showToast(activity, true, response.getHttpMessage());
        } else if (response.getCode() == 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            UiHelper.showToast(activity, true, response.getMsg());
        }
    }
}
