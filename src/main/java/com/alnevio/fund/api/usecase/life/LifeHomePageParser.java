/*
 * Turns the JSON body of the life home page command into a LifeHomePageInfo. parseData hands the
 * raw string to parseHomePage, which fills three LifeRpInfo blocks, the top-level num, rp and
 * rank, and a list of privileges, setting each field only when its key is present and not JSON
 * null. Any exception while parsing drops the whole result, so the caller gets null rather than a
 * partly filled object.
 */
package com.alnevio.fund.api.usecase.life;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.life.LifeHomePageInfo;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.data.model.life.LifeRpInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class LifeHomePageParser extends CmdResponseTransformer {
	
	/**
	 * Owning use case, passed in by RPLifeBaseUseCase when it installs this parser.
	 */
	final RPLifeBaseUseCase useCase;
	
	LifeHomePageParser(RPLifeBaseUseCase useCase) {
		this.useCase = useCase;
	}
	
	@Override
	protected final Object parseData(String result) throws Exception {
		return parseHomePage(result);
	}
	
	private static LifeHomePageInfo parseHomePage(String json) {
		LifeHomePageInfo mRPLifeInfo = null;
		try {
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
			mRPLifeInfo = new LifeHomePageInfo();
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// leaves the base block unset rather than empty.
			if (!jsonObject.isNull("base")) {
				LifeRpInfo mLifeRpInfo = new LifeRpInfo();
				JSONObject mRePromotion = jsonObject.getJSONObject("base");
				if (!mRePromotion.isNull("percent")) 
					mLifeRpInfo.setPercent(mRePromotion.getDouble("percent"));
				if (!mRePromotion.isNull("rp")) 
					mLifeRpInfo.setRp(mRePromotion.getInt("rp"));
				mRPLifeInfo.setBaseLifeRpInfo(mLifeRpInfo);
			}
			// num is read as a long; a non-numeric value throws and, through the catch below,
			// nulls the whole page result.
			if (!jsonObject.isNull("num")) 
				mRPLifeInfo.setNum(jsonObject.getLong("num"));
			// The social and financial blocks repeat the base block's shape: percent as a double
			// and rp as an int, each optional.
			if (!jsonObject.isNull("social")) {
				LifeRpInfo mLifeRpInfo = new LifeRpInfo();
				JSONObject mRePromotion= jsonObject.getJSONObject("social");
				if (!mRePromotion.isNull("percent")) 
					mLifeRpInfo.setPercent(mRePromotion.getDouble("percent"));
				if (!mRePromotion.isNull("rp")) 
					mLifeRpInfo.setRp(mRePromotion.getInt("rp"));
				mRPLifeInfo.setSocialLifeRpInfo(mLifeRpInfo);
			}
			if (!jsonObject.isNull("financial")) {
				LifeRpInfo mLifeRpInfo = new LifeRpInfo();
				JSONObject mRePromotion = jsonObject.getJSONObject("financial");
				if (!mRePromotion.isNull("percent")) 
					mLifeRpInfo.setPercent(mRePromotion.getDouble("percent"));
				if (!mRePromotion.isNull("rp")) 
					mLifeRpInfo.setRp(mRePromotion.getInt("rp"));
				mRPLifeInfo.setFinancialLifeRpInfo(mLifeRpInfo);
			}
			if (!jsonObject.isNull("rp")) 
				mRPLifeInfo.setRp(jsonObject.getInt("rp"));
			if (!jsonObject.isNull("rank")) 
				mRPLifeInfo.setRank(jsonObject.getInt("rank"));
			// An empty privileges array still yields an empty list; only an absent or null key
			// leaves the list unset.
			if (!jsonObject.isNull("privileges")) {
				JSONArray mPrivilegesArray = jsonObject.getJSONArray("privileges");
				ArrayList<LifePrivilegesInfo> mList = new ArrayList<LifePrivilegesInfo>();
				for (int i = 0; i < mPrivilegesArray.length(); i++) {
					// getJSONObject throws if an element is not an object, which discards
					// everything parsed so far, not just this entry.
					JSONObject mPrivilegesJsonObject = mPrivilegesArray.getJSONObject(i);
					LifePrivilegesInfo mLifePrivilegesInfo = new LifePrivilegesInfo();
					if (!mPrivilegesJsonObject.isNull("icon")) 
						mLifePrivilegesInfo.setIcon(mPrivilegesJsonObject.getString("icon"));
					if (!mPrivilegesJsonObject.isNull("title")) 
						mLifePrivilegesInfo.setTitle(mPrivilegesJsonObject.getString("title"));
					if (!mPrivilegesJsonObject.isNull("subTitle")) 
						mLifePrivilegesInfo.setSubTitle(mPrivilegesJsonObject.getString("subTitle"));
					if (!mPrivilegesJsonObject.isNull("content")) 
						mLifePrivilegesInfo.setContent(mPrivilegesJsonObject.getString("content"));
					// redpoint, state and special are read as ints; the other privilege fields are
					// strings.
					if (!mPrivilegesJsonObject.isNull("redpoint")) 
						mLifePrivilegesInfo.setRedpoint(mPrivilegesJsonObject.getInt("redpoint"));
					if (!mPrivilegesJsonObject.isNull("key")) 
						mLifePrivilegesInfo.setKey(mPrivilegesJsonObject.getString("key"));
					if (!mPrivilegesJsonObject.isNull("targetUrl")) 
						mLifePrivilegesInfo.setTargetUrl(mPrivilegesJsonObject.getString("targetUrl"));
					if (!mPrivilegesJsonObject.isNull("state")) 
						mLifePrivilegesInfo.setState(mPrivilegesJsonObject.getInt("state"));
					if (!mPrivilegesJsonObject.isNull("special")) 
						mLifePrivilegesInfo.setSpecial(mPrivilegesJsonObject.getInt("special"));
					mList.add(mLifePrivilegesInfo);
				}
				mRPLifeInfo.setLifePrivilegesList(mList);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reset so that the object created before the failure is never returned half built.
			mRPLifeInfo = null;
		}
		return mRPLifeInfo;
	}
}
