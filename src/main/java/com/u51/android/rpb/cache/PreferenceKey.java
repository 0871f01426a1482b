/*
 * Keys for stored settings. Callers here pass name() as the stored key string, and remark holds a
 * description.
 */
package com.u51.android.rpb.cache;

/**
 * 配置项键
 */
public enum PreferenceKey
{

	HAND_INVEST_SECRET("隐藏投资首页金额"),

	NEW_MSG_COUNT("消息中心小红点数量");

	private String remark;

	PreferenceKey(String remark)
	{
		this.remark = remark;
	}


	public final String getRemark()
	{
		return remark;
	}
}
