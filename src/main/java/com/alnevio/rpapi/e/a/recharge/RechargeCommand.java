/*
 * Defines a command on the v3 API path under the B000432 command name, with RechargeRequest as its
 * request type. The BaseCmdRequest response argument already includes the CmdResponseEntity
 * wrapper, unlike the CmdRequest-based commands. The token therefore matches that argument
 * exactly.
 */
package com.alnevio.rpapi.e.a.recharge;

import com.alnevio.rpapi.request.BaseCmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.recharge.RechargeRequest;
import com.alnevio.rpapi.model.cmd.bean.response.recharge.RechargeResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 充值请求命令
 */
public final class RechargeCommand extends BaseCmdRequest<RechargeRequest, CmdResponseEntity<RechargeResponse>> {

	public RechargeCommand() {

	}

	public RechargeCommand(Subscribable subscriber) {
		super(subscriber);
	}

	@Override
	public final String getTag() {
		return AppConstants.ApiPath.v3Path;
	}

	@Override
	public final String getCmd() {
		return CmdConstants.B000432.name();
	}

	@Override
	public final TypeToken<CmdResponseEntity<RechargeResponse>> getTypeAdapter() {
		return new RechargeTypeToken(this);
	}
	
}
