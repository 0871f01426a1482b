/*
 * Sends the bind-mobile request with the mobile number and the optional new password encrypted,
 * then chains a link-mobile request. BindMobileResponseParser stores the parsed reply on this
 * object, and BindMobileSubscriber passes it to the callback. LinkMobileMapper builds the
 * follow-up request from the user id, token and mobile kept here. A callback must be added before
 * the stream runs for it to be notified.
 */
package com.alnevio.fund.api.usecase.login.extend;

import android.text.TextUtils;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.util.TripleDesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;
import rx.functions.Func1;

public class BindMobileUseCase extends RPHttpUseCase<BindMobileResponse> {
	String userId;
	String token;
	String mobile;
	BindMobileResponse bindMobileResponse;
	/**
	 * Null until BindMobileResultMapper copies it back after the link step.
	 */
	UserLinkInfo userLinkInfo;
	BindMobileCallback callback;

	/**
	 * Needs at least five strings in this order: user id, token, mobile, verification code,
	 * password. Fewer throws ArrayIndexOutOfBoundsException.
	 */
	public BindMobileUseCase(String... strings) {
		super(BindMobileResponse.class);
		super.setBaseUrl(ApiUrls.zhangdanHost);
		super.setPath("/service/user/bind_mobile.ashx");
		this.userId = strings[0];
		this.token = strings[1];
		this.mobile = strings[2];
		String yzm = strings[3];
		String password = strings[4];
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("user_id", userId));
		paramList.add(new BasicNameValuePair("token", token));
		paramList.add(new BasicNameValuePair("from_type", "2"));
		paramList.add(new BasicNameValuePair("mobile", TripleDesUtils.encrypt(mobile)));
		paramList.add(new BasicNameValuePair("valid", yzm));
		// new_pwd is left out entirely when the password is null or empty.
		if (!TextUtils.isEmpty(password)) {
			paramList.add(new BasicNameValuePair("new_pwd", TripleDesUtils.encrypt(password)));
		}
		paramList.add(new BasicNameValuePair("entype", "1"));
		setQueryList(paramList);
		setResponseTransformer(new BindMobileResponseParser(this));
	}

	public void addBindMobileCallback(BindMobileCallback callback) {
		this.callback = callback;
	}

	protected Func1<BindMobileResponse, Observable<BindMobileResponse>> linkMobile() {
		return new LinkMobileMapper(this);
	}

	public UserLinkInfo getUserLinkInfo() {
		return userLinkInfo;
	}

	@Override
	public Observable<BindMobileResponse> buildObservable() {
		// The order matters: the callback fires with the bind result before the link-mobile
		// request starts, so it is notified even if linking later fails.
		return super.buildObservable().map(new BindMobileSubscriber(this)).flatMap(linkMobile());
	}

	public interface BindMobileCallback {
		abstract void onBindMobile(BindMobileResponse bindMobileResponse);
	}
}
