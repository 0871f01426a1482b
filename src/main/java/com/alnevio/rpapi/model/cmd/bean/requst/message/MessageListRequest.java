/*
 * Command request for one page of the message list. Gson sends directionFlag, pageSize and
 * lasttime under exactly those keys, and each is a plain getter and setter pair with no checks.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.message;

import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 消息中心分页获取消息请求
 */
public class MessageListRequest extends CmdRequestEntity {

	/**
	 * 分页的方向标志
	 */
    @SerializedName("directionFlag")
    private int directionFlag;

	public int getDirectionFlag() {
		return directionFlag;
	}

	public void setDirectionFlag(int directionFlag) {
		this.directionFlag = directionFlag;
	}
	
	/**
	 * 分页大小
	 */
	@SerializedName("pageSize")
	private long pageSize;

	public long getPageSize() {
		return pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}
	
	/**
	 * Kept as a String, so the value goes out exactly as the caller formatted it.
	 */
	@SerializedName("lasttime")
	private String lasttime;

	public String getLasttime() {
		return lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}
}
