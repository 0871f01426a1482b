/*
 * Command request carrying one message id, which Gson sends under "autoId", unlike the "auto_id"
 * key of InvestRecordDetailRequest.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.message;

import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.google.gson.annotations.SerializedName;

public class MessageDetailRequest extends CmdRequestEntity {

	/**
	 * 自增ID
	 */
    @SerializedName("autoId")
    private long autoId;

	public void setAutoId(long autoId) {
		this.autoId = autoId;
	}
}
