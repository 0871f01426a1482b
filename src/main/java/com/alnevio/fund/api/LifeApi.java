/*
 * Wraps the app's life-section server calls as static methods that each return a parsed response
 * object: red packets, pay orders, merchants, contacts, RP improvement and the life home page. Two
 * request styles are used. REST paths under ApiUrls.payHost are judged by parseErrorResp and an
 * HTTP 200 status. Command requests built by CmdJsonBuilder go as one "data" parameter to
 * ApiUrls.rpXv3Url and are judged by parseComm and a "0" code. Reply bodies become model objects,
 * either field by field behind isNull guards or through Gson, and are attached with setData; a
 * missing body or a JSONException yields null.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.firend.ContactData;
import com.alnevio.fund.data.model.firend.ContactFriendInfo;
import com.alnevio.fund.data.model.firend.TagInfo;
import com.alnevio.fund.data.model.life.ImproveInfo;
import com.alnevio.fund.data.model.life.LifeHomePageInfo;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;
import com.alnevio.fund.data.model.life.LifePayOrderListResponse;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.data.model.life.LifeRedPocketInfo;
import com.alnevio.fund.data.model.life.LifeRedPocketListResponse;
import com.alnevio.fund.data.model.life.LifeRpInfo;
import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生活api
 *
 */
public final class LifeApi {
    
    /**
     * <p>用户红包列表</p>
     *
     * @param userId 用户id
     * @param token 当前会话token
     * @param pageSize 需要获取记录条数
     * @param pageIndex 当前页索引数
     * 
     * @return RestFulResponse
     */
    public static RestFulResponse getRedPocketList(String userId , String token , String pageSize,String pageIndex){
        // Stays null unless a body arrives, so null means no reply or an unparseable reply, which
        // differs from a response whose status is not 200.
        RestFulResponse resp = null;
        // Parameters are sent in a fixed order; pageSize and pageIndex pass through as the
        // caller's strings, with no range check here.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("token", token));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        
        // 拼接URL
        StringBuffer url = new StringBuffer(ApiUrls.payHost).append("/user/userbonus?");
        
        // The URL ends in '?' and the parameter list goes to HttpHelper.get alongside it; a null
        // result skips parsing and the method returns null.
        String getStrRzt = HttpHelper.get(url.toString(), params);
        if (getStrRzt != null) {
            try {
                // Any JSONException from here to the end of the record loop lands in the catch and
                // discards the whole response: a malformed body, a non-numeric value under a
                // numeric key, or a record that is not an object.
                JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
                
                // resp is declared raw, so the type argument is not checked; the value stored by
                // setData below is a LifeRedPocketListResponse.
                resp = new RestFulResponse<LifeRedPocketInfo>();
                // Fills the status and error fields from the body, and must run before the status
                // check, which reads what it sets.
                resp.parseErrorResp(jsonRzt);
                // Any status other than 200 hands back resp with error fields only and no data, so
                // callers should test the status before reading getData.
                if (resp.getHttpStaus() != HttpStatus.SC_OK) {
                    return resp;
                }
                // Paging fields are copied only when present; org.json's isNull is true for both a
                // missing key and a JSON null, so absent fields keep the model's defaults.
                LifeRedPocketListResponse dataRzt = new LifeRedPocketListResponse();
                if(!jsonRzt.isNull("pageIndex")){
                    dataRzt.setPageIndex(jsonRzt.getInt("pageIndex"));
                }
                if(!jsonRzt.isNull("pageSize")){
                    dataRzt.setPageSize(jsonRzt.getInt("pageSize"));
                }
                if(!jsonRzt.isNull("totalRecords")){
                    dataRzt.setTotalRecords(jsonRzt.getInt("totalRecords"));
                }
                
                // With no "records" key the list is never set, whereas an empty array sets an
                // empty list.
                if(!jsonRzt.isNull("records")){
                    JSONArray jsonArray = jsonRzt.getJSONArray("records");
                    ArrayList<LifeRedPocketInfo> infoList = new ArrayList<LifeRedPocketInfo>();
                    // One LifeRedPocketInfo per array element in server order; a three-element
                    // array gives a three-item list.
                    for(int i=0;i<jsonArray.length();i++){
                        LifeRedPocketInfo info = new LifeRedPocketInfo();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(!jsonObject.isNull("availableBonusAmount")){
                            info.setAvailableBonusAmount(jsonObject.getDouble("availableBonusAmount"));
                        }
                        if(!jsonObject.isNull("bonusAmount")){
                            info.setBonusAmount(jsonObject.getDouble("bonusAmount"));
                        }
                        if(!jsonObject.isNull("bonusType")){
                            info.setBonusType(jsonObject.getInt("bonusType"));
                        }
                        if(!jsonObject.isNull("expiredTime")){
                            info.setExpiredTime(jsonObject.getString("expiredTime"));
                        }
                        // The JSON key is "isReaded" while the setter is setReaded, so a rename on
                        // either side must keep this pairing.
                        if(!jsonObject.isNull("isReaded")){
                            info.setReaded(jsonObject.getBoolean("isReaded"));
                        }
                        if(!jsonObject.isNull("lastModifyTime")){
                            info.setLastModifyTime(jsonObject.getString("lastModifyTime"));
                        }
                        if(!jsonObject.isNull("lastUsedBonusAmount")){
                            info.setLastUsedBonusAmount(jsonObject.getDouble("lastUsedBonusAmount"));
                        }
                        if(!jsonObject.isNull("lastUsedTime")){
                            info.setLastUsedTime(jsonObject.getString("lastUsedTime"));
                        }
                        if(!jsonObject.isNull("merchantsAlias")){
                            info.setMerchantsAlias(jsonObject.getString("merchantsAlias"));
                        }
                        if(!jsonObject.isNull("merchantsBgColor")){
                            info.setMerchantsBgColor(jsonObject.getString("merchantsBgColor"));
                        }
                        // Numeric fields go through getInt or getDouble; org.json also converts
                        // numeric strings such as "42", and a non-numeric string throws.
                        if(!jsonObject.isNull("merchantsId")){
                            info.setMerchantsId(jsonObject.getInt("merchantsId"));
                        }
                        if(!jsonObject.isNull("merchantsLogo")){
                            info.setMerchantsLogo(jsonObject.getString("merchantsLogo"));
                        }
                        if(!jsonObject.isNull("merchantsName")){
                            info.setMerchantsName(jsonObject.getString("merchantsName"));
                        }
                        if(!jsonObject.isNull("recordId")){
                            info.setRecordId(jsonObject.getInt("recordId"));
                        }
                        if(!jsonObject.isNull("status")){
                            info.setStatus(jsonObject.getInt("status"));
                        }
                        if(!jsonObject.isNull("usedBonusAmount")){
                            info.setUsedBonusAmount(jsonObject.getDouble("usedBonusAmount"));
                        }
                        if(!jsonObject.isNull("userId")){
                            info.setUserId(jsonObject.getInt("userId"));
                        }
                        infoList.add(info);
                    }
                    dataRzt.setList(infoList);
                }
                // Set even when "records" was missing, so a 200 reply always carries a
                // LifeRedPocketListResponse, possibly holding only paging fields.
                resp.setData(dataRzt);
            } catch (JSONException e) {
                // Returns null, the same result as a missing body, so callers cannot tell a parse
                // failure from no reply.
                e.printStackTrace();
                return null;
            }
        }
        return resp;
    }
    
    /**
     * <p>获取订单详情</p>
     * 
     * @param userId 用户ID
     * @param token 当前会话token
     * @param orderId 业务订单号
     * 
     * @return Response
     * 
     */
    public static RestFulResponse getOrderDetail(String userId,String token,String orderId){
        // Same contract as the list calls: null means no body or a JSONException, and a non-200
        // status returns error fields without data.
        RestFulResponse resp = null;
        
        List<NameValuePair> apiParams = new ArrayList<NameValuePair>();
        apiParams.add(new BasicNameValuePair("userId", userId));
        apiParams.add(new BasicNameValuePair("token", token));
        
        StringBuffer urlBuffer = new StringBuffer(ApiUrls.payHost);
        // The order id becomes a path segment, e.g. orderId "A1001" gives payHost +
        // "/user/order/A1001?"; it is appended exactly as given.
        urlBuffer.append("/user/order/").append(orderId).append("?");
        
        String getStrRzt = HttpHelper.get(urlBuffer.toString(), apiParams);
        if (getStrRzt != null) {
            try {
                JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
                resp = new RestFulResponse<RpPaySubmitInfo>();
                
                // Status and data come from the same body string, which is parsed twice: once here
                // as a JSONObject and once below by Gson.
                resp.parseErrorResp(jsonRzt);
                if (resp.getHttpStaus() != HttpStatus.SC_OK) {
                    return resp;
                }
                
                // 订单信息
                Gson gson = new Gson();
                // Gson maps the whole top-level body onto RpPaySubmitInfo by field name; keys with
                // no matching field are ignored and missing ones leave defaults.
                RpPaySubmitInfo info = gson.fromJson(getStrRzt, RpPaySubmitInfo.class);
                resp.setData(info);
                               
            } catch (JSONException e) {
                e.printStackTrace();
                // This path clears resp and falls through to the final return rather than
                // returning at once; the outcome, null, is the same.
                resp = null;
            }
        }
        
        return resp;
    }
    
    /**
     * <p>获取支付订单列表</p>
     *
     * @param userId 用户id
     * @param token 当前会话token
     * @param pageSize 需要获取记录条数
     * @param pageIndex 当前页索引数
     * @return RestFulResponse
     */
 public static RestFulResponse getPayOrderList(String userId , String token , String pageSize,String pageIndex){
        
        // No resp is kept outside the try; each branch of this method returns directly.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("token", token));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        
        // 生成URL
        StringBuffer buffer = new StringBuffer(ApiUrls.payHost);
        buffer.append("/user/v2/orders?");
        
        String getStrRzt = HttpHelper.get(buffer.toString(), params);
        // Early exit for no body, so everything below runs with a string to parse.
        if (getStrRzt == null) {
            return null;
        }

        try {
            JSONObject jsonObj = NBSJSONObjectInstrumentation.init(getStrRzt);
            
            RestFulResponse resp = new RestFulResponse<LifePayOrderListResponse>();
            resp.parseErrorResp(jsonObj);
            
            // A non-200 status skips parsing but still reaches the same return, giving a response
            // with error fields and no data.
            if (resp.getHttpStaus() == HttpStatus.SC_OK) {
                LifePayOrderListResponse data = new LifePayOrderListResponse();
                if(!jsonObj.isNull("pageIndex")){
                    data.setPageIndex(jsonObj.getInt("pageIndex"));
                }
                if(!jsonObj.isNull("pageSize")){
                    data.setPageSize(jsonObj.getInt("pageSize"));
                }
                if(!jsonObj.isNull("totalRecords")){
                    data.setTotalRecords(jsonObj.getInt("totalRecords"));
                }
                
                // Besides paging, this reply carries summary fields; the keys "rpAssetAmout" and
                // "unrepaymentAmount" are matched exactly as written, as are the setter names.
                if(!jsonObj.isNull("rpAssetAmout")){
                    data.setRpAssetAmout(jsonObj.getDouble("rpAssetAmout"));
                }
                if(!jsonObj.isNull("rpButtonTitle")){
                    data.setRpButtonTitle(jsonObj.getString("rpButtonTitle"));
                }
                if(!jsonObj.isNull("unrepaymentAmount")){
                    data.setUnrepaymentAmount(jsonObj.getDouble("unrepaymentAmount"));
                }
                
                
                // Records go through Gson one element at a time rather than field by field, so
                // RpPayRecordInfo's field names decide which keys are read.
                if(!jsonObj.isNull("records")){
                    JSONArray arr = jsonObj.getJSONArray("records");
                    
                    Gson gson = new Gson();
                    ArrayList<RpPayRecordInfo> infoList = new ArrayList<RpPayRecordInfo>();
                    for(int i=0;i<arr.length();i++){
                        JSONObject jsonReader = arr.getJSONObject(i);
                        // jsonReader comes from getJSONObject, which throws instead of returning
                        // null, so the instanceof test holds and the helper's toString supplies
                        // the element's JSON text to Gson.
                        RpPayRecordInfo info = gson.fromJson(!(jsonReader instanceof JSONObject) ? jsonReader.toString() : NBSJSONObjectInstrumentation.toString((JSONObject)jsonReader), RpPayRecordInfo.class);
                        infoList.add(info);
                    }
                    data.setList(infoList);
                }
                
                resp.setData(data);
            }
            
            // Returned whether or not the status was 200.
            return resp;
        } catch (JSONException e) {
            e.printStackTrace();
            
            // A JSONException anywhere, including a record element that is not an object, yields
            // null rather than a partial list.
            return null;
        }
    }
    
    /**
     * <p>获取用户通讯录好友列表</p>
     *
     * @param userId 用户ID
     * @param token 用户session token
     * @param pageNo 页码
     * @return CmdResponse
     */
public static CmdResponse getContactFriendList(String userId , String token , int pageNo){
    	
        // Command-style call; resp stays null when no body arrives or parsing throws.
        CmdResponse resp = null;

        // 创建POST参数
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // 设置业务参数并生成JSON
        Map<String, String> reqParams = new HashMap<String, String>();
        // Fixed request values: 10 contacts per page and order "1"; only the page number varies,
        // e.g. pageNo 3 is sent as the string "3".
        reqParams.put("pageSize", "10");
        reqParams.put("pageNo", String.valueOf(pageNo));
        reqParams.put("order", "1");
        
        // 请求的命令
        String cmd = "B000402";
        // 命令版本号
        String cmdVersion = "1.0.0";
        // 生成JSON
        String jsonStr = CmdJsonBuilder.buildRequest(userId, token, cmd, cmdVersion, reqParams);
        // The whole command, built from identity, command code, version and the map above, travels
        // in this one "data" parameter.
        params.add(new BasicNameValuePair("data", jsonStr));
        // Goes to the command endpoint through getWithParams, unlike the REST calls, which use
        // payHost paths.
        String getStrRzt = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (getStrRzt != null) {
            try {
                JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);

                resp = new CmdResponse<ContactData>();
                // 解析公共字段
                resp.parseComm(jsonRzt);
                // 错误码不为0，代表接口调用失败
                if (!"0".equals(resp.getCode())) {
                	// A code other than "0" returns the response with only the common fields set
                	// and no ContactData.
                	return resp;
                }

                // 返回参数
                ContactData data = new ContactData();
                // If "result" is absent, data is still set but empty: no list and no total count.
                if (!jsonRzt.isNull("result")) {
                    JSONArray arr = jsonRzt.getJSONArray("result");
                    // An empty array leaves the list unset rather than setting an empty list;
                    // getJSONArray throws rather than returning null, so the length test is what
                    // decides.
                    if(arr!=null && arr.length()>0){
                    	List<ContactFriendInfo> infoList = new ArrayList<ContactFriendInfo>();
                        JSONObject jsonObj = null;
                        for(int i=0;i<arr.length();i++){
                        	jsonObj = arr.getJSONObject(i);
                            ContactFriendInfo info = new ContactFriendInfo();
                        	
                        	if(!jsonObj.isNull("name")){
                        		info.setName(jsonObj.getString("name"));
                            }
                        	if(!jsonObj.isNull("phone")){
                        		info.setPhone(jsonObj.getString("phone"));
                            }
                        	if(!jsonObj.isNull("rp")){
                        		info.setRp(jsonObj.getDouble("rp"));
                            }
                        	if(!jsonObj.isNull("headPic")){
                        		info.setHeadPic(jsonObj.getString("headPic"));
                            }
                        	if(!jsonObj.isNull("id")){
                        		info.setId(jsonObj.getString("id"));
                            }
                        	if(!jsonObj.isNull("rank")){
                        		// Server key "rank" is stored through setOrder, and
                        		// "rpExpertShare" below goes to setInviteUrl, so key and setter
                        		// names differ and both must be searched.
                        		info.setOrder(jsonObj.getInt("rank"));
                            }
                        	if(!jsonObj.isNull("creditLimit")){
                        		info.setCreditLimit(jsonObj.getDouble("creditLimit"));
                            }
                        	if(!jsonObj.isNull("rpExpertShare")){
                        		info.setInviteUrl(jsonObj.getString("rpExpertShare"));
                            }
                        	
                        	// The optional nested "tag" object becomes a TagInfo; its keys are
                        	// lower case ("tagtype", "headurl", "tagname"), unlike the camel-case
                        	// keys above.
                        	if(!jsonObj.isNull("tag")){
                        		TagInfo tagInfo = new TagInfo();
                        		JSONObject jsonObject = jsonObj.getJSONObject("tag");
                        		if(!jsonObject.isNull("id")){
                        			tagInfo.setId(jsonObject.getString("id"));
                                }
                                if(!jsonObject.isNull("tagtype")){
                                	tagInfo.setType(jsonObject.getInt("tagtype"));
                                    }
                                if(!jsonObject.isNull("count")){
                                	tagInfo.setCount(jsonObject.getInt("count"));
                                    }
                                if(!jsonObject.isNull("headurl")){
                                	tagInfo.setHeadUrl(jsonObject.getString("headurl"));
                                    }
                                if(!jsonObject.isNull("tagname")){
                                	tagInfo.setName(jsonObject.getString("tagname"));
                                    }
                                
                                info.setTagInfo(tagInfo);
                            }
                        	 
                        	infoList.add(info);
                        	
                        }
                        
                        data.setList(infoList);
                    }
                    
                    // The total "count" sits beside "result" at the top level, not inside each
                    // entry, and is read only when "result" exists.
                    if(!jsonRzt.isNull("count")){
                    	data.setTotalCount(jsonRzt.getInt("count"));
                    }
                }               
                
                // Set whenever the code is "0", even if "result" was missing.
                resp.setData(data);
            } catch (JSONException e) {
                e.printStackTrace();
                resp = null;
            }
        }
        
        return resp;
    }
    	 
/**
 * <p>获取提升rp列表</p>
 *
 * @param userId 用户ID
 * @param token 用户session
 * @return CmdResponse
 */
public static CmdResponse getImproveInfo(String userId,String token){
        
        CmdResponse resp = null;
        
        // 创建POST参数
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        
        // 请求的命令
        String cmd = "B000403";
        // 命令版本号
        String cmdVersion = "1.0.0";
        // 生成JSON
        String jsonStr = CmdJsonBuilder.buildRequest(userId, token, cmd, cmdVersion, "");
        
        params.add(new BasicNameValuePair("data", jsonStr));
        
        // Same command endpoint as the contact list, with command "B000403" and no business map.
        String getStrRzt = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (getStrRzt != null) {
            try {
                JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
                
                resp = new CmdResponse<ImproveInfo>();
                // 解析公共字段
                resp.parseComm(jsonRzt);
                
                // 返回参数
                if (!jsonRzt.isNull("result")) {
                    // The code is not tested here: whenever "result" exists it is parsed, so a
                    // non-"0" code that still carries a result yields data.
                    JSONArray arr = jsonRzt.getJSONArray("result");
                    Gson gson = new Gson();
                    // ImprovePreItemListType supplies the list Type that Gson builds the elements
                    // from; the raw List below holds whatever element type that Type names.
                    Type listType = new ImprovePreItemListType().getType();
                    String listJson = !(arr instanceof JSONArray) ? arr.toString() : NBSJSONArrayInstrumentation.toString((JSONArray)arr);
                    List costList = gson.fromJson(listJson, listType);
                    
                    ImproveInfo data = new ImproveInfo();
                    // The Gson-built list is handed straight to setItemList, and data is set only
                    // when "result" was present.
                    data.setItemList(costList);
                    
                    resp.setData(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                resp = null;
            }
        }
        
        return resp;
    }

/**
 * <p>根据商家收款码查询商家</p>
 *
 * @param userId 用户ID
 * @param token 用户session
 * @param acceptPaymentCode 商家收款码
 * @return RestFulResponse
 */
public static RestFulResponse getMerchantsByCode(String userId, String token, String acceptPaymentCode){
    // REST lookup of one merchant by its payment code; null on no body or a JSONException, error
    // fields only on a non-200 status.
    RestFulResponse resp = null;
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("userId", userId));
    params.add(new BasicNameValuePair("token", token));
    params.add(new BasicNameValuePair("acceptPaymentCode", acceptPaymentCode));
    
    // 拼接URL
    StringBuffer url = new StringBuffer(ApiUrls.payHost).append("/user/merchantsbycode?");
    
    String getStrRzt = HttpHelper.get(url.toString(), params);
    if (getStrRzt != null) {
        try {
            
            JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
            
            resp = new RestFulResponse<LifeMerchantsInfo>();
            resp.parseErrorResp(jsonRzt);
            if (resp.getHttpStaus() != HttpStatus.SC_OK) {
                return resp;
            }
            // The merchant fields sit at the top level of the body, not under a wrapper, so each
            // is read straight from jsonRzt.
            LifeMerchantsInfo dataRzt = new LifeMerchantsInfo();
            if(!jsonRzt.isNull("acceptPaymentCode")){
                dataRzt.setAcceptPaymentCode(jsonRzt.getString("acceptPaymentCode"));
            }
            if(!jsonRzt.isNull("contactMobile")){
                dataRzt.setContactMobile(jsonRzt.getString("contactMobile"));
            }
            if(!jsonRzt.isNull("contactName")){
                dataRzt.setContactName(jsonRzt.getString("contactName"));
            }
            if(!jsonRzt.isNull("createTime")){
                dataRzt.setCreateTime(jsonRzt.getString("createTime"));
            }
            if(!jsonRzt.isNull("defaultBgColor")){
                dataRzt.setDefaultBgColor(jsonRzt.getString("defaultBgColor"));
            }
            if(!jsonRzt.isNull("freezedReason")){
                dataRzt.setFreezedReason(jsonRzt.getString("freezedReason"));
            }
            if(!jsonRzt.isNull("isFreezed")){
                // "isFreezed" and "isGuarantee" map to setFreezed and setGuarantee; a missing key
                // leaves the model's default.
                dataRzt.setFreezed(jsonRzt.getBoolean("isFreezed"));
            }
            if(!jsonRzt.isNull("isGuarantee")){
                dataRzt.setGuarantee(jsonRzt.getBoolean("isGuarantee"));
            }
            if(!jsonRzt.isNull("lastModifyTime")){
                dataRzt.setLastModifyTime(jsonRzt.getString("lastModifyTime"));
            }
            if(!jsonRzt.isNull("locationInfo")){
                dataRzt.setLocationInfo(jsonRzt.getString("locationInfo"));
            }
            if(!jsonRzt.isNull("merchantsAddr")){
                dataRzt.setMerchantsAddr(jsonRzt.getString("merchantsAddr"));
            }
            if(!jsonRzt.isNull("merchantsAlias")){
                dataRzt.setMerchantsAlias(jsonRzt.getString("merchantsAlias"));
            }
            if(!jsonRzt.isNull("merchantsId")){
                // merchantsId is read as a long here, while the red-packet records read their
                // merchantsId with getInt.
                dataRzt.setMerchantsId(jsonRzt.getLong("merchantsId"));
            }
            if(!jsonRzt.isNull("merchantsLogo")){
                dataRzt.setMerchantsLogo(jsonRzt.getString("merchantsLogo"));
            }
            if(!jsonRzt.isNull("merchantsName")){
                dataRzt.setMerchantsName(jsonRzt.getString("merchantsName"));
            }
            if(!jsonRzt.isNull("merchantsTel")){
                dataRzt.setMerchantsTel(jsonRzt.getString("merchantsTel"));
            }
            if(!jsonRzt.isNull("merchantsType")){
                dataRzt.setMerchantsType(jsonRzt.getInt("merchantsType"));
            }
            if(!jsonRzt.isNull("status")){
                dataRzt.setStatus(jsonRzt.getInt("status"));
            }
            // Set on every 200 reply, even if none of the keys were present.
            resp.setData(dataRzt);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    return resp;
}

/**
 * <p>提交支付订单</p>
 *
 * @param userId 用户ID
 * @param token 用户session
 * @param acceptPaymentCode 商家收款码
 * @param longitude 经度
 * @param latitude 纬度
 * @param province 省份
 * @param city 城市
 * @param addr 地址
 * @param orderAmount 订单金额
 * @return RestFulResponse
 */
public static RestFulResponse submitPayOrder(String userId,String token , String acceptPaymentCode,String longitude,String latitude,String province,String city,String addr,String orderAmount){
        
        // The five location parts become the JSON text of the "locationInfo" parameter; a HashMap
        // keeps no insertion order, so key order in that text is not fixed.
        Map<String, String> addrParams = new HashMap<String, String>();
        addrParams.put("longitude", longitude);
        addrParams.put("latitude", latitude);
        addrParams.put("province", province);
        addrParams.put("city", city);
        addrParams.put("addr", addr);
        JSONObject addrObj = new JSONObject(addrParams);
        
        RestFulResponse resp = null;
        // The session singleton supplies only the device key; userId and token still come from the
        // parameters.
        UserSession userSession = UserSession.getInstance();
        
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("token", token));
        params.add(new BasicNameValuePair("acceptPaymentCode", acceptPaymentCode));
        // addrObj was just constructed, so the helper's toString branch runs, giving text like
        // {"city":"…","addr":"…"} in whatever order the map yields.
        params.add(new BasicNameValuePair("locationInfo", !(addrObj instanceof JSONObject) ? addrObj.toString() : NBSJSONObjectInstrumentation.toString((JSONObject)addrObj)));
        params.add(new BasicNameValuePair("orderAmount", orderAmount));
        // The "v" parameter is always "1" for this submit.
        params.add(new BasicNameValuePair("v", "1"));
        // device_key is read from the session's mobile value at call time, so the current session
        // state shapes the request.
        params.add(new BasicNameValuePair("device_key", userSession.getMobile()));
        
        // 拼接URL
        StringBuffer url = new StringBuffer(ApiUrls.payHost).append("/order/usersubmit");
        
        // The same params list is passed to both buildUrl and postJsonBody, so each parameter is
        // handed to both helpers; this URL has no trailing '?'.
        String fullUrl = HttpHelper.buildUrl(url.toString(), params);
        String getStrRzt = HttpHelper.postJsonBody(fullUrl, params);
        if (getStrRzt != null) {
            try {
                JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
                
                resp = new RestFulResponse<RpPaySubmitInfo>();
                
                
                resp.parseErrorResp(jsonRzt);
                if (resp.getHttpStaus() != HttpStatus.SC_OK) {
                    return resp;
                }
                
                Gson gson = new Gson();
                // As in getOrderDetail, the whole body maps onto RpPaySubmitInfo once the status
                // is 200.
                RpPaySubmitInfo data = gson.fromJson(getStrRzt, RpPaySubmitInfo.class);
                resp.setData(data);
                
            } catch (JSONException e) {
                e.printStackTrace();
                resp = null;
            }
        }
        
        return resp;
}

/**
 * <p>用户付款码</p>
 *
 * @param userId 用户ID
 * @param token 用户会话token
 * @return RestFulResponse
 */
public static RestFulResponse getPayCode(String userId,String token){
    // REST call whose result carries no data on any path; only what parseErrorResp reads reaches
    // the caller.
    RestFulResponse resp = null;
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("userId", userId));
    params.add(new BasicNameValuePair("token", token));
    
    // 拼接URL
    StringBuffer url = new StringBuffer(ApiUrls.payHost).append("/user/paycode");
    
    // Sent with post, not get, and the URL has no trailing '?'.
    String getStrRzt = HttpHelper.post(url.toString(), params);
    if (getStrRzt != null) {
        try {
            JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
            
            resp = new RestFulResponse<>();
            resp.parseErrorResp(jsonRzt);
            // The early return and the fall-through below give the same object; the branch only
            // marks the failure case.
            if (resp.getHttpStaus() != HttpStatus.SC_OK) {
                return resp;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    return resp;
}

/**
 *<p>按指定类型解析命令 B000406 的返回数据</p>
 *
 *<return> CmdResponse</return>
 */
public static <T> CmdResponse<T> getCmdData(Class<T> tt){
    
        // Generic command call for "B000406": the caller's class decides what type the "result"
        // object is read into.
        CmdResponse<T> resp = null;
        
        // Identity comes from the session, not from parameters; with no UserInfo both stay as
        // initialised and the request is still sent.
        String userId = "";
        String token = "";
      UserSession userSession = UserSession.getInstance();
      UserInfo userInfo = userSession.getUserInfo();
      if (userInfo != null) {
          userId = userInfo.getUserId();
          token = userInfo.getToken();
      }
      
        // 创建POST参数
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        
        // 请求的命令
        String cmd = "B000406";
        // 命令版本号
        String cmdVersion = "1.0.0";
        // 生成JSON
        String jsonStr = CmdJsonBuilder.buildRequest(userId, token, cmd, cmdVersion, "");
        
        params.add(new BasicNameValuePair("data", jsonStr));
        
        // Same command endpoint and "data" parameter as the other command calls.
        String getStrRzt = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (getStrRzt != null) {
            try {
                JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
                
                // The code read by parseComm is not tested, so data is parsed whenever "result"
                // exists.
                resp = new CmdResponse<T>();
                // 解析公共字段
                resp.parseComm(jsonRzt);
                
                // 返回参数
                if (!jsonRzt.isNull("result")) {
                    // "result" must be an object here; an array or other value makes getJSONObject
                    // throw, and the method returns null.
                    JSONObject jsonObject = jsonRzt.getJSONObject("result");
                    Gson gson = new Gson();
                    // With tt null the result is skipped and the response carries only the common
                    // fields.
                    if(tt!=null){
                        // Gson builds an instance of tt from the result text, e.g.
                        // getCmdData(Foo.class) yields CmdResponse<Foo> holding a Foo read from
                        // "result".
                        T tRzt = gson.fromJson(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString((JSONObject)jsonObject), tt);
                        resp.setData(tRzt);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                resp = null;
            }
        }
        
        return resp;
    }


 /**
  * <p>获取红包列表</p>
  *
  * @param userId 用户ID
  * @param token 用户session
  * @param pageSize 获取记录数
  * @param pageIndex 当前页索引数
  * @param merchantsId 商家ID，-1 表示不按商家筛选
  */
 public static RestFulResponse getBonusDetailList(String userId , String token , String pageSize,String pageIndex,long merchantsId){
         // Same shape and null/error contract as getRedPocketList, with an optional merchant
         // filter.
         RestFulResponse resp = null;
         List<NameValuePair> params = new ArrayList<NameValuePair>();
         params.add(new BasicNameValuePair("userId", userId));
         params.add(new BasicNameValuePair("token", token));
         params.add(new BasicNameValuePair("pageSize", pageSize));
         params.add(new BasicNameValuePair("pageIndex", pageIndex));
         
         // -1 is the sentinel for no filter: merchantsId 25 adds merchantsId="25", while -1 sends
         // only identity and paging.
         if(merchantsId!=-1){
             String merchants = String.valueOf(merchantsId);
             params.add(new BasicNameValuePair("merchantsId", merchants));
         }
        
         // 拼接URL
         StringBuffer url = new StringBuffer(ApiUrls.payHost).append("/user/userbonusdetail?");
        
         // A different path from getRedPocketList but the same reply shape, parsed into the same
         // LifeRedPocketListResponse.
         String getStrRzt = HttpHelper.get(url.toString(), params);
         if (getStrRzt != null) {
             try {
                 JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
                
                 resp = new RestFulResponse<LifeRedPocketInfo>();
                 resp.parseErrorResp(jsonRzt);
                 if (resp.getHttpStaus() != HttpStatus.SC_OK) {
                     return resp;
                 }
                 LifeRedPocketListResponse dataRzt = new LifeRedPocketListResponse();
                 if(!jsonRzt.isNull("pageIndex")){
                     dataRzt.setPageIndex(jsonRzt.getInt("pageIndex"));
                 }
                 if(!jsonRzt.isNull("pageSize")){
                     dataRzt.setPageSize(jsonRzt.getInt("pageSize"));
                 }
                 if(!jsonRzt.isNull("totalRecords")){
                     dataRzt.setTotalRecords(jsonRzt.getInt("totalRecords"));
                 }
                
                 if(!jsonRzt.isNull("records")){
                     JSONArray jsonArray = jsonRzt.getJSONArray("records");
                     ArrayList<LifeRedPocketInfo> infoList = new ArrayList<LifeRedPocketInfo>();
                     for(int i=0;i<jsonArray.length();i++){
                         LifeRedPocketInfo info = new LifeRedPocketInfo();
                         JSONObject jsonObject = jsonArray.getJSONObject(i);
                         if(!jsonObject.isNull("availableBonusAmount")){
                             info.setAvailableBonusAmount(jsonObject.getDouble("availableBonusAmount"));
                         }
                         if(!jsonObject.isNull("bonusAmount")){
                             info.setBonusAmount(jsonObject.getDouble("bonusAmount"));
                         }
                         if(!jsonObject.isNull("bonusType")){
                             info.setBonusType(jsonObject.getInt("bonusType"));
                         }
                         if(!jsonObject.isNull("expiredTime")){
                             info.setExpiredTime(jsonObject.getString("expiredTime"));
                         }
                         if(!jsonObject.isNull("isReaded")){
                             info.setReaded(jsonObject.getBoolean("isReaded"));
                         }
                         if(!jsonObject.isNull("lastModifyTime")){
                             info.setLastModifyTime(jsonObject.getString("lastModifyTime"));
                         }
                         if(!jsonObject.isNull("lastUsedBonusAmount")){
                             info.setLastUsedBonusAmount(jsonObject.getDouble("lastUsedBonusAmount"));
                         }
                         if(!jsonObject.isNull("lastUsedTime")){
                             info.setLastUsedTime(jsonObject.getString("lastUsedTime"));
                         }
                         if(!jsonObject.isNull("merchantsAlias")){
                             info.setMerchantsAlias(jsonObject.getString("merchantsAlias"));
                         }
                         if(!jsonObject.isNull("merchantsBgColor")){
                             info.setMerchantsBgColor(jsonObject.getString("merchantsBgColor"));
                         }
                         if(!jsonObject.isNull("merchantsId")){
                             info.setMerchantsId(jsonObject.getInt("merchantsId"));
                         }
                         if(!jsonObject.isNull("merchantsLogo")){
                             info.setMerchantsLogo(jsonObject.getString("merchantsLogo"));
                         }
                         if(!jsonObject.isNull("merchantsName")){
                             info.setMerchantsName(jsonObject.getString("merchantsName"));
                         }
                         if(!jsonObject.isNull("recordId")){
                             info.setRecordId(jsonObject.getInt("recordId"));
                         }
                         if(!jsonObject.isNull("status")){
                             info.setStatus(jsonObject.getInt("status"));
                         }
                         if(!jsonObject.isNull("usedBonusAmount")){
                             info.setUsedBonusAmount(jsonObject.getDouble("usedBonusAmount"));
                         }
                         if(!jsonObject.isNull("userId")){
                             info.setUserId(jsonObject.getInt("userId"));
                         }
                         // Beyond getRedPocketList's fields, detail records also read
                         // bonusBalance, createTime and createTimeDesc; a change to the shared
                         // fields must be made in both methods.
                         if(!jsonObject.isNull("bonusBalance")){
                             info.setBonusBalance(jsonObject.getDouble("bonusBalance"));
                         }
                         if(!jsonObject.isNull("createTime")){
                             info.setCreateTime(jsonObject.getString("createTime"));
                         }
                         if(!jsonObject.isNull("createTimeDesc")){
                             info.setCreateTimeDesc(jsonObject.getString("createTimeDesc"));
                         }
                         infoList.add(info);
                     }
                     dataRzt.setList(infoList);
                 }
                 resp.setData(dataRzt);
             } catch (JSONException e) {
                 e.printStackTrace();
                 return null;
             }
         }
         return resp;
     }
  /**
   * <p>获取生活首页数据</p>
   *
   * @param userId 用户ID
   * @param token 用户session
   */
  public static CmdResponse getLifeHomePage(String userId,String token){
	  // Command "B000420"; null on no body or a JSONException.
	  CmdResponse resp = null;
      // 创建POST参数
      List<NameValuePair> params = new ArrayList<NameValuePair>();
      // 请求的命令
      String cmd = "B000420";
      // 命令版本号
      String cmdVersion = "1.0.0";
      // 生成JSON
      String jsonStr = CmdJsonBuilder.buildRequest(userId, token, cmd, cmdVersion, "");
      params.add(new BasicNameValuePair("data", jsonStr));
      String getStrRzt = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
      if (getStrRzt != null) {
          try {
              JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
              
              resp = new CmdResponse<LifeHomePageInfo>();
              // 解析公共字段
              resp.parseComm(jsonRzt);
              // 错误码为0时才解析数据
              if ("0".equals(resp.getCode())) {
                  // 解析result节点
                  if (!jsonRzt.isNull("result")) {
                      // Parsing sits inside the "0" check: any other code, or a missing "result",
                      // returns the response with common fields and no data.
                      JSONObject jsonObj = jsonRzt.getJSONObject("result");
                      // 构造返回对象
                      LifeHomePageInfo info = new LifeHomePageInfo();
                      // 基础数据
                      if (!jsonObj.isNull("base")) {
                          // "base", "social" and "financial" share one shape, a double percent and
                          // an int rp, each read into its own LifeRpInfo; e.g.
                          // {"percent":0.35,"rp":120} gives percent 0.35 and rp 120.
                          LifeRpInfo rpInfo = new LifeRpInfo();
                          JSONObject jsonRpObj = jsonObj.getJSONObject("base");
                          if(!jsonRpObj.isNull("percent")){
                              rpInfo.setPercent(jsonRpObj.getDouble("percent"));
                          }
                          if(!jsonRpObj.isNull("rp")){
                              rpInfo.setRp(jsonRpObj.getInt("rp"));
                          }
                          
                          info.setBaseLifeRpInfo(rpInfo);
                      }
                      // "num" is read as a long, while the overall "rp" and "rank" below are ints.
                      if (!jsonObj.isNull("num")) {
                          info.setNum(jsonObj.getLong("num"));
                      }
                      // 社会关系数据
                      if (!jsonObj.isNull("social")) {
                          LifeRpInfo rpInfo = new LifeRpInfo();
                          JSONObject jsonRpObj = jsonObj.getJSONObject("social");
                          if(!jsonRpObj.isNull("percent")){
                              rpInfo.setPercent(jsonRpObj.getDouble("percent"));
                          }
                          if(!jsonRpObj.isNull("rp")){
                              rpInfo.setRp(jsonRpObj.getInt("rp"));
                          }
                          info.setSocialLifeRpInfo(rpInfo);
                      }
                      // 金融数据
                      if (!jsonObj.isNull("financial")) {
                          LifeRpInfo rpInfo = new LifeRpInfo();
                          JSONObject jsonRpObj = jsonObj.getJSONObject("financial");
                          if(!jsonRpObj.isNull("percent")){
                              rpInfo.setPercent(jsonRpObj.getDouble("percent"));
                          }
                          if(!jsonRpObj.isNull("rp")){
                              rpInfo.setRp(jsonRpObj.getInt("rp"));
                          }
                          
                          info.setFinancialLifeRpInfo(rpInfo);
                      }
                      
                      if (!jsonObj.isNull("rp")) {
                          info.setRp(jsonObj.getInt("rp"));
                      }
                      if (!jsonObj.isNull("rank")) {
                          info.setRank(jsonObj.getInt("rank"));
                      }
                      // Each privilege entry is read field by field in array order; an element
                      // that is not an object throws and the whole call returns null.
                      if(!jsonObj.isNull("privileges")){
                          JSONArray privilegesArr = jsonObj.getJSONArray("privileges");
                          ArrayList<LifePrivilegesInfo> privileList = new ArrayList<LifePrivilegesInfo>();
                          for(int i=0;i<privilegesArr.length();i++){
                              JSONObject jsonObject = privilegesArr.getJSONObject(i);
                              LifePrivilegesInfo privilegesInfo = new LifePrivilegesInfo();
                              if(!jsonObject.isNull("icon")){
                                  privilegesInfo.setIcon(jsonObject.getString("icon"));
                              }
                              if(!jsonObject.isNull("title")){
                                  privilegesInfo.setTitle(jsonObject.getString("title"));
                              }
                              if(!jsonObject.isNull("subTitle")){
                                  privilegesInfo.setSubTitle(jsonObject.getString("subTitle"));
                              }
                              if(!jsonObject.isNull("content")){
                                  privilegesInfo.setContent(jsonObject.getString("content"));
                              }
                              if(!jsonObject.isNull("redpoint")){
                                  privilegesInfo.setRedpoint(jsonObject.getInt("redpoint"));
                              }
                              if(!jsonObject.isNull("key")){
                                  privilegesInfo.setKey(jsonObject.getString("key"));
                              }
                              if(!jsonObject.isNull("targetUrl")){
                                  privilegesInfo.setTargetUrl(jsonObject.getString("targetUrl"));
                              }
                              if(!jsonObject.isNull("state")){
                                  privilegesInfo.setState(jsonObject.getInt("state"));
                              }
                              if(!jsonObject.isNull("special")){
                                  privilegesInfo.setSpecial(jsonObject.getInt("special"));
                              }
                              privileList.add(privilegesInfo);
                          }
                          info.setLifePrivilegesList(privileList);
                      }
                      // Set only when "result" existed under a "0" code; the sections and
                      // privileges inside are each optional.
                      resp.setData(info);
                  }
              }
          } catch (JSONException e) {
              e.printStackTrace();
              resp = null;
          }
      }
      
      return resp;
  }
  
  /**
   * <p>取消订单</p>
   *
   * @param userId 用户ID
   * @param token 用户session
   * @param orderId 订单号
   * 
   */
  public static RestFulResponse cancelOrder(String userId,String token,String orderId){
	  // REST cancel call whose response never carries data; null on no body or a JSONException.
	  RestFulResponse resp = null;
      List<NameValuePair> params = new ArrayList<NameValuePair>();
      params.add(new BasicNameValuePair("userId", userId));
      params.add(new BasicNameValuePair("token", token));
      params.add(new BasicNameValuePair("orderId", orderId));
      
      // 拼接URL
      StringBuffer url = new StringBuffer(ApiUrls.payHost).append("/order/v2.0/ordercancel?");
      
      // Sent with postJson while the URL still ends in '?', unlike the other POST calls.
      String getStrRzt = HttpHelper.postJson(url.toString(), params);
      if (getStrRzt != null) {
          try {
              JSONObject jsonRzt = NBSJSONObjectInstrumentation.init(getStrRzt);
              
              // No data is ever set, so the type argument has no effect and callers read only
              // status and error fields.
              resp = new RestFulResponse<LifeMerchantsInfo>();
              resp.parseErrorResp(jsonRzt);
              // The early return and the final return give the same object; nothing remains to
              // parse after the status.
              if (resp.getHttpStaus() != HttpStatus.SC_OK) {
                  return resp;
              }
          } catch (JSONException e) {
              e.printStackTrace();
              resp = null;
          }
      }
      return resp;
  }

}
