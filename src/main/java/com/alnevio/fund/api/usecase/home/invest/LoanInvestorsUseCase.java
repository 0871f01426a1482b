/*
 * Paged source for a tender's investor list. The constructor only stores the identity and tender
 * ID and installs InvestorListParser with a list type token; no request exists until loadData
 * runs. loadData puts command B000512 with tenderId, pageNo and pageSize into the data query
 * parameter and subscribes the presenter set through setViewPresenter. Each call replaces the
 * query list, so only the latest page's parameters are held.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.PagedDataSource;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.invest.RpbInvestorInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Subscription;

/**
 * 获取加入清单（投资记录）列表
 */
public class LoanInvestorsUseCase extends RPHttpUseCase<RestFulResponse<List<RpbInvestorInfo>>> implements PagedDataSource<RestFulResponse<List<RpbInvestorInfo>>> {

    /** 总的记录数 */
    int totalRecords = -1;
    /** 用户ID */
    private String userId;
    /** 用户Token */
    private String token;
    /** 标的ID */
    private long tenderId;

    private Callback<RestFulResponse<List<RpbInvestorInfo>>> viewPresenter;

    /**
     * 获取加入清单（投资记录）列表（分页）
     *
     * @param tenderId 标的（投标）ID
     */
    public LoanInvestorsUseCase(String userId, String token, long tenderId) {
        super(null);

        String baseUrl = ApiUrls.rpXv3Url;
        super.setBaseUrl(baseUrl);

        this.userId = userId;
        this.token = token;
        this.tenderId = tenderId;

        setResponseTransformer(new InvestorListParser(this, new InvestorListTypeToken(this)));
    }

    @Override
    public void setViewPresenter(Callback<RestFulResponse<List<RpbInvestorInfo>>> callback) {
        this.viewPresenter = callback;
    }

    @Override
    public int getTotalRecords() {
        return totalRecords;
    }

    /**
     * pageNo and pageSize pass through unchanged, so loadData(1, 20) sends pageNo 1 and pageSize
     * 20.
     */
    @Override
    public Subscription loadData(int pageNo, int pageSize) {
        // 请求参数
        List<NameValuePair> queryList = new ArrayList<>();
        JSONObject params = new JSONObject();
        try {
            params.put("tenderId", tenderId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        String bizCode = "B000512";
        String version = "1.0.0";
        String requestData = CmdJsonBuilder.buildRequest(userId, token, bizCode, version, null, params);
        queryList.add(new BasicNameValuePair("data", requestData));

        setQueryList(queryList);

        // Subscribes with viewPresenter as it stands, which is null if setViewPresenter was never
        // called.
        return subscribe(viewPresenter);
    }
}
