/*
 * Paged loader for a fund list: the constructor fixes endpoint, POST method, credentials and
 * RpbListTransformer, and each loadData call rebuilds the request body for one page and subscribes
 * the stored presenter. setViewPresenter must run before loadData, since loadData subscribes
 * whatever presenter is stored at that moment.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.PagedDataSource;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestRpbFundInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闲钱宝列表
 */
public class RpbListUseCase extends RPHttpUseCase<CmdResponse<InvestRpbFundInfo>>
		implements PagedDataSource<CmdResponse<InvestRpbFundInfo>> {

	private Callback<CmdResponse<InvestRpbFundInfo>> viewPresenter;
	/**
	 * Package-private, so classes in this package can write it; it starts at -1 and
	 * getTotalRecords returns it unchanged.
	 */
	int totalRecords = -1;
	private String userId;
	private String token;

	public RpbListUseCase(String userId, String token) {
		super(null);
		super.setBaseUrl(ApiUrls.rpXv3Url);
		super.setMethodPost(true);
		this.userId = userId;
		this.token = token;
		setResponseTransformer(new RpbListTransformer(this));
	}

	@Override
	public void setViewPresenter(
			Callback<CmdResponse<InvestRpbFundInfo>> viewPresenter) {
		this.viewPresenter = viewPresenter;
	}

	@Override
	public rx.Subscription loadData(int pageNo, int pageSize) {
		List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("pageNo", pageNo);
			jsonObject.put("pageSize", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = CmdJsonBuilder.buildRequest(userId, token, "B000041", "1.0.0",
				jsonObject);
		bodyList.add(new BasicNameValuePair("data", data));
		// Replaces the previous body list, so each call sends only the current page's pageNo and
		// pageSize.
		super.setBodyList(bodyList);
		return subscribe(viewPresenter);
	}

	@Override
	public int getTotalRecords() {
		return totalRecords;
	}

}
