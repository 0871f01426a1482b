/*
 * Request body holding one record id, which Gson sends as "auto_id"; only a setter is exposed.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class InvestRecordDetailRequest extends BaseEntity {

	/**
	 * 自增ID
	 */
    @SerializedName("auto_id")
    private long autoId;

	public void setAutoId(long autoId) {
		this.autoId = autoId;
	}
}
