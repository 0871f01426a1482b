/*
 * Turns the data string of a polling response into an InvestProgressInfo holding loop count,
 * interval, and optional property, withdraw and tender sections. Each field is set only when its
 * key exists and is not JSON null, so missing values keep whatever defaults the model classes give
 * them. The withdraw and tender sections share the ProgressInfo shape and go through the same
 * three-key steps.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.invest.InvestProgressInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

final class AssetsStatePollParser extends CmdResponseTransformer {
	final AssetsStatePollUseCase pollUseCase;

	AssetsStatePollParser(
			AssetsStatePollUseCase useCase) {
		pollUseCase = useCase;
	}

	@Override
	protected final Object parseData(String data) throws Exception {
		JSONObject resObj = NBSJSONObjectInstrumentation.init(data);
		InvestProgressInfo pro = new InvestProgressInfo();
		// isNull is true both for a missing key and for an explicit null, so either case skips the
		// setter.
		if (!resObj.isNull("loop_count")) {
			pro.setLoopCount(resObj.getInt("loop_count"));
		}
		if (!resObj.isNull("interval")) {
			pro.setInterval(resObj.getInt("interval"));
		}
		if (!resObj.isNull("property")) {
			JSONObject propertyObj = resObj.getJSONObject("property");
			// PropertyInfo is an inner class, so it is created through the pro instance it belongs
			// to; the section is attached only after all three amounts are read.
			InvestProgressInfo.PropertyInfo propertyInfo = pro.new PropertyInfo();
			if (!propertyObj.isNull("fundrpb")) {
				propertyInfo.setFundrpb(propertyObj.getDouble("fundrpb"));
			}
			if (!propertyObj.isNull("fundpot")) {
				propertyInfo.setFundpot(propertyObj.getDouble("fundpot"));
			}
			if (!propertyObj.isNull("fundall")) {
				propertyInfo.setFundall(propertyObj.getDouble("fundall"));
			}
			pro.setPropertyInfo(propertyInfo);
		}
		if (!resObj.isNull("withdraw")) {
			JSONObject withdrawObj = resObj.getJSONObject("withdraw");
			InvestProgressInfo.ProgressInfo withdrawInfo = pro.new ProgressInfo();
			if (!withdrawObj.isNull("amount")) {
				withdrawInfo.setAmount(withdrawObj.getDouble("amount"));
			}
			if (!withdrawObj.isNull("total")) {
				withdrawInfo.setTotal(withdrawObj.getInt("total"));
			}
			if (!withdrawObj.isNull("complete")) {
				withdrawInfo.setComplete(withdrawObj.getInt("complete"));
			}
			pro.setWithDrawInfo(withdrawInfo);
		}
		if (!resObj.isNull("tender")) {
			JSONObject tenderObj = resObj.getJSONObject("tender");
			InvestProgressInfo.ProgressInfo tenderInfo = pro.new ProgressInfo();
			if (!tenderObj.isNull("amount")) {
				tenderInfo.setAmount(tenderObj.getDouble("amount"));
			}
			if (!tenderObj.isNull("total")) {
				tenderInfo.setTotal(tenderObj.getInt("total"));
			}
			if (!tenderObj.isNull("complete")) {
				tenderInfo.setComplete(tenderObj.getInt("complete"));
			}
			pro.setTenderInfo(tenderInfo);
		}
		return pro;
	}
}
