/*
 * Defines a command on the v2 API path under the D001125 command name, taking a CmdRequestEntity
 * around VerifyPayPwdRequest. With no constructor declared, only the implicit no-arg one exists.
 */
package com.alnevio.rpapi.e.a.paypwd;

import com.alnevio.rpapi.request.BaseCmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.paypwd.VerifyPayPwdRequest;
import com.alnevio.rpapi.model.cmd.bean.response.paypwd.VerifyPayPwdResponseEntity;
import com.google.gson.reflect.TypeToken;

/**
 * 校验交易密码命令
 */
public final class VerifyPayPwdCommand extends
		BaseCmdRequest<CmdRequestEntity<VerifyPayPwdRequest>, VerifyPayPwdResponseEntity> {

	@Override
	public final String getTag() {
		return AppConstants.ApiPath.v2Path;
	}

	@Override
	public final String getCmd() {
		return CmdConstants.D001125.name();
	}

	@Override
	public final TypeToken<VerifyPayPwdResponseEntity> getTypeAdapter() {
		// The token type is the second BaseCmdRequest type argument itself, with no extra
		// CmdResponseEntity wrapper.
		return new VerifyPayPwdTypeToken(this);
	}
}
