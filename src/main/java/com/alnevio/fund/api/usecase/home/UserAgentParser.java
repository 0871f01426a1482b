/*
 * Maps the raw configuration response to a single Android user-agent string. It walks
 * configParentList and, for each parent whose JSON text mentions AndroidUserAgent, scans
 * parentConfigItemList for an item that also mentions it and has an itemMap. It then reads the
 * AndroidUserAgent key from that itemMap. The result is an empty string when nothing matches, and
 * any failure is rethrown as an RXException with code -200.
 */
package com.alnevio.fund.api.usecase.home;

import com.alnevio.fund.api.usecase.RXException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;

final class UserAgentParser implements Func1<String, String> {
    final AgentTaoBaoConfigTransformer transformer;

    UserAgentParser(AgentTaoBaoConfigTransformer transformer) {
        this.transformer = transformer;
    }

    @Override public final String call(String base) {
        return parseUserAgent(base);
    }

    private static String parseUserAgent(String result) {
        try {
            String userAgent = "";
            JSONObject response = NBSJSONObjectInstrumentation.init(result);
            // A missing or null configParentList returns the empty string, just as a list with no
            // matching entry does.
            if (!response.isNull("configParentList")) {
                JSONArray configParentList = response.getJSONArray("configParentList");
                for (int i = 0; i < configParentList.length(); i++) {
                    JSONObject jsonObj = configParentList.getJSONObject(i);
                    // The match runs on the serialized text of the whole object, so the word
                    // anywhere inside it, even nested or as a value, counts as a hit.
                    if (NBSJSONObjectInstrumentation.toString(jsonObj).contains("AndroidUserAgent")) { // 包含userAgent字段
                        if (!jsonObj.isNull("parentConfigItemList")) {
                            JSONArray parentConfigItemList = jsonObj.getJSONArray("parentConfigItemList");
                            for (int j = 0; j < parentConfigItemList.length(); j++) {
                                JSONObject parentConfigItem = parentConfigItemList.getJSONObject(j);
                                if (NBSJSONObjectInstrumentation.toString(parentConfigItem).contains("AndroidUserAgent")) {
                                    if (!parentConfigItem.isNull("itemMap")) {
                                        JSONObject jsonObjItemMap = parentConfigItem.getJSONObject("itemMap");
                                        // getString throws if itemMap lacks the key, and that
                                        // surfaces as the -200 RXException.
                                        userAgent = jsonObjItemMap.getString("AndroidUserAgent");
                                        // This break leaves only the item loop; the parent loop
                                        // continues, so a later matching parent overwrites
                                        // userAgent.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return userAgent;
        } catch (Exception e) {
            throw RXException.buildException(-200, e);
        }
    }
}
