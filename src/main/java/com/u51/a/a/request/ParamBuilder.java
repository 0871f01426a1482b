/*
 * Contract for turning request fields into one encoded parameter string.
 */
package com.u51.a.a.request;

public interface ParamBuilder {
	public String build(long appId, String um, String sign, String userId,
			String udId, String vercode, long time, double lat, double lng,
			long dt);
}
