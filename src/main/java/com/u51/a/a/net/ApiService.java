/*
 * Asks the server for its system date. It posts user id and token as a URL-encoded form, then
 * reads the sysdate field of the JSON reply. It returns null when the request fails, the status is
 * not 200 or the reply cannot be parsed.
 */
package com.u51.a.a.net;

import com.u51.applog.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class ApiService {
	public static String fetchSysdate(String id, String token) {
		String sysdate = null;
		String url = AppConfig.baseUrl + AppConfig.timeServicePath + "?";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", id));
		params.add(new BasicNameValuePair("token", token));
		String result = post(url, params);
		if (result != null) {
			new StringBuilder().append(result);
			StatusResponse msg = StatusResponse.parse(result);
			if (msg != null) {
				sysdate = msg.getSysdate();
			}
		}
		return sysdate;
	}

	/**
	 * Any exception from postForm is printed and becomes null, the same result a non-200 reply
	 * gives.
	 */
	private static String post(String url, List<NameValuePair> params) {
		String stringResult = null;
		try {
			stringResult = HttpHelper.postForm(url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringResult;
	}
}
