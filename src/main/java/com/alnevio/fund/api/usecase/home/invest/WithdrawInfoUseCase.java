/*
 * Single fixed request: the constructor builds the POST body once through CmdJsonBuilder and sets
 * WithdrawInfoTransformer, with results typed as FundInfo.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.invest.FundInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WithdrawInfoUseCase extends RPCmdUseCase<FundInfo> {

	public WithdrawInfoUseCase(String userId, String token) {
		super(null);
		super.setBaseUrl(ApiUrls.rpXv3Url);
		super.setMethodPost(true);
		List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
		// Unlike the other use cases here, no JSONObject parameters are built; an empty string is
		// passed instead.
		String data = CmdJsonBuilder.buildRequest(userId, token, "B000077", "1.0.0", "");
		bodyList.add(new BasicNameValuePair("data", data));
		super.setBodyList(bodyList);
		setResponseTransformer(new WithdrawInfoTransformer(this));
	}

}
