/*
 * Polls the asset loading progress by posting command B000076 with the user's ID and token to the
 * xv3 URL. Each response's progress data is stored in UserDataCache. pollFinish decides when to
 * stop using the server-supplied loop count, and getPollIntervalMills spaces requests by the
 * server interval. curCount lives on the instance across pollFinish calls and returns to zero once
 * polling finishes.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RpPollUseCase;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestProgressInfo;
import com.alnevio.fund.data.b.UserDataCache;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 资产加载状态的轮询查询
 */
public class AssetsStatePollUseCase extends RpPollUseCase<CmdResponse<InvestProgressInfo>> {

    public AssetsStatePollUseCase(String userId, String token) {
        super(null);

        String baseUrl = ApiUrls.rpXv3Url;
        super.setBaseUrl(baseUrl);
        super.setMethodPost(true);

        // 请求参数
        List<NameValuePair> bodyList = new ArrayList<>();
        String bizCode = "B000076";
        String version = "1.0.0";
        String requestData = CmdJsonBuilder.buildRequest(userId, token, bizCode, version, "");
        bodyList.add(new BasicNameValuePair("data", requestData));

        setBodyList(bodyList);
        setResponseTransformer(new AssetsStatePollParser(this));
    }

    /**
     * 轮询的次数
     */
    private int totalCount = 60;
    /**
     * Counts the unfinished responses seen so far and is shared between successive pollFinish
     * calls.
     */
    private int curCount = 0;

    /**
     * 资产加载未完成时的轮询逻辑
     */
    @Override
    public boolean pollFinish(CmdResponse<InvestProgressInfo> response) {
        InvestProgressInfo investProgressInfo = response.getData();
        UserDataCache userDataCache = new UserDataCache(MyApp.getInstance());
        // Only non-null progress is cached, so a response without data keeps the previously stored
        // progress.
        if (null != investProgressInfo) {
            userDataCache.setInvestProgressInfo(investProgressInfo);
        }

        boolean finish = false;

        if (null != investProgressInfo) {
            // The limit follows the latest response, so if the server lowers loopCount below
            // curCount, the next check finishes.
            totalCount = investProgressInfo.getLoopCount();
        }
        // Finishing needs either condition. Enough polls have been made, or the data is missing
        // or the server says polling is complete. With loopCount 3 and the data never
        // complete, polling stops once the count is reached.
        if (curCount >= totalCount || null == investProgressInfo || investProgressInfo.isPollComplete()) {
            finish = true;
        }
        // Only unfinished responses are counted. With loopCount 2 the checks see curCount 0, then
        // 1, then 2, so the third response finishes.
        if (!finish) {
            curCount++;
        }
        else {
            // The reset lets the same instance poll again from zero.
            curCount = 0;
        }
        // The inherited flagStop forces a stop even when the data says to continue, although by
        // then the counter has already advanced.
        return flagStop || finish;
    }

    /**
     * 资产加载未完成时的轮询间隔
     *
     * @param result 查询返回的结果
     * @return 间隔的毫秒数
     */
    @Override
    public long getPollIntervalMills(CmdResponse<InvestProgressInfo> result) {
        long intervalMills = 0;
        // A null result or missing data yields an interval of 0.
        if (null != result) {
            InvestProgressInfo investProgressInfo = result.getData();
            if (null != investProgressInfo) {
                // The interval is treated as seconds and scaled to milliseconds, so an interval of
                // 5 gives 5000.
                intervalMills = investProgressInfo.getInterval() * 1000;
            }
        }
        return intervalMills;
    }

}
