/*
 * Turns the response body of CodeUpdateUseCase into a LifePayCodeInfo by reading three fields by
 * hand.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.life.LifePayCodeInfo;

import org.json.JSONObject;

/**
 * 便民服务付款码参数解析
 *
 */
final class LifePayCodeParser extends RestTransformer {

	final CodeUpdateUseCase useCase;
	
	LifePayCodeParser(CodeUpdateUseCase useCase) {
		this.useCase = useCase;
	}

	@Override
	protected final Object parseData(String body_data) throws Exception {
		JSONObject json = new JSONObject(body_data);
		LifePayCodeInfo lifePayCodeInfo = new LifePayCodeInfo();
		// isNull is true for a missing key as well as an explicit JSON null, so either case leaves
		// that field at its default. A value of the wrong type makes the getter throw and aborts
		// the parse.
		if(!json.isNull("payCode")){
			lifePayCodeInfo.setPayCode(json.getString("payCode"));
		}
		if(!json.isNull("userId")){
			lifePayCodeInfo.setUserId(json.getInt("userId"));
		}
		if(!json.isNull("timeout")){
			lifePayCodeInfo.setTimeout(json.getLong("timeout"));
		}
		return lifePayCodeInfo;
	}
}
