package com.torrizo.banka.rp.model;

import org.json.JSONObject;

/**
 * 支付宝授权按钮的配置（get_alipay_authority 返回的 listRes 中的一项）
 */
public final class BankButtonConfig {

	private final JSONObject config;

	private BankButtonConfig(JSONObject config) {
		this.config = config;
	}

	public static BankButtonConfig parse(JSONObject config) {
		return new BankButtonConfig(config);
	}
}
