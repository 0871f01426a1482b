/*
 * Holds a mobile number and two integer timings for an SMS code, and parses a JSON array of such
 * entries into a list.
 */
package com.alnevio.fund.data.model.life;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 手机号验证码信息类
 */
public class LifePaySmsInfo implements Serializable {

	private static final long serialVersionUID = -1123324434014606243L;
	private int expire;
	private int interval;
	private String mobile;
	
	/**
	 * 解析Json数组字符串
	 * 
	 * @param jsonStr
	 */
	public static List<LifePaySmsInfo> arrayLifePaySmsInfoFromData(String jsonStr) {
		// The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
		// builds LifePaySmsInfo objects rather than generic maps.
		Type listType = new TypeToken<ArrayList<LifePaySmsInfo>>() {
		}.getType();

		Gson gson = new Gson();
		// Malformed JSON makes Gson throw JsonSyntaxException. A null or empty string returns null
		// rather than an empty list.
		return gson.fromJson(jsonStr, listType);
	}
	
	public void setExpire(int expire) {
		this.expire = expire;
	}
	public void setInterval(int interval) {
		this.interval = interval;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public int getExpire() {
		return expire;
	}
	public int getInterval() {
		return interval;
	}
	public String getMobile() {
		return mobile;
	}
}
