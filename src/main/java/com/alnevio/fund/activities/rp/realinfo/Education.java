/*
 * Defines a fixed set of five education levels, each pairing a numeric code from 0 to 4 with a
 * display label. A static map built once at class load gives lookup by code, and its size serves
 * as the number of levels.
 */
package com.alnevio.fund.activities.rp.realinfo;

import java.util.HashMap;
import java.util.Map;

public enum Education {

	Education0(0, "初中及以下"), Education1(1, "高中/中专"), Education2(2, "大学专科"), Education3(
			3, "大学本科"), Education4(4, "研究生及以上");

	private int code;
	private String desc;

	/**
	 * The codes run from 0 without gaps, so EducationActivity's adapter uses list positions
	 * directly as keys into this map.
	 */
	public static Map<Integer, Education> EDU_MAP = new HashMap<Integer, Education>();
	static {
		EDU_MAP.put(0, Education0);
		EDU_MAP.put(1, Education1);
		EDU_MAP.put(2, Education2);
		EDU_MAP.put(3, Education3);
		EDU_MAP.put(4, Education4);
	}

	private Education(int code, String desc) {
		this.setCode(code);
		this.setDesc(desc);
	}

	public final int getCode() {
		return code;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public static int getCount() {
		return EDU_MAP.size();
	}

	public static Education getEducationByCode(final int code) {
		// Returns null for any code outside 0 to 4.
		return EDU_MAP.get(code);
	}

}
