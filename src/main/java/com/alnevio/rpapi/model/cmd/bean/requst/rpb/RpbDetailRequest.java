/*
 * Detail-page request sending a tender id and a type code as "tenderId" and "type"; both are
 * primitives, so an unset field goes out as 0.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.rpb;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * @description RPB详情页请求参数
 */
public class RpbDetailRequest extends BaseEntity{

    @SerializedName("tenderId")
	private long tenderId;
    @SerializedName("type")
    private int type;

    public long getTenderId() {
		return tenderId;
	}
	public void setTenderId(long tenderId) {
		this.tenderId = tenderId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

}
