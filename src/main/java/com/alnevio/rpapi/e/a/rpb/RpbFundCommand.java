/*
 * Defines the B000041 command, with RpbFundRequest as its request and replies decoded as
 * CmdResponseEntity<InvestRpbFundEntity>. It declares no constructor and no getTag, so it uses the
 * implicit no-arg constructor and the inherited tag.
 */
package com.alnevio.rpapi.e.a.rpb;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.rpb.RpbFundRequest;
import com.alnevio.rpapi.model.cmd.bean.response.rpb.InvestRpbFundEntity;
import com.google.gson.reflect.TypeToken;

/**
 * Rpb投资命令
 */
public final class RpbFundCommand extends CmdRequest<RpbFundRequest, InvestRpbFundEntity> {

	@Override
	public final String getCmd() {
		return CmdConstants.B000041.name();
	}

	@Override
	public final TypeToken<CmdResponseEntity<InvestRpbFundEntity>> getTypeAdapter() {
		return new RpbFundTypeToken(this);
	}

}
