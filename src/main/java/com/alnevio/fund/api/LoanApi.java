/*
 * Wraps loan-related server commands. Each public static method builds a request string with
 * CmdJsonBuilder.buildRequest from the user id, the token, a command code, version "1.0.0" and an
 * optional payload. It sends that string as the single "data" parameter through
 * HttpHelper.getWithParams and maps the JSON reply into a CmdResponse. Every method returns null
 * when no response text comes back or when JSON parsing throws; otherwise most methods attach a
 * model only when the code is "0" and the expected payload key is present. The methods share no
 * state and can be called in any order; getLoanPreInfo alone reads the user from UserSession and
 * sends to rpXv3Url.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.authpwd.AuthPwdInfo;
import com.alnevio.fund.data.model.finance.BankCardInfo;
import com.alnevio.fund.data.model.loan.LoanMonthFeeInfo;
import com.alnevio.fund.data.model.loan.LoanPayPeriodInfo;
import com.alnevio.fund.data.model.loan.LoanPreInfo;
import com.alnevio.fund.data.model.loan.LoanRepaymentInfo;
import com.alnevio.fund.data.model.loan.LoanStagingRateInfo;
import com.alnevio.fund.data.model.loan.MyLoanListInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.RsaUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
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
 * 贷款 Api
 */
public final class LoanApi {

    /**
     * 获取分期利率的信息
     */
    public static CmdResponse getLoanStagingRate(String userId, String token) {
        // Three outcomes are possible: null when the HTTP call yields no text or the reply is not
        // valid JSON, a CmdResponse with data unset when the code is not "0" or "result" is
        // absent, and otherwise a CmdResponse carrying a LoanStagingRateInfo.
        CmdResponse<LoanStagingRateInfo> cmdResponse = null;
        LoanStagingRateInfo stagingRateInfo;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D000221", "1.0.0", "");
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jsonObject);
                // Both checks are needed before getJSONObject, which throws JSONException on a
                // missing key; that throw would discard the whole response and return null.
                if ("0".equals(cmdResponse.getCode()) && !jsonObject.isNull("result")) {
                    JSONObject loanObj = jsonObject.getJSONObject("result");
                    stagingRateInfo = new LoanStagingRateInfo();
                    // Each field is read only when present and non-null, so a reply missing it
                    // leaves the model's default. A present value of the wrong type still throws,
                    // and the method returns null.
                    if (!loanObj.isNull("availlimit")) {
                        stagingRateInfo.setAvaillimit(loanObj.getDouble("availlimit"));
                    }

                    if (!loanObj.isNull("limit")) {
                        // limit is read as an int while availlimit is a double; org.json truncates
                        // a numeric value, so 5000.7 arrives as 5000.
                        stagingRateInfo.setLimit(loanObj.getInt("limit"));
                    }

                    if (!loanObj.isNull("allow")) {
                        stagingRateInfo.setAllow(loanObj.getBoolean("allow"));
                    }
                    if (!loanObj.isNull("hour")) {
                        stagingRateInfo.setHour(loanObj.getString("hour"));
                    }
                    if (!loanObj.isNull("tip")) {
                        stagingRateInfo.setTips(loanObj.getString("tip"));
                    }
                    //分期费率
                    if (!loanObj.isNull("fees")) {
                        ArrayList<LoanMonthFeeInfo> loadFeeList = new ArrayList<LoanMonthFeeInfo>();
                        JSONObject feesObj = loanObj.getJSONObject("fees");
                        for (int i = 1; i <= 12; i++) {
                            if (!feesObj.isNull(i + "")) {
                                LoanMonthFeeInfo feeInfo = new LoanMonthFeeInfo();
                                feeInfo.setMonth(i);
                                double monFee = feesObj.getDouble(i + "");
                                feeInfo.setFee(monFee);
                                loadFeeList.add(feeInfo);
                            }
                        }
                        // The list is set whenever "fees" is present, even when none of the twelve
                        // keys matched and the list is empty.
                        stagingRateInfo.setLoadFeeList(loadFeeList);
                    }
                    //绑定的银行卡信息
                    if (!loanObj.isNull("autoid")) {
                        BankCardInfo cardInfo = new BankCardInfo();
                        cardInfo.setAutoId(loanObj.getString("autoid"));
                        if (!loanObj.isNull("bankcardnotail")) {
                            cardInfo.setBankCardNoTail(loanObj.getString("bankcardnotail"));
                        }
                        if (!loanObj.isNull("bankiconurl")) {
                            cardInfo.setBankiconurl(loanObj.getString("bankiconurl"));
                        }
                        if (!loanObj.isNull("bankname")) {
                            cardInfo.setBankName(loanObj.getString("bankname"));
                        }
                        if (!loanObj.isNull("cardtype")) {
                            cardInfo.setCardType(loanObj.getString("cardtype"));
                        }
                        stagingRateInfo.setCardInfo(cardInfo);
                    }

                    if (!loanObj.isNull("minLoan")) {
                        stagingRateInfo.setMinLoan(loanObj.getDouble("minLoan"));
                    }
                    // The model is attached even if every optional field was missing, in which
                    // case it holds only defaults.
                    cmdResponse.setData(stagingRateInfo);
                }

            } catch (JSONException e) {
                // The stack trace is printed and null is returned, discarding the common fields
                // already parsed into cmdResponse.
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 获取借款还款信息
     *
     * @param userId 用户Id
     * @param token  当前登录Token
     * @param amount 借款金额
     * @param months 借款期数
     */
    public static CmdResponse getLoanRepayment(String userId, String token, double amount, int months) {
        // The method returns null on no response or bad JSON, and returns a response with data
        // unset when the code is not "0" or the "Loan" object is absent.
        CmdResponse<LoanRepaymentInfo> cmdResponse = null;
        LoanRepaymentInfo repaymentInfo;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", amount);
            jsonObject.put("months", months);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D001102", "1.0.0", jsonObject);
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jObj = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jObj);
                // Unlike the other calls in this class, the payload is read from the "Loan" key,
                // not from "result".
                if ("0".equals(cmdResponse.getCode()) && !jObj.isNull("Loan")) {
                    JSONObject loanObj = jObj.getJSONObject("Loan");
                    repaymentInfo = new LoanRepaymentInfo();
                    if (!loanObj.isNull("fee")) {
                        repaymentInfo.setFee(loanObj.getDouble("fee"));
                    }
                    if (!loanObj.isNull("amount")) {
                        // amount is sent as a double but read back as a string; org.json's
                        // getString also accepts a numeric value and returns its text.
                        repaymentInfo.setAmount(loanObj.getString("amount"));
                    }
                    if (!loanObj.isNull("months")) {
                        repaymentInfo.setMonths(loanObj.getInt("months"));
                    }
                    if (!loanObj.isNull("month_fee")) {
                        repaymentInfo.setMonthFee(loanObj.getDouble("month_fee"));
                    }
                    if (!loanObj.isNull("month_payment")) {
                        repaymentInfo.setMonthPayment(loanObj.getDouble("month_payment"));
                    }
                    cmdResponse.setData(repaymentInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 现金层 -提交贷款申请
     *
     * @param userId       用户Id
     * @param token        当前登录Token
     * @param amount       贷款金额
     * @param appliedmonth 贷款周期
     * @param ppwd         支付密码
     */
    public static CmdResponse submitLoanApply(String userId, String token, double amount, int appliedmonth,
                                                                 String cardeid, String ppwd) {
        // Only the common reply fields are parsed and no model is ever set as data, so callers
        // judge the outcome from the code alone.
        CmdResponse<LoanRepaymentInfo> cmdResponse = null;

        List<NameValuePair> data = new ArrayList<NameValuePair>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", amount);
            jsonObject.put("months", appliedmonth);
            // org.json's put removes the key for a null value, so a null cardeid sends no "cardid"
            // field at all.
            jsonObject.put("cardid", cardeid);
            // If encryption throws, the exception is printed and no password is sent.
            try {
                // The plain payment password is replaced by the output of RsaUtil.encrypt, with
                // the literal as its first argument, before it goes into the payload.
                ppwd = RsaUtil.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                        ppwd);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                ppwd = null;
            } catch (Exception e) {
                e.printStackTrace();
                ppwd = null;
            }
            // "ppwd" holds the encrypted text, or nothing when encryption failed.
            jsonObject.put("ppwd", ppwd);

        } catch (JSONException e) {
            // A JSONException here, for example from a NaN or infinite amount, leaves the later
            // fields out, but the request is still built and sent.
            e.printStackTrace();
        }
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D001222", "1.0.0", jsonObject);
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jObj = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 现金层-获取贷款列表
     *
     * @param userId      用户Id
     * @param token       当前登录Token
     * @param pageSize    页码数
     * @param displayType 显示类型
     */
    public static CmdResponse getMyLoanList(String userId, String token, int pageSize, String displayType) {
        CmdResponse<List<MyLoanListInfo>> cmdResponse = null;
        MyLoanListInfo myLoanListInfo;
        List<MyLoanListInfo> loanLists;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        // The parameters travel in a string map. The pageSize argument is sent as "pageNo" and the
        // page size is fixed at "10", so a call with pageSize 2 asks for pageNo "2" with ten items
        // per page.
        Map<String, String> addDatas = new HashMap<>();
        addDatas.put("displayType", displayType);
        addDatas.put("pageNo", String.valueOf(pageSize));
        addDatas.put("pageSize", "10");
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D001130", "1.0.0", addDatas);
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jsonObject);
                if ("0".equals(cmdResponse.getCode()) && !jsonObject.isNull("result")) {
                    // "result" must be a JSON array here; an object or any other type throws, and
                    // the method returns null.
                    JSONArray loanResultArray = jsonObject.getJSONArray("result");
                    loanLists = new ArrayList<MyLoanListInfo>();
                    // Each array element becomes one MyLoanListInfo, kept in server order, and an
                    // empty array yields an empty list as data. An element that is not an object
                    // throws, which loses the whole page because the catch returns null.
                    for (int i = 0; i < loanResultArray.length(); i++) {
                        JSONObject loanObj = loanResultArray.getJSONObject(i);
                        myLoanListInfo = new MyLoanListInfo();
                        if (!loanObj.isNull("creditamount")) {
                            myLoanListInfo.setCreditAmount(loanObj.getDouble("creditamount"));
                        }
                        if (!loanObj.isNull("creditdate")) {
                            myLoanListInfo.setCreditDate(loanObj.getString("creditdate"));
                        }
                        if (!loanObj.isNull("newbalance")) {
                            myLoanListInfo.setNewBalance(loanObj.getDouble("newbalance"));
                        }
                        if (!loanObj.isNull("payeddividetimes")) {
                            myLoanListInfo.setPaidDivideTimes(loanObj.getInt("payeddividetimes"));
                        }
                        if (!loanObj.isNull("dividetimes")) {
                            myLoanListInfo.setDivideTimes(loanObj.getInt("dividetimes"));
                        }
                        if (!loanObj.isNull("orderno")) {
                            myLoanListInfo.setOrderNo(loanObj.getString("orderno"));
                        }
                        if (!loanObj.isNull("status")) {
                            myLoanListInfo.setStatus(loanObj.getString("status"));
                        }
                        if (!loanObj.isNull("productname")) {
                            myLoanListInfo.setProductName(loanObj.getString("productname"));
                        }
                        if (!loanObj.isNull("autoid")) {
                            myLoanListInfo.setAutoId(loanObj.getString("autoid"));
                        }
                        if (!loanObj.isNull("gapday")) {
                            myLoanListInfo.setGapDays(loanObj.getInt("gapday"));
                        }
                        if (!loanObj.isNull("expiredate")) {
                            myLoanListInfo.setExpireDate(loanObj.getString("expiredate"));
                        }
                        if (!loanObj.isNull("time")) {
                            myLoanListInfo.setTime(loanObj.getString("time"));
                        }
                        if (!loanObj.isNull("starttime")) {
                            // starttime is read as a long, while creditdate, expiredate and time
                            // keep their string form.
                            myLoanListInfo.setStartTime(loanObj.getLong("starttime"));
                        }
                        if (!loanObj.isNull("issina")) {
                            myLoanListInfo.setIssina(loanObj.getInt("issina"));
                        }
                        loanLists.add(myLoanListInfo);
                    }
                    cmdResponse.setData(loanLists);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 获得借款分期信息
     *
     * @param userId  用户Id
     * @param token   当前登录Token
     * @param autoId  借款详情Id
     */
    public static CmdResponse getLoanPayPeriod(String userId, String token, String autoId) {
        CmdResponse<LoanPayPeriodInfo> cmdResponse = null;
        LoanPayPeriodInfo payPeriodInfo;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        Map<String, String> addDatas = new HashMap<>();
        addDatas.put("autoId", autoId);
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D001232", "1.0.0", addDatas);
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jsonObject);
                if ("0".equals(cmdResponse.getCode()) && !jsonObject.isNull("result")) {
                    JSONObject loanObj = jsonObject.getJSONObject("result");
                    payPeriodInfo = new LoanPayPeriodInfo();
                    // The order id is copied from the argument, not from the reply, so the model
                    // always carries the id the caller asked about.
                    payPeriodInfo.setOrderAutoId(autoId);
                    if (!loanObj.isNull("tendercategory")) {
                        payPeriodInfo.setTendercategory(loanObj.getInt("tendercategory"));
                    }
                    if (!loanObj.isNull("allperiod")) {
                        // These are totals across all periods, and each nested field is optional.
                        JSONObject allPeriodObj = loanObj.getJSONObject("allperiod");
                        if (!allPeriodObj.isNull("amount")) {
                            payPeriodInfo.setAllPeriodAccount(allPeriodObj.getDouble("amount"));
                        }
                        if (!allPeriodObj.isNull("fee")) {
                            payPeriodInfo.setAllPeriodFee(allPeriodObj.getDouble("fee"));
                        }
                        if (!allPeriodObj.isNull("delayamount")) {
                            // "delayamount" fills the all-period payment-fee field;
                            // "penaltyamount" is read only in this all-period block.
                            payPeriodInfo.setAllPeriodPaymentFee(allPeriodObj.getDouble("delayamount"));
                        }
                        if (!allPeriodObj.isNull("penaltyamount")) {
                            payPeriodInfo.setAllPeriodPenalty(allPeriodObj.getDouble("penaltyamount"));
                        }
                    }
                    if (!loanObj.isNull("currentperiod")) {
                        // These are figures for the current period only, read like the all-period
                        // block but with no penalty field.
                        JSONObject currentPeriodObj = loanObj.getJSONObject("currentperiod");
                        if (!currentPeriodObj.isNull("amount")) {
                            payPeriodInfo.setCurrentperiodAccount(currentPeriodObj.getDouble("amount"));
                        }
                        if (!currentPeriodObj.isNull("fee")) {
                            payPeriodInfo.setCurrentperiodFee(currentPeriodObj.getDouble("fee"));
                        }
                        if (!currentPeriodObj.isNull("delayamount")) {
                            payPeriodInfo.setCurrentperiodLatepaymentfee(currentPeriodObj.getDouble("delayamount"));
                        }
                    }
                    if (!loanObj.isNull("availableassets")) {
                        payPeriodInfo.setAvailableassets(loanObj.getDouble("availableassets"));
                    }
                    // 绑定的银行卡信息
                    if (!loanObj.isNull("defaultbank")) {
                        JSONObject banckObj = loanObj.getJSONObject("defaultbank");
                        // A "defaultbank" object without "autoid" leaves the bank card info unset.
                        if (!banckObj.isNull("autoid")) {
                            BankCardInfo banckInfo = new BankCardInfo();
                            banckInfo.setAutoId(banckObj.getString("autoid"));
                            if (!banckObj.isNull("bankcardnotail")) {
                                banckInfo.setBankCardNoTail(banckObj.getString("bankcardnotail"));
                            }
                            if (!banckObj.isNull("bankiconurl")) {
                                banckInfo.setBankiconurl(banckObj.getString("bankiconurl"));
                            }
                            if (!banckObj.isNull("bankname")) {
                                banckInfo.setBankName(banckObj.getString("bankname"));
                            }
                            if (!banckObj.isNull("cardtype")) {
                                banckInfo.setCardType(banckObj.getString("cardtype"));
                            }
                            payPeriodInfo.setBankCardInfo(banckInfo);
                        }
                    }
                    // Data is attached even when none of the optional sections were present,
                    // leaving a model that holds only the order id and defaults.
                    cmdResponse.setData(payPeriodInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 判断标志
     *
     * @userId 用户Id
     * @token 当前登录Token
     */
    public static CmdResponse getFlag(String userId, String token) {
        // isSuccess is only a local; data stays unset, not false, when the code is not "0" or
        // "result" is absent.
        boolean isSuccess = false;
        CmdResponse<Boolean> cmdResponse = null;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D000124", "1.0.0", "");
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jsonObject);
                if ("0".equals(cmdResponse.getCode()) && !jsonObject.isNull("result")) {
                    // "result" is a top-level boolean here; org.json's getBoolean also accepts the
                    // strings "true" and "false", and any other value throws and makes the method
                    // return null.
                    isSuccess = jsonObject.getBoolean("result");
                    cmdResponse.setData(isSuccess);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 验证支付密码
     *
     * @userId 用户Id
     * @token 当前登录Token
     * @param pPwd 支付密码
     */
    public static CmdResponse verifyPayPassword(String userId, String token, String pPwd) {
        CmdResponse<AuthPwdInfo> cmdResponse = null;
        AuthPwdInfo mAuthPwdInfo;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The password is encrypted with AppUtils.rsaEncrypt before sending. If that returns
            // null, put removes the key and the request goes out without "ppwd".
            jsonObject.put("ppwd", AppUtils.rsaEncrypt(pPwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D001125", "1.0.0", jsonObject);
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject obj = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(obj);
                // The code is not checked: an AuthPwdInfo is attached whenever the reply parses.
                // Its "result", "tip" and "ensign" are read from the top level of the reply and
                // stay unset when absent.
                mAuthPwdInfo = new AuthPwdInfo();
                if (!obj.isNull("result")) {
                    mAuthPwdInfo.setResult(obj.getInt("result"));
                }
                if (!obj.isNull("tip")) {
                    mAuthPwdInfo.setTip(obj.getString("tip"));
                }
                if (!obj.isNull("ensign")) {
                    mAuthPwdInfo.setEnsign(obj.getString("ensign"));
                }
                cmdResponse.setData(mAuthPwdInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 获取商户借款协议
     *
     * @userId 用户Id
     * @token 当前登录Token
     */
    public static CmdResponse getCustomAgreement(String userId, String token) {
        CmdResponse<String> cmdResponse = null;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D000152", "1.0.0", "");
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jsonObject);
                // The code is not checked here either. Data is set whenever "result" exists, and
                // to an empty string when "customagreement" is absent, so callers can tell an
                // absent result (data unset) from an absent agreement.
                if (!jsonObject.isNull("result")) {
                    JSONObject loanObj = jsonObject.getJSONObject("result");
                    String customuUrl = "";
                    if (!loanObj.isNull("customagreement")) {
                        customuUrl = loanObj.getString("customagreement");
                    }
                    cmdResponse.setData(customuUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }


    /**
     * 一键预教验证
     */
    public static <T> CmdResponse<T> getLoanPreInfo() {
        // T is chosen by the caller, but the only value ever set as data is a LoanPreInfo, so T
        // must be LoanPreInfo or a supertype for the unchecked cast to hold at the call site.
        CmdResponse<T> cmdResponse = null;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        String userId = "";
        String token = "";
        // The user id and token come from UserSession; when no user info is held, both stay as
        // empty strings and the request is still sent.
        UserInfo info = UserSession.getInstance().getUserInfo();
        if (info != null) {
            userId = info.getUserId();
            token = info.getToken();
        }
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "B000412", "1.0.0", "");
        data.add(new BasicNameValuePair("data", cmd));
        // This call goes to rpXv3Url and skips the Logger.debug step the other methods take.
        String response = HttpHelper.getWithParams(ApiUrls.rpXv3Url, data);
        if (response != null) {
            try {
                JSONObject jobj = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jobj);
                if (!jobj.isNull("result")) {
                    // "result" must be an array. Its text is handed to Gson with
                    // LoanPreItemListType, so each element becomes one LoanPreItemInfo.
                    JSONArray bankArray = jobj.getJSONArray("result");
                    Gson gson = new Gson();
                    String jsonStr = null;
                    if (!(bankArray instanceof JSONArray)) {
                        jsonStr = bankArray.toString();
                    } else {
                        jsonStr = NBSJSONArrayInstrumentation.toString((JSONArray)bankArray);
                    }
                    // By default Gson ignores unknown keys and leaves missing fields at their
                    // defaults. A JsonSyntaxException from Gson is a runtime exception, so it
                    // escapes the JSONException catch and reaches the caller.
                    List<LoanPreInfo.LoanPreItemInfo> itemList = gson.fromJson(jsonStr,
                            new LoanPreItemListType().getType());
                    LoanPreInfo info1 = new LoanPreInfo();
                    info1.setItemList(itemList);
                    cmdResponse.setData((T) info1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

}
