/*
 * Fetches loan detail entries for a tender. It puts command B000508, with tenderId and type as
 * strings, into the data query parameter and parses the result with LoanDetailParser and a list
 * type token. The nested LoanDetailDeserializer is a Gson deserializer that turns each JSON object
 * into a LoanDetailItem. It defaults missing text fields to empty strings and flattens a subTitle
 * array into newline-separated text.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.alnevio.fund.data.model.invest.loan.LoanDetailModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoanDetailUseCase extends RPCmdUseCase<List<LoanDetailModel>> {

    public LoanDetailUseCase(String userId, String token, long tenderId, int type) {
        super(null);

        String baseUrl = ApiUrls.rpXv3Url;
        super.setBaseUrl(baseUrl);

        // 请求参数
        List<NameValuePair> queryList = new ArrayList<>();
        try {
            JSONObject params = new JSONObject();
            // Both values are sent as strings, whereas the contracts request sends tenderId as a
            // number.
            params.put("tenderId", String.valueOf(tenderId));
            params.put("type", String.valueOf(type));

            String bizCode = "B000508";
            String version = "v1.0.0";
            String requestData = CmdJsonBuilder.buildRequest(userId, token, bizCode, version, null, params);
            queryList.add(new BasicNameValuePair("data", requestData));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        setQueryList(queryList);
        setResponseTransformer(new LoanDetailParser(this, new LoanDetailListTypeToken(this)));
    }

    final class LoanDetailDeserializer implements JsonDeserializer<LoanDetailItem> {
        @Override public final LoanDetailItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return LoanDetailDeserializer.parseItem(json);
        }

        /**
         * The element must be a JSON object; anything else fails the cast with a
         * ClassCastException rather than a JsonParseException.
         */
        private static LoanDetailItem parseItem(JsonElement element) throws JsonParseException {
            JsonObject jsonObj = (JsonObject) element;
            LoanDetailItem item = new LoanDetailItem();
            // has is true even for a JSON null, and getAsString on that null throws, so only
            // absent keys fall back to the empty string.
            item.title = !jsonObj.has("title") ? "" : jsonObj.get("title").getAsString();
            item.key = !jsonObj.has("key") ? "" : jsonObj.get("key").getAsString();
            item.targetUrl = !jsonObj.has("targetUrl") ? "" : jsonObj.get("targetUrl").getAsString();
            try {
                // A missing subTitle leaves the text empty. A plain string makes getAsJsonArray
                // throw, which sends control to the catch that reads it as text.
                JsonArray jsonSubArray = !jsonObj.has("subTitle") ? null : jsonObj.getAsJsonArray("subTitle");
                String title = "";
                if (null != jsonSubArray) {
                    for (int i = 0; i < jsonSubArray.size(); i++) {
                        // Newlines go only between entries, so ["A", "B", "C"] becomes A, B and C
                        // on three lines with no trailing newline.
                        title += jsonSubArray.get(i).getAsString() + (i < jsonSubArray.size() - 1 ? "\n" : "");
                    }
                }
                item.subTitle = title;
            }
            catch (Exception e) {
                // subTitle 不是数组时按字符串读取
                item.subTitle = jsonObj.get("subTitle").getAsString();
            }
            return item;
        }

    }
}
