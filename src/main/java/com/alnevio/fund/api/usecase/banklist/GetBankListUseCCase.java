/*
 * Builds the POST request for command B000253 to ApiUrls.rpXv3Url and parses the bank cards it
 * returns. The constructor reads the user id, token and type from a BankListRequest once and wraps
 * them into a single "data" form field. It then attaches BankListResponseTransformer, whose
 * parseData calls parseBankList on the reply. parseBankList first stores any recharge hint text in
 * ObjectCache as a side effect. It then lets parseResponseResult turn each "banks" entry into a
 * BankCardInfo.
 */
package com.alnevio.fund.api.usecase.banklist;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.chongzhi.ChongzhiTipInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询卡列表接口
 */
public class GetBankListUseCCase extends RPHttpUseCase<CmdResponse<List<BankCardInfo>>> {

    /**
     * The request's fields are read only here, so calling its setters after construction does not
     * change the body that is sent. A null request throws NullPointerException at request.type.
     */
    public GetBankListUseCCase(final BankListRequest request) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);

        // Build POST Content
        List<NameValuePair> parms = new ArrayList<NameValuePair>();

        JSONObject jobj = new JSONObject();
        // If type is null, the Android JSONObject.put removes the key instead of storing it, so
        // the params object goes out empty.
        try {
            jobj.put("type", request.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // CmdJsonBuilder wraps the params with the session credentials, the command code and the
        // version into one string, which is posted as the lone "data" field.
        String cmdData = CmdJsonBuilder.buildRequest(request.userId,
                request.token, "B000253", "1.0.0", jobj);
        parms.add(new BasicNameValuePair("data", cmdData));
        super.setBodyList(parms);
        setResponseTransformer(new BankListResponseTransformer(this));
    }


    /**
     * The fields are package-private so the constructor can read them directly; the setters only
     * store values.
     */
    public static final class BankListRequest {

        String userId;

        String token;

        String type;

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        public final void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Returns null, not an empty list, when "banks" is missing or JSON null; an empty array gives
     * an empty list. Each key is copied only when present and non-null, so a missing key leaves
     * that BankCardInfo property at its default. getJSONArray, getInt and getDouble throw
     * JSONException when a value can't be read as the asked type, and that aborts the whole list.
     */
    private static List<BankCardInfo> parseResponseResult(String json)
            throws JSONException {
        List<BankCardInfo> list = null;
        JSONObject jsonObj = NBSJSONObjectInstrumentation.init(json);
        if (!jsonObj.isNull("banks")) {
            JSONArray jsonArrays = jsonObj.getJSONArray("banks");
            list = new ArrayList<>();
            for (int i = 0; i < jsonArrays.length(); i++) {
                BankCardInfo info = new BankCardInfo();
                JSONObject ob = jsonArrays.getJSONObject(i);
                if (!ob.isNull("limit")) {
                    info.setLimit(ob.getString("limit"));
                }
                if (!ob.isNull("id")) {
                    info.setId(ob.getInt("id"));
                }
                if (!ob.isNull("icon")) {
                    info.setIcon(ob.getString("icon"));
                }
                if (!ob.isNull("default")) {
                    info.setIsdefaultCard(ob.getInt("default"));
                }
                if (!ob.isNull("card_type")) {
                    info.setCardType(ob.getString("card_type"));
                }
                if (!ob.isNull("withdraw")) {
                    info.setWithdraw(ob.getInt("withdraw"));
                }
                if (!ob.isNull("name")) {
                    info.setName(ob.getString("name"));
                }
                if (!ob.isNull("bank_code")) {
                    info.setBankCode(ob.getString("bank_code"));
                }
                if (!ob.isNull("type")) {
                    info.setType(ob.getInt("type"));
                }
                if (!ob.isNull("tail")) {
                    info.setTail(ob.getString("tail"));
                }
                if (!ob.isNull("maintain")) {
                    info.setMaintain(ob.getInt("maintain"));
                }
                if (!ob.isNull("maintain_tip")) {
                    info.setMaintainTip(ob.getString("maintain_tip"));
                }
                if (!ob.isNull("maintain_tip")) {
                    info.setMaintainTip(ob.getString("maintain_tip"));
                }
                if (!ob.isNull("trade_limit")) {
                    // The amount limits are read as doubles, while limit, tail and the other text
                    // fields stay strings.
                    info.setTradeLimit(ob.getDouble("trade_limit"));
                }
                if (!ob.isNull("day_limit")) {
                    info.setDayLimit(ob.getDouble("day_limit"));
                }
                if (!ob.isNull("head_pic")) {
                    info.setHeadPic(ob.getString("head_pic"));
                }
                if (!ob.isNull("rechargeLowerTradeLimit")) {
                    info.setRechargeLowerTradeLimit(ob.getDouble("rechargeLowerTradeLimit"));
                }
                if (!ob.isNull("unbindType")) {
                    info.setUnbindType(ob.getInt("unbindType"));
                }

                list.add(info);
            }

        }
        return list;
    }

    /**
     * Returns null on any JSONException, even one thrown partway through the banks, so no partial
     * list is ever returned. For example, {"rechargeHintText":"x","banks":[]} caches a
     * ChongzhiTipInfo holding "x" and returns an empty list.
     */
    public static List<BankCardInfo> parseBankList(String jsonData) {
        List<BankCardInfo> mStockList = null;
        try {
            JSONObject mRoot = NBSJSONObjectInstrumentation.init(jsonData);
            if (!mRoot.isNull("rechargeHintText")) {
                ChongzhiTipInfo chongzhiTipInfo = new ChongzhiTipInfo();
                chongzhiTipInfo.setRechargeHintText(mRoot.getString("rechargeHintText"));
                ObjectCache.put(MyApp.getInstance(), chongzhiTipInfo);
            }
            // parseResponseResult takes a string, so the already parsed root is turned back into
            // JSON and parsed a second time.
            mStockList = parseResponseResult(NBSJSONObjectInstrumentation.toString(mRoot));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mStockList;
    }

}
