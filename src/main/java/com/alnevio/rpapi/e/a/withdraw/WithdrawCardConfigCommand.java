/*
 * Defines the B000070 command, sending a WithdrawCardConfigRequest and decoding the reply as
 * CmdResponseEntity<WithdrawCardConfigResponse>. With no getTag override, the tag is the one
 * inherited from CmdRequest. The command can be created with or without a Subscribable.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.withdraw.WithdrawCardConfigRequest;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawCardConfigResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 提现卡配置命令
 */
public final class WithdrawCardConfigCommand extends CmdRequest<WithdrawCardConfigRequest, WithdrawCardConfigResponse> {

	public WithdrawCardConfigCommand() {

	}

	public WithdrawCardConfigCommand(Subscribable subscriber) {
		super(subscriber);
	}

	@Override
	public final String getCmd() {
		return CmdConstants.B000070.name();
	}

	@Override
	public final TypeToken<CmdResponseEntity<WithdrawCardConfigResponse>> getTypeAdapter() {
		// Builds a new token on each call, each one linked back to this command.
		return new WithdrawCardConfigTypeToken(this);
	}
}
