package com.torrizo.banka.rp.model;

/**
 * 网银登录页参数的响应，带回 bank_token
 */
public final class BankLoginResponse extends BaseResponse {

	private String token;

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getToken() {
		return token;
	}
}
