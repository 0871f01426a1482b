/*
 * Builds signed requests to the bank-import endpoints under ObserveConfig.observeUrl and turns
 * their JSON replies into model objects. Each public method fills a list of name-value parameters,
 * appends an endpoint path, sends the request through SignedRequest and hands any non-null reply
 * to a parser. Every call uses getSigned except execCmd, which uses postSigned. A null reply
 * yields null, and parse failures are printed and give null. The exception is parseEngineState,
 * which may return a partly filled object. The two authority fetchers call the same endpoint and
 * differ only in which listRes entry they read. fetchEngineState does the heaviest parsing,
 * copying many optional fields and deriving completion and tip codes from engine_state.
 */
package com.torrizo.banka.rp.api;

import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.torrizo.banka.http.SignedRequest;
import com.torrizo.banka.rp.model.BankButtonConfig;
import com.torrizo.banka.rp.model.BankImportIconNum;
import com.torrizo.banka.rp.model.BankImportStateConfig;
import com.torrizo.banka.rp.model.BankLoginResponse;
import com.torrizo.banka.rp.model.BaseResponse;
import com.torrizo.banka.rp.model.ImportError;
import com.torrizo.banka.rp.model.ObserveConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankApiClient {

	/**
	 * 获取支付宝授权配置
	 */
	public static BankButtonConfig fetchAlipayAuthority(final String userId, final String token) {

		// Stays null when there is no reply and also when the reply has no usable first listRes
		// entry, so callers cannot tell these two cases apart.
		BankButtonConfig button = null;

		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", userId));
		params.add(new BasicNameValuePair("token", token));
		// from_type is fixed at "2" here, as in the second authority fetch and the engine-state
		// poll; the login-page and command calls send "11" instead.
		params.add(new BasicNameValuePair("from_type", "2"));

		final String host = ObserveConfig.observeUrl;

		final String url = new StringBuffer(host)
				.append("/bank/get_alipay_authority.ashx?").toString();
		final String resp = SignedRequest.getSigned(url, params);

		if (null == resp) {
			button = null;
		} else {
			Logger.debug();

			// Only listRes[0] is read; extra entries are ignored here and used by the
			// second-scheme fetch.
			button = parseAuthority(resp);
		}

		return button;
	}

	/**
	 * 获取支付宝授权信息(第二套授权方案)
	 */
	public static BankButtonConfig fetchSecondAlipayAuthority(final String userId,
			final String token) {

		// Sends exactly the same endpoint and parameters as fetchAlipayAuthority; the result
		// differs only because parseSecondAuthority reads the second listRes entry.
		BankButtonConfig button = null;

		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", userId));
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("from_type", "2"));

		final String host = ObserveConfig.observeUrl;

		final String url = new StringBuffer(host)
				.append("/bank/get_alipay_authority.ashx?").toString();
		final String resp = SignedRequest.getSigned(url, params);

		if (null == resp) {
			button = null;
		} else {
			Logger.debug();

			button = parseSecondAuthority(resp);
		}

		return button;
	}

	/**
	 * 获取登录界面参数
	 */
	public static BankLoginResponse loadFirstPage(final String userId, final String token,
			final String appVersion) {

		BankLoginResponse response = null;

		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", userId));
		params.add(new BasicNameValuePair("token", token));
		// from_type "11", cookie_login "1" and cmd_id "1120" are fixed values sent with every
		// first-page load.
		params.add(new BasicNameValuePair("from_type", "11"));
		params.add(new BasicNameValuePair("app_version", appVersion));
		params.add(new BasicNameValuePair("cookie_login", "1"));
		params.add(new BasicNameValuePair("cmd_id", "1120"));

		final String host = ObserveConfig.observeUrl;

		final String url = new StringBuffer(host).append("/bank/load_first_page.ashx?")
				.toString();
		final String resp = SignedRequest.getSigned(url, params);

		if (null != resp) {
			Logger.debug();

			try {
				JSONObject json = NBSJSONObjectInstrumentation.init(resp);
				BankLoginResponse loginResponse = new BankLoginResponse();
				// fillFrom reads the common fields first. bank_token, when present, is then copied
				// in through setToken; when it is absent, this method does not touch the token.
				loginResponse.fillFrom(json);

				if (json.has("bank_token")) {
					String token_resp = json.getString("bank_token");
					loginResponse.setToken(token_resp);
				}
				response = loginResponse;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	public static BaseResponse execCmd(String bankToken, String cmdId, String cmdData,
			String cookie, String userId, String token, String appVersion) {
		// The outer catch turns any exception thrown while building or sending the request into a
		// null result; the inner catch covers only JSON parsing.
		try {
			BaseResponse response = null;
			final List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("bank_token", bankToken));
			params.add(new BasicNameValuePair("cmd_data", cmdData));
			params.add(new BasicNameValuePair("cmd_id", cmdId));
			params.add(new BasicNameValuePair("user_id", userId));
			params.add(new BasicNameValuePair("token", token));
			params.add(new BasicNameValuePair("from_type", "11"));
			params.add(new BasicNameValuePair("app_version", appVersion));
			// The cookie is passed in the parameter list under the name Cookie, next to the other
			// fields.
			params.add(new BasicNameValuePair("Cookie", cookie));
			params.add(new BasicNameValuePair("html_source", ""));

			final String host = ObserveConfig.observeUrl;

			final String url = new StringBuffer(host).append("/bank/exec_cmd.ashx?")
					.toString();
			// This is the only call in the class that uses postSigned.
			final String resp = SignedRequest.postSigned(url, params);

			if (null != resp) {
				Logger.debug();

				try {
					BaseResponse parsed = new BaseResponse();
					parsed.fillFrom(NBSJSONObjectInstrumentation.init(resp));
					response = parsed;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return response;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取支付宝类型及按钮数据
	 * 
	 * @param resp
	 *            请求支付宝button接口返回的数据
	 */
	private static BankButtonConfig parseAuthority(final String resp) {
		// A missing listRes key, an empty array or unparseable text all leave button null.
		BankButtonConfig button = null; // 返回类型
		if (null != resp) {
			try {
				final JSONObject result = NBSJSONObjectInstrumentation.init(resp);
				if (result.has("listRes")) {
					final JSONArray listRes = result
							.getJSONArray("listRes");
					if (null != listRes && listRes.length() > 0) {
						final JSONObject config = listRes.getJSONObject(0);
						if (null != config) {
							button = BankButtonConfig.parse(config);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return button;
	}

	/**
	 * 获取支付宝类型及按钮数据(第二套支付方案)
	 * 
	 * @param resp
	 *            请求支付宝button接口返回的数据
	 * @return BankButtonConfig
	 */
	private static BankButtonConfig parseSecondAuthority(final String resp) {
		BankButtonConfig button = null; // 返回类型
		if (null != resp) {
			try {
				final JSONObject result = NBSJSONObjectInstrumentation.init(resp);
				if (result.has("listRes")) {
					final JSONArray listRes = result
							.getJSONArray("listRes");
					// At least two entries are needed. With a one-entry listRes, for example, this
					// returns null while parseAuthority would return that entry.
					if (listRes != null && listRes.length() > 1) {
						final JSONObject config = listRes.getJSONObject(1);
						if (config != null) {
							button = BankButtonConfig.parse(config);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return button;
	}

	public static BankImportStateConfig fetchEngineState(String bankToken, String userId,
			String token, String appVersion) {

		BankImportStateConfig stateConfig = null;

		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("bank_token", bankToken));
		params.add(new BasicNameValuePair("user_id", userId));
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("from_type", "2"));
		params.add(new BasicNameValuePair("app_version", appVersion));

		final String url = new StringBuffer(ObserveConfig.observeUrl)
				.append("/bank/get_engine_state.ashx?").toString();
		final String resp = SignedRequest.getSigned(url, params);

		if (null == resp) {
			stateConfig = null;
		} else {
			Logger.debug();

			stateConfig = parseEngineState(resp);
		}

		return stateConfig;
	}

	private static BankImportStateConfig parseEngineState(final String resp) {

		// Stays null only if the reply is not valid JSON. Once the config exists, a later
		// JSONException leaves it partly filled but still returned.
		BankImportStateConfig stateConfig = null;

		try {
			final JSONObject json = NBSJSONObjectInstrumentation.init(resp);

			stateConfig = new BankImportStateConfig();
			stateConfig.fillFrom(json);

			// Only a code of 0 gets the detailed fields below; any other code returns just what
			// fillFrom read.
			if (stateConfig.getCode() == 0) {

				if (json.has("bank_token")) {
					String token = json.getString("bank_token");
					stateConfig.setBankToken(token);
				}

				if (json.has("bank_id")) {
					int id = json.getInt("bank_id");
					stateConfig.setBankId(id);
				}

				if (json.has("account_id")) {
					int id = json.getInt("account_id");
					stateConfig.setAccountId(id);
				}

				if (json.has("true_name")) {
					String name = json.getString("true_name");
					stateConfig.setTrueName(name);
				}

				if (json.has("login_key")) {
					String key = json.getString("login_key");
					stateConfig.setLoginKey(key);
				}

				if (json.has("result_list")) {
					// result_list is kept as its JSON text rather than as a parsed array.
					Object resultListrObj = json.getJSONArray("result_list");
					String result = !(resultListrObj instanceof JSONArray) ? resultListrObj.toString()
							: NBSJSONArrayInstrumentation.toString((JSONArray) resultListrObj);
					stateConfig.setResultList(result);
				}

				if (json.has("cmd")) {
					int cmd = json.getInt("cmd");
					stateConfig.setCmd(cmd);
				}

				if (json.has("cmd_id")) {
					int cmd_id = json.getInt("cmd_id");
					stateConfig.setCmdId(cmd_id);
				}

				if (json.has("login_model")) {
					int loginModel = json.getInt("login_model");
					stateConfig.setLoginModel(loginModel);
				}

				if (json.has("login_type")) {
					int loginType = json.getInt("login_type");
					stateConfig.setLoginType(loginType);
				}

				if (json.has("engine_state")) {

					int state = json.getInt("engine_state");
					int complete = 0;
					// engine_state maps to complete as follows: 3, 13, 14, 17, 23, 25, 33 and 1001
					// give 2, 1000 gives 1, and every other value gives 0.
					switch (state) {
					case 3:
					case 13:
					case 14:
					case 17:
					case 23:
					case 25:
					case 33:
					case 1001:
						complete = 2;
						break;
					case 1000:
						complete = 1;
						break;
					default:
						complete = 0;
						break;
					}
					stateConfig.setComplete(complete);

					int tip_type = 0;
					// Uses the same table except that 1002 also gives 1. For example, state 1002
					// yields complete 0 but tip type 1, and state 5 yields 0 for both.
					switch (state) {
					case 3:
					case 13:
					case 14:
					case 17:
					case 23:
					case 25:
					case 33:
					case 1001:
						tip_type = 2;
						break;
					case 1000:
					case 1002:
						tip_type = 1;
						break;
					default:
						tip_type = 0;
						break;
					}
					stateConfig.setTipType(tip_type);
					// The raw state is stored as well, so callers can still tell apart states that
					// share a complete or tip value.
					stateConfig.setState(state);
				}

				if (json.has("state_msg")) {
					String msg = json.getString("state_msg");
					stateConfig.setStateMsg(msg);
				}

				if (json.has("VerifyCode")) {
					// Each VerifyCode sub-field is optional and is copied only when present.
					JSONObject vfJson = json.getJSONObject("VerifyCode");
					if (null != vfJson) {
						if (vfJson.has("code")) {
							String code = vfJson.getString("code");
							stateConfig.setVerifyCode(code);
						}
						if (vfJson.has("url")) {
							String url = vfJson.getString("url");
							stateConfig.setVerifyUrl(url);
						}
						if (vfJson.has("ticks")) {
							int ticks = vfJson.getInt("ticks");
							stateConfig.setVerifyTicks(ticks);
						}
						if (vfJson.has("desc")) {
							String desc = vfJson.getString("desc");
							stateConfig.setVerifyDes(desc);
						}
					}
				}

				// Runs after VerifyCode, so a top-level verify_code_url replaces VerifyCode.url
				// when both are sent.
				if (json.has("verify_code_url")) {
					String code_url = json.getString("verify_code_url");
					stateConfig.setVerifyUrl(code_url);
				}

				if (json.has("Error")) {

					// Error is read as text and then parsed as its own JSON object; its from field
					// becomes the error code.
					String errorJson = json.getString("Error");
					if (errorJson != null) {
						JSONObject errorObject = NBSJSONObjectInstrumentation.init(errorJson);
						ImportError importError = new ImportError();
						if (errorObject.has("from")) {
							importError.setCode(errorObject
									.getInt("from"));
						}

						if (errorObject.has("type")) {
							importError.setType(errorObject
									.getInt("type"));
						}

						if (errorObject.has("msg")) {
							String msg = errorObject.getString("msg");
							importError.setMessage(msg);
						}

						stateConfig.setError(importError);
					}
				}

				if (json.has("IconNum")) {
					List<BankImportIconNum> list = new ArrayList<BankImportIconNum>();
					final String iconResult = json.getString("IconNum");
					// The raw IconNum text is stored before it is parsed, so it is kept even if
					// parsing the array then fails.
					stateConfig.setResult(iconResult);

					final JSONArray jsonArray = NBSJSONArrayInstrumentation.init(iconResult);

					if (jsonArray.length() > 0) {
						final int length = jsonArray.length();

						for (int i = 0; i < length; i++) {
							// A non-object element throws JSONException, which skips setIconNums
							// and ends parsing, so no icon list is set.
							JSONObject js = jsonArray.getJSONObject(i);
							if (null != js) {
								BankImportIconNum icon = new BankImportIconNum();

								if (js.has("bank_id")) {
									int bank_id = js.getInt("bank_id");
									icon.setBankId(bank_id);
								}

								if (js.has("line_id")) {
									int line_id = js.getInt("line_id");
									icon.setLineId(line_id);
								}

								if (js.has("card_type")) {
									int line_id = js.getInt("card_type");
									icon.setCardType(line_id);
								}

								if (js.has("add")) {
									int add = js.getInt("add");
									icon.setAddCount(add);
								}

								if (js.has("modify")) {
									int modify = js.getInt("modify");
									icon.setModifyCount(modify);
								}

								if (js.has("del")) {
									int del = js.getInt("del");
									icon.setDelCount(del);
								}
								list.add(icon);
							}
						}
					}
					// An empty IconNum array still sets an empty list, not null.
					stateConfig.setIconNums(list);
				}

				if (json.has("help_info")) {
					String help_info = json.getString("help_info");
					if (help_info != null) {
						stateConfig.setHelpInfo(help_info);
					}
				}
				// isNull is true both when ali_auto_id is missing and when it is JSON null, so
				// only a real value reaches extraMsg.
				if (!json.isNull("ali_auto_id")) {
					String ali_auto_id = json.getString("ali_auto_id");
					stateConfig.setExtraMsg(ali_auto_id);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return stateConfig;
	}

}
