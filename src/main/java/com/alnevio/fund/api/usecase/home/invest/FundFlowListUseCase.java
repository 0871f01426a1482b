/*
 * Paged source for fund flow records. The constructor stores the identity, sets a POST to the xv3
 * URL and builds a body for page 1 with 10 items. loadData rebuilds the body for each requested
 * page and subscribes the presenter registered through setViewPresenter. The replies go through
 * FundFlowListParser, which receives this instance. parseItemRecord turns one record object into a
 * RecordInfo, and the package-visible totals are read back through the getters.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.PagedDataSource;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestFlowInfo;
import com.alnevio.fund.data.model.invest.RecordInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Subscription;

/**
 * 获取资金流水列表(分页)信息
 */
public class FundFlowListUseCase extends RPCmdUseCase<InvestFlowInfo> implements PagedDataSource<CmdResponse<InvestFlowInfo>> {

    /** 流水类型 */
    private int loadType;

    /**
     * loadData subscribes with whatever is stored here; it is null until setViewPresenter is
     * called.
     */
    private Callback<CmdResponse<InvestFlowInfo>> presenter;
    /** 总的记录数 */
    int totalRecords = -1;
    /** 用户ID */
    private String userId;
    /** 用户Token */
    private String token;

    /**
     * These package-visible amounts start at 0 and are exposed through getPotFund, getTotalFund
     * and getRpbFund.
     */
    double potFund;
    double totalFund;
    double rpbFund;

    /**
     * 资金流水记录分页加载
     */
    public FundFlowListUseCase(String userId, String token) {
        super(null);

        String baseUrl = ApiUrls.rpXv3Url;
        super.setBaseUrl(baseUrl);
        super.setMethodPost(true);

        this.userId = userId;
        this.token = token;

        // 请求参数
        final int pageNo = 1;
        final int pageSize = 10;
        // This runs before setLoadType can be called, so the constructor's body always carries
        // trans_type 0.
        setRequestParams(pageNo, pageSize);

        setResponseTransformer(new FundFlowListParser(this));
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getLoadType() {
        return loadType;
    }

    private void setRequestParams(int pageNo, int pageSize) {
        List<NameValuePair> bodyList = new ArrayList<>();

        JSONObject params = new JSONObject();
        try {
            params.put("trans_type", loadType);
            params.put("page_no", pageNo);
            params.put("page_size", pageSize);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        String bizCode = "B000051";
        String version = "1.0.0";
        String requestData = CmdJsonBuilder.buildRequest(userId, token, bizCode, version, params);
        bodyList.add(new BasicNameValuePair("data", requestData));

        setBodyList(bodyList);
    }

    /**
     * Each known field is copied only when it is present and non-null, and RecordInfo keeps its
     * defaults otherwise; a value of the wrong type still throws JSONException to the caller.
     */
    final RecordInfo parseItemRecord(JSONObject jsonObj) throws JSONException {
        RecordInfo item = new RecordInfo();
        if (!jsonObj.isNull("trans_txt")) {
            item.setTrasnsTxt(jsonObj.getString("trans_txt"));
        }

        if (!jsonObj.isNull("amount")) {
            item.setAmount(jsonObj.getDouble("amount"));
        }

        if (!jsonObj.isNull("trans_time")) {
            item.setTrasnsTime(jsonObj.getString("trans_time"));
        }

        if (!jsonObj.isNull("balance")) {
            item.setBalance(jsonObj.getDouble("balance"));
        }

        if (!jsonObj.isNull("state")) {
            item.setState(jsonObj.getInt("state"));
        }

        if (!jsonObj.isNull("subtext")) {
            item.setSubtext(jsonObj.getString("subtext"));
        }

        return item;
    }

    @Override
    public void setViewPresenter(Callback<CmdResponse<InvestFlowInfo>> callback) {
        this.presenter = callback;
    }

    @Override
    public Subscription loadData(int skip, int pageSize) {
        // skip becomes page_no unchanged, so loadData(2, 10) sends page_no 2 and page_size 10.
        setRequestParams(skip, pageSize);

        // Each call replaces the body list and starts a new subscription with the current
        // presenter.
        return subscribe(presenter);
    }

    @Override
    public int getTotalRecords() {
        return totalRecords;
    }

    public double getPotFund() {
        return potFund;
    }

    public double getTotalFund() {
        return totalFund;
    }

    public double getRpbFund() {
        return rpbFund;
    }

}
