/*
 * Wraps four server commands in blocking calls. Each call builds a "data" parameter with
 * CmdJsonBuilder, fetches JSON by HTTP GET through HttpHelper, and maps the reply into a
 * CmdResponse. Every method follows the same path: it parses the common fields with parseComm,
 * then fills the typed payload only when the code is "0" and "result" is present. The methods
 * share no state and need no call order. Each returns null when the HTTP call yields null or a
 * JSONException is thrown while parsing.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.data.model.finance.YilianOrderInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankApi {
	/**
	 * 获取用户银行卡开户人信息
	 */
	public static CmdResponse<BankCardPersonInfo> getBankCardPersonInfo(String userId, String token) {
		// Stays null unless the whole parse succeeds: resp is copied here only at the end, so a
		// JSONException midway returns null rather than a half-filled response.
		CmdResponse<BankCardPersonInfo> cr = null;
		List<NameValuePair> params = new ArrayList<>();
		// This command takes no extra fields, so an empty string is passed where the order calls
		// pass a map.
		String data = CmdJsonBuilder.buildRequest(userId, token, "D001212", "1.0.0", "");
		params.add(new BasicNameValuePair("data", data));
		String json = HttpHelper.getWithParams(ApiUrls.rpXv2Url, params);
		try {
			if (null != json) {
				JSONObject root = NBSJSONObjectInstrumentation.init(json);
				CmdResponse<BankCardPersonInfo> resp = new CmdResponse<>();
				resp.parseComm(root);
				// A non-"0" code still yields a response carrying the parsed common fields, but
				// setData is never called, so callers must check the code before reading data.
				if ("0".equals(resp.getCode()) && !root.isNull("result")) {
					JSONObject resultObj = root.getJSONObject("result");
					BankCardPersonInfo info = new BankCardPersonInfo();
					// Each key is read only when present and non-null, so an absent key leaves its
					// setter uncalled; present values pass through AppUtils.rsaDecrypt before
					// being stored.
					if (!resultObj.isNull("phone")) {
						info.setPhone(AppUtils.rsaDecrypt(resultObj.getString("phone")));
					}
					if (!resultObj.isNull("realname")) {
						info.setRealName(AppUtils.rsaDecrypt(resultObj.getString("realname")));
					}
					if (!resultObj.isNull("certno")) {
						info.setCertNo(AppUtils.rsaDecrypt(resultObj.getString("certno")));
					}
					resp.setData(info);
				}
				cr = resp;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cr;
	}

	/**
	 * 获取个人实名信息
	 */
	public static CmdResponse<BankCardPersonInfo> getPersonVerifyInfo(String userId, String token) {
		CmdResponse<BankCardPersonInfo> cr = null;
		List<NameValuePair> params = new ArrayList<>();
		String data = CmdJsonBuilder.buildRequest(userId, token, "B000230", "1.0.0", "");
		params.add(new BasicNameValuePair("data", data));
		// Same shape as getBankCardPersonInfo but sent to rpXv3Url, and the reply uses different
		// keys: mobile, name and identity land in the same phone, realName and certNo setters.
		String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
		try {
			if (null != json) {
				JSONObject root = NBSJSONObjectInstrumentation.init(json);
				CmdResponse<BankCardPersonInfo> resp = new CmdResponse<>();
				resp.parseComm(root);
				if ("0".equals(resp.getCode()) && !root.isNull("result")) {
					JSONObject resultObj = root.getJSONObject("result");
					BankCardPersonInfo info = new BankCardPersonInfo();
					// "have" is stored as read, unlike the three string fields, which go through
					// rsaDecrypt.
					if (!resultObj.isNull("have")) {
						info.setHave(resultObj.getInt("have"));
					}
					if (!resultObj.isNull("mobile")) {
						info.setPhone(AppUtils.rsaDecrypt(resultObj.getString("mobile")));
					}
					if (!resultObj.isNull("name")) {
						info.setRealName(AppUtils.rsaDecrypt(resultObj.getString("name")));
					}
					if (!resultObj.isNull("identity")) {
						info.setCertNo(AppUtils.rsaDecrypt(resultObj.getString("identity")));
					}

					resp.setData(info);
				}
				cr = resp;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cr;
	}


	public static CmdResponse<YilianOrderInfo> getYilianOrderInfo(String userId, String token, String autoId, String cardId, String type) {
		CmdResponse<YilianOrderInfo> cr = null;
		List<NameValuePair> params = new ArrayList<>();
		Map<String, String> map = new HashMap<>();
		// Request keys are autoId, cardid and type, spelled exactly as here; HashMap accepts null
		// arguments and stores them as null values.
		map.put("autoId", autoId); map.put("cardid", cardId); map.put("type", type);
		String data = CmdJsonBuilder.buildRequest(userId, token, "D000135", "1.0.0", map);
		params.add(new BasicNameValuePair("data", data));
		String json = HttpHelper.getWithParams(ApiUrls.rpXv2Url, params);
		try {
			if (null != json) {
				JSONObject root = NBSJSONObjectInstrumentation.init(json);
				CmdResponse<YilianOrderInfo> resp = new CmdResponse<>();
				resp.parseComm(root);
				if ("0".equals(resp.getCode()) && !root.isNull("result")) {
					JSONObject resultObj = root.getJSONObject("result");
					YilianOrderInfo info = new YilianOrderInfo();
					// Unlike the personal-info calls, these values are stored as returned with no
					// decryption, and several keys are renamed, e.g. ecoorderid to orderId and
					// tradecode to transCode.
					if (!resultObj.isNull("sign")) {
						info.setSign(resultObj.getString("sign"));
					}
					if (!resultObj.isNull("amount")) {
						info.setAmount(resultObj.getString("amount"));
					}
					if (!resultObj.isNull("ecoorderid")) {
						info.setOrderId(resultObj.getString("ecoorderid"));
					}
					if (!resultObj.isNull("tradecode")) {
						info.setTransCode(resultObj.getString("tradecode"));
					}
					if (!resultObj.isNull("merchorderid")) {
						info.setMerchantOrderId((resultObj.getString("merchorderid")));
					}
					if (!resultObj.isNull("tradetime")) {
						info.setTradeTime(resultObj.getString("tradetime"));
					}

					if (!resultObj.isNull("version")) {
						info.setVersion(resultObj.getString("version"));
					}
					if (!resultObj.isNull("merchantid")) {
						info.setMerchantId((resultObj.getString("merchantid")));
					}
					if (!resultObj.isNull("autoid")) {
						info.setAutoId(resultObj.getString("autoid"));
					}

					resp.setData(info);
				}
				cr = resp;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cr;
	}

	public static CmdResponse<Integer> getYilianOrderState(String userId, String token, String autoId, String state) {
		CmdResponse<Integer> cr = null;
		List<NameValuePair> params = new ArrayList<>();
		Map<String, String> map = new HashMap<>();
		map.put("autoId", autoId); map.put("state", state);
		String data = CmdJsonBuilder.buildRequest(userId, token, "D000136", "1.0.0", map);
		params.add(new BasicNameValuePair("data", data));
		String json = HttpHelper.getWithParams(ApiUrls.rpXv2Url, params);
		try {
			if (null != json) {
				JSONObject root = NBSJSONObjectInstrumentation.init(json);
				CmdResponse<Integer> resp = new CmdResponse<>();
				resp.parseComm(root);
				if ("0".equals(resp.getCode()) && !root.isNull("result")) {
					JSONObject resultObj = root.getJSONObject("result");
					// "state" is read without an isNull check, so a result lacking it throws
					// JSONException, which is caught and makes the method return null instead of a
					// response.
					resp.setData(resultObj.getInt("state"));
				}
				cr = resp;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cr;
	}
}
