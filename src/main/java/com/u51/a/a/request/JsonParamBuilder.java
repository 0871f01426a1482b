/*
 * Builds a one-line JSON string of request parameters. A single JSONObject is reused across calls,
 * and build first removes every key from it. It always adds id, seq, v, at and dt. It adds uid, p
 * and a only when non-empty, and lat and lng only when a location is given.
 */
package com.u51.a.a.request;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.u51.applog.util.StringUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParamBuilder implements ParamBuilder {
	private JSONObject json;

	public JsonParamBuilder() {
		super();
		json = new JSONObject();
	}

	@Override
	public final String build(long appId, String um, String sign, String userId,
			String udId, String vercode, long time, double lat, double lng,
			long dt) {
		String str = null;
		// Removing keys through the iterator empties the shared object, so fields set by an
		// earlier call do not carry into this one.
		Iterator<String> keys = json.keys();
		if (keys != null) {
			while (keys.hasNext()) {
				keys.next();
				keys.remove();
			}
		}
		try {
			json.put("id", appId);
			if (!StringUtils.isEmpty(um)) {
				json.put("uid", um);
			}
			json.put("seq", sign);
			if (!StringUtils.isEmpty(userId)) {
				json.put("p", userId);
			}
			if (!StringUtils.isEmpty(udId)) {
				json.put("a", udId);
			}
			json.put("v", vercode);
			json.put("at", time);
			// A latitude of exactly 0 counts as no location, and lng is left out with it.
			if (lat != 0) {
				json.put("lat", lat);
				json.put("lng", lng);
			}
			if (!StringUtils.isEmpty(null)) {
				json.put("rqu", null);
			}
			if (!StringUtils.isEmpty(null)) {
				json.put("rqd", null);
			}
			if (0L > 0L) {
				json.put("rpt", 0L);
			}
			if (!StringUtils.isEmpty(null)) {
				json.put("rpd", null);
			}
			json.put("dt", dt);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		str = NBSJSONObjectInstrumentation.toString(json);
		// Strips carriage returns and line feeds so the result is a single line.
		str = str.replaceAll("\r|\n", "");
		return str;
	}
}
