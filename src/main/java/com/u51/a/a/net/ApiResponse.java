/*
 * Holds the code, message and time from a JSON reply. parse sets only the keys present, so any
 * absent key keeps its earlier value.
 */
package com.u51.a.a.net;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponse {
	private int code;
	private String message;
	private String time;

	public ApiResponse() {
		super();
		// Code stays -1 when a reply has no "code" key.
		code = -1;
	}

	public final int getCode() {
		return code;
	}

	public final void parse(JSONObject json) throws JSONException {
		if (json.has("code")) {
			code = json.getInt("code");
		}
		if (json.has("msg")) {
			message = json.getString("msg");
		}
		if (json.has("time")) {
			time = json.getString("time");
		}
	}
}
