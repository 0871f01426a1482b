/*
 * Adds auth data on top of the base headers. It sets "Authorization: encrypt <token>" when the
 * token is non-empty, and a userId header and query param when the user id is non-empty. It also
 * adds one random X-Tracking-ID, generated per instance and reused for every request this
 * interceptor handles.
 */
package com.alnevio.fund.api.usecase.interceptor;

import android.text.TextUtils;

import com.alnevio.fund.data.model.account.UserInfo;

import java.util.UUID;

/**
 * Authorization header
 * 
 */
public final class AuthHeaderInterceptor extends BaseHeaderInterceptor {
	private String  userId = "";
	private String  token = "";

	/**
	 * A null UserInfo becomes two empty strings, so only the tracking header is added.
	 */
	public AuthHeaderInterceptor(UserInfo ui) {
		this(ui == null ? "" : ui.getUserId(), ui == null ? "" : ui.getToken());
	}

	public AuthHeaderInterceptor(String userId, String token) {
		super();
		this.userId = userId;
		this.token = token;
        if(!TextUtils.isEmpty(this.token)){
            putHeader("Authorization", "encrypt " + this.token);
        }
        if(!TextUtils.isEmpty(this.userId)){
            putHeader("userId", this.userId);
            this.putQueryParam("userId",this.userId);
        }

		putHeader("X-Tracking-ID",UUID.randomUUID().toString());
	}


}
