package com.torrizo.banka.rp.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行接口的基本响应：code 为 0 表示成功，msg 为提示信息
 */
public class BaseResponse {

	private int code = -1;
	private String msg;

	/**
	 * 从接口返回的JSON中读取 code 和 msg
	 */
	public void fillFrom(JSONObject json) throws JSONException {
		if (json.has("code")) {
			code = json.getInt("code");
		}
		if (!json.isNull("msg")) {
			msg = json.getString("msg");
		}
	}

	/**
	 * 解析接口返回的字符串，不是JSON时返回null
	 */
	public static BaseResponse fromJson(String resp) {
		try {
			BaseResponse response = new BaseResponse();
			response.fillFrom(NBSJSONObjectInstrumentation.init(resp));
			return response;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public final int getCode() {
		return code;
	}

	public final String getMsg() {
		return msg;
	}
}
