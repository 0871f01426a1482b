/*
 * Wraps server commands for fixed-term investing, bound cards, withdrawal tips, fund records and
 * promotions as static calls. Each call returns a CmdResponse only after its HTTP request has come
 * back. Every method builds a body (a JSONObject, a String map or an empty string) and passes it
 * to CmdJsonBuilder.buildRequest with the user id, the session id, a command code and the version
 * "1.0.0". The result is sent as the single "data" parameter through HttpHelper.getWithParams to
 * ApiUrls.rpXv3Url. CmdResponse.parseComm reads the common reply fields first, and most methods
 * fill the typed payload only when the code is "0". A null reply, or any JSONException while
 * parsing, makes the method return null, so callers must null-check before reading the code.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.ChongziQuxianRecordInfo;
import com.alnevio.fund.data.model.invest.ExpertimatalFundInfo;
import com.alnevio.fund.data.model.invest.InvestBindCardInfo;
import com.alnevio.fund.data.model.invest.InvestBindCardInfo.BindCardInfo;
import com.alnevio.fund.data.model.invest.InvestCreateOrderInfo;
import com.alnevio.fund.data.model.invest.InvestEarnInfo;
import com.alnevio.fund.data.model.invest.InvestFlowInfo;
import com.alnevio.fund.data.model.invest.InvestInterestInfo;
import com.alnevio.fund.data.model.invest.InvestPreInfo;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo.ExpertButton;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo.StepsInfo;
import com.alnevio.fund.data.model.invest.InvestSuccessInfo;
import com.alnevio.fund.data.model.invest.LoanDetailContractInfo;
import com.alnevio.fund.data.model.invest.LoanDetailInfo;
import com.alnevio.fund.data.model.invest.NewRecord;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.data.model.invest.QuxianTipInfo;
import com.alnevio.fund.data.model.invest.QuxianTipInfo.AdditionEntity;
import com.alnevio.fund.data.model.invest.RecordInfo;
import com.alnevio.fund.data.model.invest.ShareInfo;
import com.alnevio.fund.data.model.loan.DayEarnInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Md5Util;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:定期理财业务接口
 */
public final class InvestApi
{
    /**
     * 获取理财收益数据
     * 
     * @param userId
     * @param sessionId
     * @param last_earn_day
     * @param page_size
     * @return
     */
    public static CmdResponse getInvestEarn(final String userId, final String sessionId, final String last_earn_day, final String page_size)
    {
        // Fetches one page of daily earnings plus running totals. last_earn_day and page_size are
        // sent as the caller's strings, unchanged, so the caller decides how the page cursor is
        // formatted.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject object = new JSONObject();
        // A JSONException from put is only printed. The request is still built and sent with
        // whatever fields were added before the failure; the same holds for every body-building
        // block in this class.
        try
        {
            object.put("last_earn_day", last_earn_day);
            object.put("page_size", page_size);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        // Uses the JSONObject overload of buildRequest. The body fields travel inside the single
        // "data" string, not as separate query parameters.
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000030", "1.0.0", object);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        // A null reply skips all parsing, so the method returns null rather than a response object
        // with an error code.
        if (json != null)
        {
            try
            {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                gson.fromJson(json, InvestInterestInfo.class);
                // Turns the reply text into a JSONObject. A malformed reply throws JSONException
                // here, and the catch below leaves the result null.
                JSONObject rootObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestEarnInfo> cmd = new CmdResponse<InvestEarnInfo>();
                cmd.parseComm(rootObject);
                // On a non-zero code, the response carries only the common fields from parseComm
                // and no InvestEarnInfo.
                if ("0".equals(cmd.getCode()))
                {
                    InvestEarnInfo investEarnInfo = new InvestEarnInfo();
                    // The daily list sits at the top level under "DayEarns", beside "result"
                    // rather than inside it. Each element becomes one DayEarnInfo.
                    if (!rootObject.isNull("DayEarns"))
                    {
                        JSONArray joArr = rootObject.getJSONArray("DayEarns");
                        ArrayList<DayEarnInfo> investEarnList = new ArrayList<DayEarnInfo>();
                        for (int i = 0, len = joArr.length(); i < len; i++)
                        {
                            JSONObject object1 = joArr.getJSONObject(i);
                            DayEarnInfo dayEarnInfo = new DayEarnInfo();

                            // Each key is copied only when present and non-null, so missing keys
                            // leave the DayEarnInfo defaults. getInt and getDouble accept JSON
                            // numbers or numeric strings, such as "3.5". Any other value throws
                            // and turns the whole call into null.
                            if (!object1.isNull("state"))
                            {
                                dayEarnInfo.setState(object1.getInt("state"));
                            }
                            // pot_amount maps to setPotamount. Likewise earn_day maps to
                            // setEarnday, pot_earn to setPotearn, rpb_amount to setRpbamount,
                            // rpb_earn to setRpbearn and seven_fees to setSevenfees: the
                            // underscores are dropped from the setter names.
                            if (!object1.isNull("pot_amount"))
                            {
                                dayEarnInfo.setPotamount(object1.getDouble("pot_amount"));
                            }

                            if (!object1.isNull("earn_day"))
                            {
                                dayEarnInfo.setEarnday(object1.getString("earn_day"));
                            }

                            if (!object1.isNull("pot_earn"))
                            {
                                dayEarnInfo.setPotearn(object1.getDouble("pot_earn"));
                            }
                            if (!object1.isNull("rpb_amount"))
                            {
                                dayEarnInfo.setRpbamount(object1.getDouble("rpb_amount"));
                            }
                            if (!object1.isNull("rpb_seven_fees"))
                            {
                                dayEarnInfo.setRpbsevenfees(object1.getDouble("rpb_seven_fees"));
                            }
                            if (!object1.isNull("rpb_seven_fees"))
                            {
                                dayEarnInfo.setRpbsevenfees(object1.getDouble("rpb_seven_fees"));
                            }
                            if (!object1.isNull("rpb_earn"))
                            {
                                dayEarnInfo.setRpbearn(object1.getDouble("rpb_earn"));
                            }
                            if (!object1.isNull("seven_fees"))
                            {
                                dayEarnInfo.setSevenfees(object1.getDouble("seven_fees"));
                            }
                            investEarnList.add(dayEarnInfo);
                            investEarnInfo.setDayList(investEarnList);
                        }
                    }

                    // The totals (earnpot, earnrpb, earntotal) come from the "result" object,
                    // separate from the per-day list. Either part may be absent without affecting
                    // the other.
                    if (!rootObject.isNull("result"))
                    {
                        JSONObject jObject = rootObject.getJSONObject("result");
                        if (!jObject.isNull("earnpot"))
                        {
                            investEarnInfo.setEarnpot(jObject.getDouble("earnpot"));
                        }
                        if (!jObject.isNull("earnrpb"))
                        {
                            investEarnInfo.setEarnrpb(jObject.getDouble("earnrpb"));
                        }

                        if (!jObject.isNull("earntotal"))
                        {
                            investEarnInfo.setEarntotal(jObject.getDouble("earntotal"));
                        }
                    }
                    // The payload is attached whenever the code is "0", even if both DayEarns and
                    // result were missing. In that case callers get an InvestEarnInfo holding only
                    // defaults.
                    cmd.setData(investEarnInfo);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 
     * 获取处理进展步骤
     */
    public static CmdResponse getRecstStep(final String userId, final String sessionId, final String amount, final String digest, final int way, final String sinaCard)
    {
        // Requests the progress steps for an amount and card, and parses the state, current step,
        // step list and an optional button from the reply. The request body carries a timestamp
        // and a sign derived from the user id and amount.
        CmdResponse cmdResponse = null;
        Map<String, String> urlParams = new HashMap<String, String>();
        // The digest does not go into the JSON body. It goes into a separate string map under
        // "ensign", which the map-and-body overload of buildRequest places alongside the body.
        urlParams.put("ensign", digest);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonTo = new JSONObject();
        // timeInterval is the current time in milliseconds, as decimal text. The same string is
        // sent in the body and fed into the sign, so both must come from this one value or the two
        // will not agree.
        String timeInterval = System.currentTimeMillis() + "";
        // The sign is two Md5Util digests joined with no separator: first md5 over timeInterval +
        // userId + amount, then md5 over timeInterval alone. With timeInterval T, userId "u1" and
        // amount "100", the first hash covers T followed by "u1100". Sending "100.00" instead
        // would hash different text and so give a different sign.
        String sign = Md5Util.md5(timeInterval + userId + amount) + Md5Util.md5(timeInterval);
        try
        {
            jsonTo.put("amount", amount);
            // way is put as a JSON number, while amount, timeInterval and cardId go in as strings.
            jsonTo.put("way", way);
            jsonTo.put("timeInterval", timeInterval);
            jsonTo.put("cardId", sinaCard);
            jsonTo.put("sign", sign);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000151", "1.0.0", urlParams, jsonTo);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jobject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestRecstStepInfo> cmd = new CmdResponse<InvestRecstStepInfo>();
                cmd.parseComm(jobject);

                // Unlike most methods here, the code is not checked. The result is parsed and
                // attached whenever it is present, so data can be set on a non-zero code.
                if (!jobject.isNull("result"))
                {
                    JSONObject jobject2 = jobject.getJSONObject("result");

                    InvestRecstStepInfo info = new InvestRecstStepInfo();

                    // state is an int and cur_step is read as text. Both are optional and keep
                    // their defaults when absent.
                    if (!jobject2.isNull("state"))
                    {
                        info.setState(jobject2.getInt("state"));
                    }
                    if (!jobject2.isNull("cur_step"))
                    {
                        info.setCurStep(jobject2.getString("cur_step"));
                    }

                    if (!jobject2.isNull("steps"))
                    {
                        JSONArray jsonArr = jobject2.getJSONArray("steps");
                        List<StepsInfo> infoList = new ArrayList<StepsInfo>();
                        StepsInfo stepsInfo = null;
                        // Every step element must carry step, title and tip. They are read with
                        // getString and no null check, so one missing key throws and the whole
                        // method returns null. StepsInfo is an inner class, so each instance is
                        // created through the enclosing info object.
                        for (int j = 0, len = jsonArr.length(); j < len; j++)
                        {
                            stepsInfo = info.new StepsInfo();
                            JSONObject jsonObject = jsonArr.getJSONObject(j);
                            stepsInfo.setStep(jsonObject.getString("step"));
                            stepsInfo.setTitle(jsonObject.getString("title"));
                            stepsInfo.setTip(jsonObject.getString("tip"));
                            infoList.add(stepsInfo);
                        }
                        info.setStepsInfoList(infoList);
                    }

                    // The button object is attached whenever expertButton is present, even if none
                    // of its three keys are. showButton must be a JSON boolean or the text
                    // "true"/"false", or getBoolean throws.
                    if (!jobject2.isNull("expertButton"))
                    {
                        ExpertButton button = info.new ExpertButton();
                        JSONObject jo = jobject2.getJSONObject("expertButton");
                        if (!jo.isNull("showButton"))
                        {
                            button.setShowButton(jo.getBoolean("showButton"));
                        }
                        if (!jo.isNull("buttonTest"))
                        {
                            // The JSON key is read as "buttonTest", matching the setter name; the
                            // key string and the setter name change together.
                            button.setButtonTest(jo.getString("buttonTest"));
                        }

                        if (!jo.isNull("url"))
                        {
                            button.setUrl(jo.getString("url"));
                        }
                        info.setExpertButton(button);
                    }

                    cmd.setData(info);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 
     * 获取是否绑卡等信息
     */
    public static CmdResponse getBindCardInfo(final String userId, final String sessionId)
    {
        // Sends no body at all: the empty string overload of buildRequest carries only the user,
        // session and command.
        CmdResponse cmdResponse = null;

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B001010", "1.0.0", "");
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jobject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestBindCardInfo> cmd = new CmdResponse<InvestBindCardInfo>();
                cmd.parseComm(jobject);
                // The payload is built only for code "0" with a non-null "result". Otherwise the
                // response holds just the common fields.
                if ("0".equals(cmd.getCode()))
                {
                    if (!jobject.isNull("result"))
                    {
                        JSONObject jobject2 = jobject.getJSONObject("result");

                        InvestBindCardInfo cardInfo = new InvestBindCardInfo();
                        if (!jobject2.isNull("has_trade_pwd"))
                        {
                            // has_trade_pwd becomes true only for the int 1. For example, 0 or 2
                            // give false. An absent key leaves the field at its default.
                            cardInfo.setHasTradePwd(jobject2.getInt("has_trade_pwd") == 1 ? true : false);
                        }

                        // EcoCard and SinaCard share the same key set. Each is parsed into its own
                        // BindCardInfo, so either card may be present or absent independently.
                        if (!jobject2.isNull("EcoCard"))
                        {
                            BindCardInfo bindInfo = cardInfo.new BindCardInfo();
                            JSONObject cardObject = jobject2.getJSONObject("EcoCard");
                            // bind is kept as the raw int, with no mapping to a boolean, unlike
                            // has_trade_pwd above.
                            if (!cardObject.isNull("bind"))
                            {
                                bindInfo.setBind(cardObject.getInt("bind"));
                            }

                            if (!cardObject.isNull("realname"))
                            {
                                // realname, identity, card_no and mobile arrive encrypted and go
                                // through AppUtils.rsaDecrypt before storing. bank_code,
                                // bank_name, card_type, provice and city are stored as received.
                                // Any change to the decrypted set must be made in both card
                                // blocks.
                                bindInfo.setRealname(AppUtils.rsaDecrypt(cardObject.getString("realname")));
                            }
                            if (!cardObject.isNull("identity"))
                            {
                                bindInfo.setIdentity(AppUtils.rsaDecrypt(cardObject.getString("identity")));
                            }
                            if (!cardObject.isNull("bank_code"))
                            {
                                bindInfo.setBankcode(cardObject.getString("bank_code"));
                            }
                            if (!cardObject.isNull("bank_name"))
                            {
                                bindInfo.setBankName(cardObject.getString("bank_name"));
                            }
                            if (!cardObject.isNull("card_no"))
                            {
                                bindInfo.setCardno(AppUtils.rsaDecrypt(cardObject.getString("card_no")));
                            }
                            if (!cardObject.isNull("card_type"))
                            {
                                bindInfo.setCardtype(cardObject.getString("card_type"));
                            }
                            if (!cardObject.isNull("mobile"))
                            {
                                bindInfo.setMobile(AppUtils.rsaDecrypt(cardObject.getString("mobile")));
                            }
                            // The key is read as "provice", the same spelling as the setter. The
                            // string here and the server field must match exactly, or the value
                            // silently stays unset.
                            if (!cardObject.isNull("provice"))
                            {
                                bindInfo.setProvice(cardObject.getString("provice"));
                            }
                            if (!cardObject.isNull("city"))
                            {
                                bindInfo.setCity(cardObject.getString("city"));
                            }
                            cardInfo.setEcoCardInfo(bindInfo);
                        }

                        // Mirrors the EcoCard block, key for key and including decryption. The
                        // result is stored through setSinaCardInfo instead.
                        if (!jobject2.isNull("SinaCard"))
                        {
                            JSONObject cardObject = jobject2.getJSONObject("SinaCard");
                            BindCardInfo bindInfo = cardInfo.new BindCardInfo();

                            if (!cardObject.isNull("bind"))
                            {
                                bindInfo.setBind(cardObject.getInt("bind"));
                            }

                            if (!cardObject.isNull("realname"))
                            {
                                bindInfo.setRealname(AppUtils.rsaDecrypt(cardObject.getString("realname")));
                            }

                            if (!cardObject.isNull("identity"))
                            {
                                bindInfo.setIdentity(AppUtils.rsaDecrypt(cardObject.getString("identity")));
                            }
                            if (!cardObject.isNull("bank_code"))
                            {
                                bindInfo.setBankcode(cardObject.getString("bank_code"));
                            }
                            if (!cardObject.isNull("bank_name"))
                            {
                                bindInfo.setBankName(cardObject.getString("bank_name"));
                            }
                            if (!cardObject.isNull("card_no"))
                            {
                                bindInfo.setCardno(AppUtils.rsaDecrypt(cardObject.getString("card_no")));
                            }
                            if (!cardObject.isNull("card_type"))
                            {
                                bindInfo.setCardtype(cardObject.getString("card_type"));
                            }
                            if (!cardObject.isNull("mobile"))
                            {
                                bindInfo.setMobile(AppUtils.rsaDecrypt(cardObject.getString("mobile")));
                            }
                            if (!cardObject.isNull("provice"))
                            {
                                bindInfo.setProvice(cardObject.getString("provice"));
                            }
                            if (!cardObject.isNull("city"))
                            {
                                bindInfo.setCity(cardObject.getString("city"));
                            }
                            cardInfo.setSinaCardInfo(bindInfo);
                        }
                        cmd.setData(cardInfo);
                    }
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 
     * 定期流水
     */
    public static CmdResponse getInvestFlow(final String userId, final String sessionId, final String type, final String pageNo, final String pageSize)
    {
        // Fetches one page of the fixed-term money flow. The paging keys here are camelCase
        // "pageNo" and "pageSize", while getChongziQuxianRecords sends "page_no" and "page_size"
        // for its command. Copying a body between methods must keep each command's own keys.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonBody = new JSONObject();
        try
        {
            jsonBody.put("type", type);
            jsonBody.put("pageNo", pageNo);
            jsonBody.put("pageSize", pageSize);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000450", "1.0.0", jsonBody);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestFlowInfo> cmd = new CmdResponse<InvestFlowInfo>();
                cmd.parseComm(jsonObject);
                if ("0".equals(cmd.getCode()))
                {
                    InvestFlowInfo flowInfo = new InvestFlowInfo();

                    // Here "result" is an array of records, not an object. When it is missing, an
                    // empty InvestFlowInfo with no list is still attached for code "0".
                    if (!jsonObject.isNull("result"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        ArrayList<RecordInfo> flowList = new ArrayList<RecordInfo>();
                        for (int i = 0, len = jsonArray.length(); i < len; i++)
                        {
                            JSONObject object = jsonArray.getJSONObject(i);
                            RecordInfo recordInfo = new RecordInfo();
                            // trans_txt maps to setTrasnsTxt and trans_time to setTrasnsTime.
                            // amount and balance are doubles, and state is an int.
                            if (!object.isNull("trans_txt"))
                            {
                                recordInfo.setTrasnsTxt(object.getString("trans_txt"));
                            }
                            if (!object.isNull("amount"))
                            {
                                recordInfo.setAmount(object.getDouble("amount"));
                            }
                            if (!object.isNull("trans_time"))
                            {
                                recordInfo.setTrasnsTime(object.getString("trans_time"));
                            }
                            if (!object.isNull("balance"))
                            {
                                recordInfo.setBalance(object.getDouble("balance"));
                            }
                            if (!object.isNull("state"))
                            {
                                recordInfo.setState(object.getInt("state"));
                            }
                            if (!object.isNull("subtext"))
                            {
                                recordInfo.setSubtext(object.getString("subtext"));
                            }
                            flowList.add(recordInfo);
                        }
                        flowInfo.setList(flowList);
                    }
                    cmd.setData(flowInfo);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 
     * 定期理财详单
     * */
    public static CmdResponse getLoanDetail(final String userId, final String sessionId, final String autoid)
    {
        // Fetches one investment's detail and its contract list. The id goes in as a string map
        // entry "autoId" through the map overload of buildRequest, not in a JSON body.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("autoId", autoid);
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000042", "1.0.0", urlParams);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<LoanDetailInfo> cmd = new CmdResponse<LoanDetailInfo>();
                cmd.parseComm(jsonObject);

                if ("0".equals(cmd.getCode()))
                {
                    if (!jsonObject.isNull("result"))
                    {
                        JSONObject object = jsonObject.getJSONObject("result");
                        LoanDetailInfo loanInfo = new LoanDetailInfo();

                        if (!object.isNull("amount"))
                        {
                            // amount is read with getString, so a numeric JSON value is stored as
                            // its text form rather than as a number.
                            loanInfo.setLoanAmount(object.getString("amount"));
                        }

                        if (!object.isNull("orderno"))
                        {
                            loanInfo.setLoanID(object.getString("orderno"));
                        }

                        // The rate is not read from the reply. Every detail gets the fixed text
                        // "7.1%", whatever the server sends.
                        loanInfo.setLoanRate("7.1%");

                        if (!object.isNull("divideno"))
                        {
                            // divideno gets "个月" appended for display, so "12" becomes "12个月".
                            // Callers reading it back as a number must strip that suffix.
                            loanInfo.setDivideNo(object.getString("divideno") + "个月");
                        }

                        if (!object.isNull("day"))
                        {
                            loanInfo.setDay(object.getString("day"));
                        }
                        if (!object.isNull("type"))
                        {
                            loanInfo.setMethod(object.getString("type"));
                        }
                        if (!object.isNull("contractno"))
                        {
                            loanInfo.setContractNo(object.getString("contractno"));
                        }

                        if (!object.isNull("guaranty"))
                        {
                            loanInfo.setGuaranty(object.getString("guaranty"));
                        }

                        // Each element of "list" becomes a LoanDetailContractInfo. A missing key
                        // leaves that field unset.
                        if (!object.isNull("list"))
                        {
                            JSONArray jsonArray = object.getJSONArray("list");

                            List<LoanDetailContractInfo> contractList = new ArrayList<LoanDetailContractInfo>();
                            for (int i = 0, len = jsonArray.length(); i < len; i++)
                            {
                                JSONObject object2 = jsonArray.getJSONObject(i);
                                LoanDetailContractInfo contractInfo = new LoanDetailContractInfo();

                                if (!object2.isNull("amount"))
                                {
                                    contractInfo.setAmount(object2.getString("amount"));
                                }
                                if (!object2.isNull("contractno"))
                                {
                                    contractInfo.setContractNo(object2.getString("contractno"));
                                }
                                if (!object2.isNull("autoid"))
                                {
                                    // autoid is a long here, while the request side passes the id
                                    // as a string. getLong accepts numbers or numeric strings and
                                    // throws on anything else, which makes the call return null.
                                    contractInfo.setAutoId(object2.getLong("autoid"));
                                }
                                contractList.add(contractInfo);
                            }

                            loanInfo.setContractInfoList(contractList);
                        }
                        cmd.setData(loanInfo);
                    }

                }

                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return cmdResponse;
    }

    /**
     * 
     * 获取取现提示
     */
    public static CmdResponse getQuxianTip(final String userId, final String sessionId, final String bankcode, final String cardId)
    {
        // Fetches withdrawal limits and tips for one card. bankcode and cardId both go into the
        // JSON body.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject object = new JSONObject();
        try
        {
            object.put("bankcode", bankcode);
            object.put("cardId", cardId);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000070", "1.0.0", object);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<QuxianTipInfo> cmd = new CmdResponse<QuxianTipInfo>();
                cmd.parseComm(jsonObject);
                // The payload needs both code "0" and a non-null "result"; failing either leaves
                // data unset.
                if ("0".equals(cmd.getCode()) && !jsonObject.isNull("result"))
                {
                    JSONObject object2 = jsonObject.getJSONObject("result");
                    QuxianTipInfo info = new QuxianTipInfo();
                    if (!object2.isNull("time_tip"))
                    {
                        info.setTimeTip(object2.getString("time_tip"));
                    }
                    if (!object2.isNull("tips"))
                    {
                        // Each element of "tips" is taken with getString, producing a plain list
                        // of tip texts in server order.
                        JSONArray jsonArray = object2.getJSONArray("tips");
                        List<String> tipList = new ArrayList<String>();
                        for (int i = 0, len = jsonArray.length(); i < len; i++)
                        {
                            tipList.add(jsonArray.getString(i));
                        }
                        info.setTipList(tipList);
                    }

                    if (!object2.isNull("day_limit"))
                    {
                        info.setDayLimit(object2.getString("day_limit"));
                    }
                    if (!object2.isNull("limit_tip"))
                    {
                        info.setLimitTip(object2.getString("limit_tip"));
                    }
                    if (!object2.isNull("trade_limit"))
                    {
                        // trade_limit and withdraw_min are doubles, while t0_month_remain and
                        // t1_day_remain are ints. A non-numeric value for any of them throws and
                        // turns the whole call into null.
                        info.setTradeLimit(object2.getDouble("trade_limit"));
                    }
                    if (!object2.isNull("t0_month_remain"))
                    {
                        info.setT0MonthRemain(object2.getInt("t0_month_remain"));
                    }
                    if (!object2.isNull("t1_day_remain"))
                    {
                        info.setT1DayRemain(object2.getInt("t1_day_remain"));
                    }
                    if (!object2.isNull("withdraw_min"))
                    {
                        info.setWithdrawMin(object2.getDouble("withdraw_min"));
                    }
                    if (!object2.isNull("rich_time_tip"))
                    {
                        info.setRichTimeTip(object2.getString("rich_time_tip"));
                    }

                    if (!object2.isNull("addition"))
                    {
                        // addition is read as text and handed to
                        // AdditionEntity.additionEntityFromData, which builds the entity stored on
                        // the info.
                        info.setAddition(AdditionEntity.additionEntityFromData(object2.getString("addition")));
                    }

                    // The input and T0 maintenance and balance-limit fields are stored as raw
                    // strings and ints. The is_* flags are not turned into booleans here.
                    if (!object2.isNull("input_t1"))
                    {
                        info.setInput_t1(object2.getString("input_t1"));
                    }
                    if (!object2.isNull("input_t0"))
                    {
                        info.setInput_t0(object2.getString("input_t0"));
                    }
                    if (!object2.isNull("is_t0_maintain"))
                    {
                        info.setIs_t0_maintain(object2.getInt("is_t0_maintain"));
                    }
                    if (!object2.isNull("t0_maintain_tip"))
                    {
                        info.setT0_maintain_tip(object2.getString("t0_maintain_tip"));
                    }
                    if (!object2.isNull("is_balance_limit_t0"))
                    {
                        info.setIs_balance_limit_t0(object2.getInt("is_balance_limit_t0"));
                    }
                    if (!object2.isNull("is_show_balance_tip_t0"))
                    {
                        info.setIs_show_balance_tip_t0(object2.getInt("is_show_balance_tip_t0"));
                    }
                    if (!object2.isNull("tip_balance_limit_t0"))
                    {
                        info.setTip_balance_limit_t0(object2.getString("tip_balance_limit_t0"));
                    }
                    cmd.setData(info);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 
     * 创建定期交易订单
     */
    public static CmdResponse createInvestOrder(final String userId, final String sessionId, final String autoid,
            final String type, final String now)
    {
        // Creates an order for an investment id and type. The body is a string map: "autoId" and
        // "type" are always sent, and "now" only when StringUtils.isEmpty reports it non-empty. So
        // an empty now means the key is left out entirely rather than sent blank.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        HashMap<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("autoId", autoid);
        reqMap.put("type", type);
        if (!StringUtils.isEmpty(now))
        {
            reqMap.put("now", now);
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000068", "1.0.0", reqMap);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestCreateOrderInfo> cmd = new CmdResponse<InvestCreateOrderInfo>();
                cmd.parseComm(jsonObject);
                // On success, result carries ticket and order_no. confirmInvestOrder sends fields
                // with those same names, order_no and ticket, together with an SMS code.
                if ("0".equals(cmd.getCode()) && !jsonObject.isNull("result"))
                {
                    InvestCreateOrderInfo info = new InvestCreateOrderInfo();
                    JSONObject object = jsonObject.getJSONObject("result");
                    if (!object.isNull("ticket"))
                    {
                        info.setTicket(object.getString("ticket"));
                    }
                    if (!object.isNull("order_no"))
                    {
                        info.setOrderNo(object.getString("order_no"));
                    }
                    cmd.setData(info);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 确认定期交易订单
     */
    public static CmdResponse confirmInvestOrder(final String userId, final String sessionId, final String orderno,
            final String ticket, final String smscode)
    {
        // Confirms an order by sending order_no, ticket and sms_code. Only the common fields are
        // parsed and data is never set, even on code "0", so callers judge the outcome from the
        // code alone.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("order_no", orderno);
            jsonObject.put("ticket", ticket);
            jsonObject.put("sms_code", smscode);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000069", "1.0.0", jsonObject);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject object = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestCreateOrderInfo> cmd = new CmdResponse<InvestCreateOrderInfo>();
                cmd.parseComm(object);
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 获取订单的第三方通道
     * 
     * @param userId
     * @param sessionId
     * @param orderid
     * @return
     */
    public static CmdResponse getThirdWay(final String userId, final String sessionId, final String orderid)
    {
        // Fetches an int channel value for one order, sent in the body as "order_id".
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("order_id", orderid);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000071", "1.0.0", jsonObject);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject object = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<Integer> cmd = new CmdResponse<Integer>();
                cmd.parseComm(object);
                if ("0".equals(cmd.getCode()) && !object.isNull("result"))
                {
                    // thirdWay starts at 0. A code "0" reply whose result lacks third_way
                    // therefore yields data 0, which looks the same as an explicit 0 from the
                    // server.
                    int thirdWay = 0;
                    JSONObject jo = object.getJSONObject("result");
                    if (!jo.isNull("third_way"))
                    {
                        thirdWay = jo.getInt("third_way");
                    }
                    // The int is autoboxed into the Integer payload. When result is missing, data
                    // stays unset and callers see no value at all.
                    cmd.setData(thirdWay);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 获得充值取现记录
     */
    public static CmdResponse getChongziQuxianRecords(final String userId, final String sessionId, final String type,
            final String pageNo, final String pageSize)
    {
        // Fetches one page of top-up and withdrawal records. type, page_no and page_size are sent
        // as the caller's strings.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject object = new JSONObject();
        try
        {
            object.put("type", type);
            object.put("page_no", pageNo);
            object.put("page_size", pageSize);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000073", "1.0.0", object);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject object2 = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<List<ChongziQuxianRecordInfo>> cmd = new CmdResponse<List<ChongziQuxianRecordInfo>>();
                cmd.parseComm(object2);
                if ("0".equals(cmd.getCode()) && !object2.isNull("result"))
                {
                    JSONObject jo = object2.getJSONObject("result");
                    // The records sit under result.items. If items is missing, data stays unset
                    // even on code "0".
                    if (!jo.isNull("items"))
                    {
                        JSONArray jsonArr = jo.getJSONArray("items");
                        List<ChongziQuxianRecordInfo> infoList = new ArrayList<ChongziQuxianRecordInfo>();
                        for (int i = 0, len = jsonArr.length(); i < len; i++)
                        {
                            JSONObject jObject = jsonArr.getJSONObject(i);
                            ChongziQuxianRecordInfo recordInfo = new ChongziQuxianRecordInfo();
                            if (!jObject.isNull("title"))
                            {
                                recordInfo.setTitle(jObject.getString("title"));
                            }
                            if (!jObject.isNull("auto_id"))
                            {
                                recordInfo.setAutoId(jObject.getLong("auto_id"));
                            }
                            // status text goes into setTrasnsTxt and status_code into setType. So
                            // a record's type holds the status code, not the type sent in the
                            // request.
                            if (!jObject.isNull("status"))
                            {
                                recordInfo.setTrasnsTxt(jObject.getString("status"));
                            }

                            if (!jObject.isNull("status_code"))
                            {
                                recordInfo.setType(jObject.getInt("status_code"));
                            }

                            if (!jObject.isNull("amount"))
                            {
                                recordInfo.setAmount(jObject.getDouble("amount"));
                            }
                            // time maps to setTrasnsTime and reason is copied as text. auto_id
                            // above is read as a long.
                            if (!jObject.isNull("time"))
                            {
                                recordInfo.setTrasnsTime(jObject.getString("time"));
                            }
                            if (!jObject.isNull("reason"))
                            {
                                recordInfo.setReason(jObject.getString("reason"));
                            }
                            infoList.add(recordInfo);
                        }
                        cmd.setData(infoList);
                    }
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 获得新记录状态
     */
    public static CmdResponse getNewRecord(final String userId, final String sessionId, final int type, final long timing)
    {
        // Checks whether new records exist. type and timing go into the body as JSON numbers, not
        // strings.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject object = new JSONObject();
        try
        {
            object.put("type", type);
            object.put("timing", timing);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000074", "1.0.0", object);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<NewRecord> cmd = new CmdResponse<NewRecord>();
                cmd.parseComm(jsonObject);
                if ("0".equals(cmd.getCode()) && !jsonObject.isNull("result"))
                {
                    JSONObject object2 = jsonObject.getJSONObject("result");
                    NewRecord newRecord = new NewRecord();
                    // status is the only payload field read from result; absent leaves the
                    // default.
                    if (!object2.isNull("status"))
                    {
                        newRecord.setStatus(object2.getInt("status"));
                    }
                    // The stored timing comes from cmd.getTime(), the value parseComm read from
                    // the reply's common fields, not the timing argument that was sent.
                    newRecord.setTiming(cmd.getTime());

                    cmd.setData(newRecord);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return cmdResponse;
    }

    /**
     * 获得投资成功页面信息
     */
    public static CmdResponse getInvestSuccessInfo(final String userId, final String sessionId)
    {
        // Sends no body and reads two optional strings, tip and banner, from the result.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000078", "1.0.0", "");
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject object = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestSuccessInfo> cmd = new CmdResponse<InvestSuccessInfo>();
                cmd.parseComm(object);
                if ("0".equals(cmd.getCode()) && !object.isNull("result"))
                {
                    JSONObject object2 = object.getJSONObject("result");
                    InvestSuccessInfo info = new InvestSuccessInfo();

                    if (!object2.isNull("tip"))
                    {
                        info.setTip(object2.getString("tip"));
                    }

                    if (!object2.isNull("banner"))
                    {
                        info.setBanner(object2.getString("banner"));
                    }

                    // The info is attached for code "0" with a result object even when both keys
                    // are absent, giving empty fields.
                    cmd.setData(info);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 获得是否完成步骤
     */
    public static CmdResponse getInvestPreInfo(final String userId, final String sessionId)
    {
        // Sends no body and reads five optional step flags.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000079", "1.0.0", "");
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject object = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<InvestPreInfo> cmd = new CmdResponse<InvestPreInfo>();
                cmd.parseComm(object);
                if ("0".equals(cmd.getCode()) && !object.isNull("result"))
                {
                    JSONObject object2 = object.getJSONObject("result");
                    InvestPreInfo info = new InvestPreInfo();

                    // Each flag goes through getBoolean, which accepts a JSON boolean or the text
                    // "true"/"false". Any other value, such as 1, throws and makes the call return
                    // null. Absent flags keep their defaults.
                    if (!object2.isNull("sinacardstep"))
                    {
                        info.setSinacardstep(object2.getBoolean("sinacardstep"));
                    }

                    if (!object2.isNull("ecocardstep"))
                    {
                        info.setEcocardstep(object2.getBoolean("ecocardstep"));
                    }

                    if (!object2.isNull("paypwdstep"))
                    {
                        info.setPaypwdstep(object2.getBoolean("paypwdstep"));
                    }

                    if (!object2.isNull("realname"))
                    {
                        info.setRealname(object2.getBoolean("realname"));
                    }

                    if (!object2.isNull("withdrawstep"))
                    {
                        info.setWithdrawstep(object2.getBoolean("withdrawstep"));
                    }

                    cmd.setData(info);
                }
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return cmdResponse;
    }

    /**
     * 获得分享的信息
     */
    public static CmdResponse getShareInfo(final String userId, final String sessionId)
    {
        // Reads title, content and url for sharing from the result object, each optional.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000090", "1.0.0", "");
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                // A parse failure here is caught without printing anything, and the method still
                // returns null.
                JSONObject rootObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<ShareInfo> cmd = new CmdResponse<ShareInfo>();
                cmd.parseComm(rootObject);
                if ("0".equals(cmd.getCode()) && !rootObject.isNull("result"))
                {
                    JSONObject object = rootObject.getJSONObject("result");
                    ShareInfo info = new ShareInfo();
                    if (!object.isNull("title"))
                    {
                        info.setTitle(object.getString("title"));
                    }
                    if (!object.isNull("content"))
                    {
                        info.setContent(object.getString("content"));
                    }
                    if (!object.isNull("url"))
                    {
                        info.setUrl(object.getString("url"));
                    }
                    cmd.setData(info);
                }

                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
            }
        }
        return cmdResponse;
    }

    /**
     * 获得体验金信息
     */
    public static CmdResponse getExperimentalFund(final String userId, final String sessionId, final String type,
            final String mobile)
    {
        // mobile goes into a separate string map and type into the JSON body. Both are passed to
        // the map-and-body overload of buildRequest, as getRecstStep does with its digest.
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("mobile", mobile);
        JSONObject object = new JSONObject();
        try
        {
            object.put("type", type);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000091", "1.0.0",
                headerMap, object);
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject rootObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<ExpertimatalFundInfo> cmd = new CmdResponse<ExpertimatalFundInfo>();
                cmd.parseComm(rootObject);
                if ("0".equals(cmd.getCode()) && !rootObject.isNull("result"))
                {
                    JSONObject jsonObject = rootObject.getJSONObject("result");
                    ExpertimatalFundInfo fundInfo = new ExpertimatalFundInfo();

                    // The three amounts are read as doubles and each is optional. A non-numeric
                    // value throws, and the caller then gets null instead of a partial fund info.
                    if (!jsonObject.isNull("availableExperimentalFund"))
                    {
                        fundInfo.setAvailableExperimentalFund(jsonObject.getDouble("availableExperimentalFund"));
                    }

                    if (!jsonObject.isNull("experimentalFund"))
                    {
                        fundInfo.setExperimentalFund(jsonObject.getDouble("experimentalFund"));
                    }

                    if (!jsonObject.isNull("experimentalFundDayEarn"))
                    {
                        fundInfo.setExperimentalFundDayEarn(jsonObject.getDouble("experimentalFundDayEarn"));
                    }
                    cmd.setData(fundInfo);
                }

                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return cmdResponse;
    }

    /**
     * 获得新手专区活动
     */
    public static CmdResponse getNewbieEvents(final String userId, final String sessionId)
    {
        // Sends no body and reads an array of events directly under "result".
        CmdResponse cmdResponse = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String data = CmdJsonBuilder.buildRequest(userId, sessionId, "B000305", "1.0.0", "");
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (json != null)
        {
            try
            {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<List<NewbieEventInfo>> cmd = new CmdResponse<List<NewbieEventInfo>>();
                cmd.parseComm(jsonObject);
                if ("0".equals(cmd.getCode()) && !jsonObject.isNull("result"))
                {
                    // An empty array yields an empty list, which differs from the unset data a
                    // non-zero code or missing result leaves.
                    List<NewbieEventInfo> list = new ArrayList<NewbieEventInfo>();
                    JSONArray jsonArr = jsonObject.getJSONArray("result");
                    for (int i = 0, len = jsonArr.length(); i < len; i++)
                    {
                        JSONObject object = jsonArr.getJSONObject(i);
                        NewbieEventInfo info = new NewbieEventInfo();
                        // These keys are capitalized (Title, PicUrl, EntryUrl, State, AutoId),
                        // unlike the snake_case keys elsewhere. State and AutoId are kept as
                        // strings.
                        if (!object.isNull("Title"))
                        {
                            info.setTitle(object.getString("Title"));
                        }

                        if (!object.isNull("PicUrl"))
                        {
                            info.setPicUrl(object.getString("PicUrl"));
                        }

                        if (!object.isNull("EntryUrl"))
                        {
                            info.setEntryUrl(object.getString("EntryUrl"));
                        }

                        if (!object.isNull("State"))
                        {
                            info.setState(object.getString("State"));
                        }

                        if (!object.isNull("AutoId"))
                        {
                            info.setAutoId(object.getString("AutoId"));
                        }

                        list.add(info);
                    }
                    cmd.setData(list);
                }
                // As in getShareInfo, a JSONException is swallowed without output and the method
                // returns null.
                cmdResponse = cmd;
            }
            catch (JSONException e)
            {
            }
        }
        return cmdResponse;
    }
}
