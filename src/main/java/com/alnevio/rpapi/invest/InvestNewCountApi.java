/*
 * Binds command B000074 under the v3 tag to CmdRequest, sending InvestNewCountRequest and parsing
 * a CmdResponseEntity of InvestRecordNewCountEntity.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestNewCountRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordNewCountEntity;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class InvestNewCountApi extends CmdRequest<InvestNewCountRequest, InvestRecordNewCountEntity> {

	/**
	 * This is the only constructor, so an instance cannot be created without a Subscribable,
	 * unlike the classes here that also offer a no-argument form.
	 */
	public InvestNewCountApi(Subscribable subscribable) {
		super(subscribable);
	}

	@Override
	public String getTag() {
		return AppConstants.ApiPath.v3Path;
	}

	@Override
	public String getCmd() {
		return CmdConstants.B000074.name();
	}

	@Override
	public TypeToken<CmdResponseEntity<InvestRecordNewCountEntity>> getTypeAdapter() {
		return new InvestNewCountTypeToken(this);
	}

}
