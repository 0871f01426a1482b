/*
 * Parses the fund-flow list response into a CmdResponse<InvestFlowInfo>, writing the header totals
 * into the owning FundFlowListUseCase and handing each balance record to its parseItemRecord. Data
 * is filled in only when the common code is "0"; otherwise the response carries just the common
 * fields. After a successful parse it checks the cached home-page amounts and may dispatch event
 * 34. A JSONException anywhere in the main parse yields null instead of a response.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestFlowInfo;
import com.alnevio.fund.data.model.invest.RecordInfo;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.UserSession;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FundFlowListParser extends ObjectTransformer {
	final FundFlowListUseCase useCase;

	FundFlowListParser(FundFlowListUseCase fundFlowListUseCase) {
		this.useCase = fundFlowListUseCase;
	}

	@Override
	public final Object parse(String result) {
		return parseFlowResponse(result);
	}

	private CmdResponse<InvestFlowInfo> parseFlowResponse(String respStr) {
		CmdResponse<InvestFlowInfo> flowResp = null;
		try {
			JSONObject resJson = NBSJSONObjectInstrumentation.init(respStr);
			// parse basic info
			flowResp = new CmdResponse<InvestFlowInfo>();
			flowResp.parseComm(resJson);
			String code = flowResp.getCode();
			if ("0".equals(code)) {
				// 页面头部信息
				InvestFlowInfo flowInfo = new InvestFlowInfo();
				// These four totals go to use-case fields, not to flowInfo, and fall back to
				// defaults when absent: -1 records and 0 for each amount.
				useCase.totalRecords = resJson.has("total") ? resJson
						.getInt("total") : -1;
				useCase.totalFund = resJson.has("fundall") ? resJson
						.getDouble("fundall") : 0;
				useCase.rpbFund = resJson.has("fundrpb") ? resJson
						.getDouble("fundrpb") : 0.0;
				useCase.potFund = resJson.has("fundpot") ? resJson
						.getDouble("fundpot") : 0.0;
				if (!resJson.isNull("experimentalFund")) {
					flowInfo.setExperimentalFund(resJson
							.getDouble("experimentalFund"));
				}
				if (!resJson.isNull("experimentalFundDayEarn")) {
					flowInfo.setExperimentalFundDayEarn(resJson
							.getDouble("experimentalFundDayEarn"));
				}
				if (!resJson.isNull("UserBalances")) {
					JSONArray listJson2 = resJson.getJSONArray("UserBalances");
					List<RecordInfo> list = new ArrayList<RecordInfo>();
					// Records keep the array order; an empty array gives an empty list, while a
					// missing or null key leaves the list unset.
					for (int i = 0; i < listJson2.length(); i++) {
						JSONObject jsonO = listJson2.getJSONObject(i);
						RecordInfo detailInfo = useCase.parseItemRecord(jsonO);
						list.add(detailInfo);
					}
					flowInfo.setList(list);
				}
				flowResp.setData(flowInfo);
				// 缓存的资产信息中有非零资金时发出事件34
				MyApp context = MyApp.getInstance();
				UserDataCache userDataCache = new UserDataCache(context);
				InvestHomePageInfo userInvestInfo = userDataCache.getInvestHomePageInfo();
				if (userInvestInfo != null
						&& userInvestInfo.getPageTwoInfo() != null) {
					InvestHomePageInfo.PageTwoInfo pageTwoInfo = userInvestInfo.getPageTwoInfo();
					try {
						// The cached amounts are strings; a null or non-numeric one makes
						// parseDouble throw, which is caught here and skips the event. Example:
						// "0", "0.00" and "12.5" parse to 0, 0 and 12.5, so the third test passes
						// and the event fires.
						double fundpot = Double.parseDouble(pageTwoInfo
								.getFundpot());
						double fundrpb = Double.parseDouble(pageTwoInfo
								.getFundrpb());
						double fundall = Double.parseDouble(pageTwoInfo
								.getFundall());
						if (0 != fundpot || 0 != fundrpb || 0 != fundall) {
							UserSession.getInstance().getEventDispatcher().dispatchEvent(34, null, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			flowResp = null;
		}
		return flowResp;
	}
}
