/*
 * Defines a command on the v3 API path under the B000433 command name, with VerifyRechargeRequest
 * as its request type and VerifyRechargeResponse as its response payload. CmdRequest takes the
 * bare payload type, so getTypeAdapter wraps it in CmdResponseEntity for decoding.
 */
package com.alnevio.rpapi.e.a.recharge;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.recharge.VerifyRechargeRequest;
import com.alnevio.rpapi.model.cmd.bean.response.recharge.VerifyRechargeResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 充值校验请求命令
 */
public final class VerifyRechargeCommand extends CmdRequest<VerifyRechargeRequest, VerifyRechargeResponse> {

	/**
	 * Builds the command without a Subscribable, using CmdRequest's no-arg constructor.
	 */
	public VerifyRechargeCommand() {

	}

	public VerifyRechargeCommand(Subscribable subscriber) {
		super(subscriber);
	}

	@Override
	public final String getTag() {
		return AppConstants.ApiPath.v3Path;
	}

	@Override
	public final String getCmd() {
		return CmdConstants.B000433.name();
	}

	@Override
	public final TypeToken<CmdResponseEntity<VerifyRechargeResponse>> getTypeAdapter() {
		return new VerifyRechargeTypeToken(this);
	}

}
