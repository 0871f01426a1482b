/*
 * Builds an InvestHomePageInfo from the home-page data string: top-level state and auth, a pageone
 * section and a pagetwo section. Every field is copied only when its key exists and is not JSON
 * null, so absent keys leave model defaults in place and a missing section leaves that page unset.
 * pagetwo also carries the feeday7 point list, plus notices and benefits values that are handed to
 * model factory methods as raw text.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class InvestHomePageParser extends CmdResponseTransformer {
	final InvestInfoUseCase useCase;

	InvestHomePageParser(InvestInfoUseCase investInfoUseCase) {
		// No type token is passed to the superclass; this class builds the result by hand in
		// parseData.
		super(null);
		useCase = investInfoUseCase;
	}

	@Override
	protected final Object parseData(String data) throws Exception {
		JSONObject resObj = NBSJSONObjectInstrumentation.init(data);
		InvestHomePageInfo info = new InvestHomePageInfo();
		// Typed getters such as getInt, getDouble and getBoolean throw JSONException when a
		// present value cannot be converted, and that exception leaves parseData, which declares
		// throws Exception.
		if (!resObj.isNull("state")) {
			info.setState(resObj.getInt("state"));
		}
		if (!resObj.isNull("auth")) {
			info.setAuth(resObj.getBoolean("auth"));
		}
		if (!resObj.isNull("pageone")) {
			// PageOneInfo and Feeday7 are inner classes created through info, while PageTwoInfo is
			// a static nested class built with plain new.
			InvestHomePageInfo.PageOneInfo pageInfo = info.new PageOneInfo();
			JSONObject pageObj = resObj.getJSONObject("pageone");
			if (!pageObj.isNull("availableFinancialManagementFund")) {
				pageInfo.setAvailableFinancialManagementFund(pageObj
						.getString("availableFinancialManagementFund"));
			}
			if (!pageObj.isNull("feerpb")) {
				pageInfo.setFeerpb(pageObj.getDouble("feerpb"));
			}
			if (!pageObj.isNull("feerpbtext")) {
				pageInfo.setFeerpbText(pageObj.getString("feerpbtext"));
			}
			if (!pageObj.isNull("limit")) {
				pageInfo.setLimit(pageObj.getString("limit"));
			}
			if (!pageObj.isNull("rp")) {
				pageInfo.setRp(pageObj.getDouble("rp"));
			}
			if (!pageObj.isNull("rpunit")) {
				pageInfo.setRpunit(pageObj.getDouble("rpunit"));
			}
			// The levelImgCurr key is stored through setRpurl; the names differ, so search by key
			// when tracing this value.
			if (!pageObj.isNull("levelImgCurr")) {
				pageInfo.setRpurl(pageObj.getString("levelImgCurr"));
			}
			if (!pageObj.isNull("greenhandtext")) {
				pageInfo.setGreenhandtext(pageObj.getString("greenhandtext"));
			}
			info.setPageOneInfo(pageInfo);
		}
		if (!resObj.isNull("pagetwo")) {
			InvestHomePageInfo.PageTwoInfo pageTwoInfo = new InvestHomePageInfo.PageTwoInfo();
			JSONObject pageObj = resObj.getJSONObject("pagetwo");
			if (!pageObj.isNull("earnyestoday")) {
				pageTwoInfo.setEarnyestoday(pageObj.getString("earnyestoday"));
			}
			if (!pageObj.isNull("feepot")) {
				pageTwoInfo.setFeepot(pageObj.getDouble("feepot"));
			}
			if (!pageObj.isNull("earnday30")) {
				pageTwoInfo.setEarnday30(pageObj.getString("earnday30"));
			}
			if (!pageObj.isNull("earntotal")) {
				pageTwoInfo.setEarntotal(pageObj.getString("earntotal"));
			}
			if (!pageObj.isNull("feerpb")) {
				pageTwoInfo.setFeerpb(pageObj.getDouble("feerpb"));
			}
			if (!pageObj.isNull("feerpbtext")) {
				pageTwoInfo.setFeerpbText(pageObj.getString("feerpbtext"));
			}
			if (!pageObj.isNull("feerpbyestoday")) {
				pageTwoInfo.setFeerpbyestoday(pageObj.getString("feerpbyestoday"));
			}
			// fundall, fundpot and fundrpb are kept as strings here; FundFlowListParser reads
			// these same PageTwoInfo fields from the cached home-page info and parses them with
			// Double.parseDouble.
			if (!pageObj.isNull("fundall")) {
				pageTwoInfo.setFundall(pageObj.getString("fundall"));
			}
			if (!pageObj.isNull("fundpot")) {
				pageTwoInfo.setFundpot(pageObj.getString("fundpot"));
			}
			if (!pageObj.isNull("fundrpb")) {
				pageTwoInfo.setFundrpb(pageObj.getString("fundrpb"));
			}
			if (!pageObj.isNull("amount")) {
				pageTwoInfo.setAmount(pageObj.getDouble("amount"));
			}
			if (!pageObj.isNull("fundbid")) {
				pageTwoInfo.setFundbid(pageObj.getDouble("fundbid"));
			}
			if (!pageObj.isNull("experimentalFund")) {
				pageTwoInfo.setExperimentalFund(pageObj.getDouble("experimentalFund"));
			}
			if (!pageObj.isNull("feeday7")) {
				JSONArray feeday7Array = pageObj.getJSONArray("feeday7");
				List<InvestHomePageInfo.Feeday7> feedayList = new ArrayList<InvestHomePageInfo.Feeday7>();
				// One Feeday7 per array element, in array order; an element lacking fee or time is
				// still added with that field unset, and an empty array gives an empty list.
				for (int k = 0; k < feeday7Array.length(); k++) {
					JSONObject feeday7Json = feeday7Array.getJSONObject(k);
					InvestHomePageInfo.Feeday7 feeday7 = info.new Feeday7();
					if (!feeday7Json.isNull("fee")) {
						feeday7.setFee(feeday7Json.getDouble("fee"));
					}
					if (!feeday7Json.isNull("time")) {
						feeday7.setTime(feeday7Json.getString("time"));
					}
					feedayList.add(feeday7);
				}
				pageTwoInfo.setFeeday7List(feedayList);
			}
			if (!pageObj.isNull("notices")) {
				// The notices value is read as text and parsed by NoticesEntity's own factory
				// rather than field by field here.
				List<NoticeResultInfo.NoticesEntity> entities = NoticeResultInfo.NoticesEntity
						.arrayNoticesEntityFromData(pageObj.getString("notices"));
				pageTwoInfo.setNoticeList(entities);
			}
			if (!pageObj.isNull("experimentalEarn")) {
				pageTwoInfo.setExperimentalEarn(pageObj.getDouble("experimentalEarn"));
			}
			if (!pageObj.isNull("rechargeTip")) {
				pageTwoInfo.setRechargeTip(pageObj.getString("rechargeTip"));
			}
			if (!pageObj.isNull("withdrawTip")) {
				pageTwoInfo.setWithdrawTip(pageObj.getString("withdrawTip"));
			}
			if (!pageObj.isNull("benefits")) {
				// benefits follows the same pattern, its text handed to
				// BenefitsEntity.benefitsEntityFromData.
				pageTwoInfo.setBenefits(InvestHomePageInfo.PageTwoInfo.BenefitsEntity
						.benefitsEntityFromData(pageObj.getString("benefits")));
			}
			if(!pageObj.isNull("rechargeCount")){
				pageTwoInfo.setRechargeCount(pageObj.getInt("rechargeCount"));
			}
			info.setPageTwoInfo(pageTwoInfo);
		}
		return info;
	}
}
