/*
 * Three credit queries, each sending an envelope with an empty payload to the x.htm endpoint and
 * reading the reply into a CmdResponse. getRpCreditInfo copies fields from the reply's "result"
 * object into an RPCreditInfo. queryUserStatus leaves parsing to CmdResponse.parseCommResp.
 * getImproveTaskInfo reads its fields from the top level of the reply into an ImproveTaskInfo. All
 * three return null when no response arrives, and the two that parse by hand also return null when
 * a field has the wrong JSON type.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.data.model.credit.RPCreditInfo;
import com.alnevio.fund.http.HttpHelper;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用模块接口
 */

public final class CreditApi {
    /**
     * 获取人品额度
     */

    public static CmdResponse getRpCreditInfo(String userId, String token) {
        CmdResponse<RPCreditInfo> cmdResp = null;
    	
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	String jsContent = CmdJsonBuilder.buildRequest(userId, token, "G000013", "1.0.0", "");
        params.add(new BasicNameValuePair("data", jsContent));
        
        String response = HttpHelper.getWithParams(ApiUrls.rpXUrl, params);
	    if (response != null) {
	    	try {
	    		JSONObject jsonRoot = NBSJSONObjectInstrumentation.init(response);
	    		cmdResp = new CmdResponse<>();
	    		cmdResp.parseComm(jsonRoot);
	    		// When result is absent or null, the response carries only the common fields and
	    		// no data.
	    		if (!jsonRoot.isNull("result")) {
	    			JSONObject jsonRp = jsonRoot.getJSONObject("result");
	    			RPCreditInfo rpCreditInfo = new RPCreditInfo();
	    			// Each key is optional and is checked with isNull first, so a missing key
	    			// leaves that RPCreditInfo field unset. A present key of the wrong type, such
	    			// as a non-numeric limit, throws and turns the whole call into a null return.
	    			if (!jsonRp.isNull("limit"))
	    				rpCreditInfo.setLimit(jsonRp.getDouble("limit"));
	    			if (!jsonRp.isNull("rp"))
	    				rpCreditInfo.setRp(jsonRp.getInt("rp"));
	    			if (!jsonRp.isNull("phone"))
	    				rpCreditInfo.setPhone(jsonRp.getString("phone"));
	    			if (!jsonRp.isNull("start"))
	    				rpCreditInfo.setStart(jsonRp.getString("start"));
	    			if (!jsonRp.isNull("end"))
	    				rpCreditInfo.setEnd(jsonRp.getString("end"));
	    			if (!jsonRp.isNull("version"))
	    				rpCreditInfo.setVersion(jsonRp.getString("version"));
	    			if (!jsonRp.isNull("moreInfo"))
	    				rpCreditInfo.setMoreInfo(jsonRp.getString("moreInfo"));
	    				
	    			cmdResp.setData(rpCreditInfo);
	    		}
	    	} catch (JSONException e) {
	    		e.printStackTrace();
	    		cmdResp = null;
	    	}
	    }
	    return cmdResp;
    }
    
    public static CmdResponse queryUserStatus(String userId, String token){
    	CmdResponse cmdResp = null;
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
    	String jsContent = CmdJsonBuilder.buildRequest(userId, token, "U000006", "1.0.0", "");
		params.add(new BasicNameValuePair("data", jsContent));
		
		String response = HttpHelper.getWithParams(ApiUrls.rpXUrl, params);
		// Parsing, including how malformed text is handled, is delegated to
		// CmdResponse.parseCommResp.
		if(response != null)
		cmdResp =  CmdResponse.parseCommResp(response);
			
		
    	return cmdResp;
    	
    }
    
    public static CmdResponse getImproveTaskInfo(String userId, String token) {
        CmdResponse<ImproveTaskInfo> cmdResp = null;

        List<NameValuePair> params = new ArrayList<>();
        String jsContent = CmdJsonBuilder.buildRequest(userId, token, "G001005",
                "1.0.0", "");
        params.add(new BasicNameValuePair("data", jsContent));

        String response = HttpHelper.getWithParams(ApiUrls.rpXUrl, params);
        if (response != null) {
            try {
                JSONObject jsonRoot = NBSJSONObjectInstrumentation.init(response);
                cmdResp = new CmdResponse<>();
                cmdResp.parseComm(jsonRoot);
                // These fields are read from the reply root, not from a result object, and the
                // ImproveTaskInfo is set as data even when none of the keys are present.
                ImproveTaskInfo improveTaskInfo = new ImproveTaskInfo();
                // The reply key is spelled acountNum and is stored through setAccountNum; the
                // lookup must keep this exact spelling.
                if (!jsonRoot.isNull("acountNum")) {
                    improveTaskInfo.setAccountNum(jsonRoot.getInt("acountNum"));
                }
                if (!jsonRoot.isNull("isAddListUp")) {
                    // isAddListUp is read as a string, not a boolean, and is stored with
                    // setIsAddContact; the addListSize count beside it goes to setContactCount.
                    improveTaskInfo.setIsAddContact(jsonRoot.getString("isAddListUp"));
                }
                if (!jsonRoot.isNull("addListSize")) {
                    improveTaskInfo.setContactCount(jsonRoot.getInt("addListSize"));
                }
                if (!jsonRoot.isNull("isUserQuestionUp")) {
                    // getBoolean accepts a JSON boolean or the strings true and false in any case;
                    // other values throw and make the method return null.
                    improveTaskInfo.setUserQuestionUp(jsonRoot.getBoolean("isUserQuestionUp"));
                }
                if (!jsonRoot.isNull("isDianShangFinish")) {
                    improveTaskInfo.setDianShangFinish(jsonRoot.getBoolean("isDianShangFinish"));
                }
                if (!jsonRoot.isNull("isYunYingFinish")) {
                    improveTaskInfo.setYunYingFinish(jsonRoot.getBoolean("isYunYingFinish"));
                }
                if (!jsonRoot.isNull("isCertNoFinish")) {
                    improveTaskInfo.setCertNoFinish(jsonRoot.getBoolean("isCertNoFinish"));
                }
                if (!jsonRoot.isNull("isDianShangOverdue")) {
                    improveTaskInfo.setDianshangOverdue(jsonRoot
                            .getBoolean("isDianShangOverdue"));
                }
                if (!jsonRoot.isNull("isYunYingOverdue")) {
                    improveTaskInfo.setYunYingOverdue(jsonRoot.getBoolean("isYunYingOverdue"));
                }
                if (!jsonRoot.isNull("isFinancialFinish")) {
                    improveTaskInfo.setFinancialFinish(jsonRoot.getBoolean("isFinancialFinish"));
                }
                if (!jsonRoot.isNull("isFinancialOverdue")) {
                    improveTaskInfo.setFinancialOverdue(jsonRoot.getBoolean("isFinancialOverdue"));
                }
                cmdResp.setData(improveTaskInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResp = null;
            }
        }
        return cmdResp;
    }
}
