/*
 * Wraps the pay-password commands: setting and changing the password go to ApiUrls.rpXv2Url, while
 * lock status and the forgot-password steps go to ApiUrls.rpXv3Url. Each method builds a command
 * with CmdJsonBuilder.buildRequest, sends it as the "data" parameter through
 * HttpHelper.getWithParams and parses the reply's common fields with CmdResponse.parseComm; three
 * of them also map the "result" object to a typed model. Passwords and identity details go through
 * AppUtils.rsaEncrypt before they are put in the request. getForgetPwdInfo reads an "autoid" from
 * the reply, and the three verification methods each send an "autoId" field supplied by the
 * caller. Each method returns null when no reply text arrives or parsing throws JSONException.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.authpwd.AuthPwdLockInfo;
import com.alnevio.fund.data.model.authpwd.ForgetPwdInfo;
import com.alnevio.fund.data.model.authpwd.ForgetPwdStepTwoInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付密码接口
 */
public final class PayPasswordApi {

    /**
     * 设置支付密码
     */
    public static CmdResponse setPayPassword(String userId,String deviceToken,String payPassword) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // Only the RSA ciphertext from AppUtils.rsaEncrypt is put under "ppwd", not the plain
            // password.
            data.put("ppwd", AppUtils.rsaEncrypt(payPassword));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Command D001001 is sent to rpXv2Url, unlike the lookup methods below, which use
        // rpXv3Url.
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken,"D001001", "1.0.0", data);
        Logger.debug();
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv2Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                // No typed data is read; success or failure is known only from the common fields.
                CmdResponse parsedResponse = new CmdResponse<Void>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * 修改支付密码
     */
    public static CmdResponse changePayPassword(String userId,String deviceToken, String curPwd, String newPwd) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // Both passwords are encrypted before any field is put, so no plain value enters the
            // JSON.
            String rsaCurPwd = AppUtils.rsaEncrypt(curPwd);
            String rsaNewPwd = AppUtils.rsaEncrypt(newPwd);
            data.put("cur_ppwd", rsaCurPwd);
            data.put("new_ppwd", rsaNewPwd);
            // The same new-password ciphertext is sent as both "new_ppwd" and "confirm_ppwd", so
            // the confirmation always equals the new value; any check that the user typed it twice
            // has to happen before this call.
            data.put("confirm_ppwd", rsaNewPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken,"D001002", "1.0.0", data);
        Logger.debug();
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv2Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                CmdResponse parsedResponse = new CmdResponse<Void>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * 获取鉴权密码锁定信息
     */
    public static CmdResponse getAuthPwdLockInfo(String userId, String deviceToken) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // The command has no parameters, so an empty string is passed as the data argument instead
        // of a JSONObject.
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000212", "1.0.0", "");
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                CmdResponse parsedResponse = new CmdResponse<AuthPwdLockInfo>();
                parsedResponse.parseComm(respObj);
                // Typed data is filled only when the code is "0" and the reply has a "result" key;
                // has() is also true for a JSON null value, in which case getJSONObject throws and
                // the method returns null.
                if ("0".equals(parsedResponse.getCode()) && respObj.has("result")) {
                    JSONObject resultObj = respObj.getJSONObject("result");
                    AuthPwdLockInfo lockInfo = new AuthPwdLockInfo();
                    // Each field is optional: a missing or null key leaves its AuthPwdLockInfo
                    // setter uncalled. getInt throws for a non-numeric value, which also makes the
                    // method return null.
                    if (!resultObj.isNull("lock")) {
                        lockInfo.setLock(resultObj.getInt("lock"));
                    }
                    if (!resultObj.isNull("tip")) {
                        lockInfo.setTip(resultObj.getString("tip"));
                    }
                    if (!resultObj.isNull("remain")) {
                        lockInfo.setRemain(resultObj.getInt("remain"));
                    }
                    parsedResponse.setData(lockInfo);
                }
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取忘记支付密码信息
     */
    public static CmdResponse getForgetPwdInfo(String userId, String deviceToken) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000101", "1.0.0", "");
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                CmdResponse parsedResponse = new CmdResponse<ForgetPwdInfo>();
                parsedResponse.parseComm(respObj);
                // Same guard as in getAuthPwdLockInfo: code "0" plus a "result" key, and a JSON
                // null result leads to a null return.
                if ("0".equals(parsedResponse.getCode()) && respObj.has("result")) {
                    JSONObject resultObj = respObj.getJSONObject("result");
                    ForgetPwdInfo pwdInfo = new ForgetPwdInfo();
                    // "autoid" is read as an int here, while the verification methods take autoId
                    // as a String and send it under "autoId".
                    if (!resultObj.isNull("autoid")) {
                        pwdInfo.setAutoid(resultObj.getInt("autoid"));
                    }
                    if (!resultObj.isNull("phone")) {
                        pwdInfo.setPhone(resultObj.getString("phone"));
                    }
                    parsedResponse.setData(pwdInfo);
                }
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 忘记支付密码第二步验证
     */
    public static CmdResponse verifyForgetPwdStepTwo(String userId, String deviceToken, String autoId, String code) {

        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // autoId and the code are sent as given, without encryption.
            data.put("autoId", autoId);
            data.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000102", "1.0.0", data);
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                CmdResponse parsedResponse = new CmdResponse<ForgetPwdStepTwoInfo>();
                parsedResponse.parseComm(respObj);
                if ("0".equals(parsedResponse.getCode()) && respObj.has("result")) {
                    JSONObject resultObj = respObj.getJSONObject("result");
                    ForgetPwdStepTwoInfo stepTwoInfo = new ForgetPwdStepTwoInfo();
                    if (!resultObj.isNull("binded")) {
                        // getBoolean accepts a JSON boolean or the strings "true" and "false"; any
                        // other value throws, and the method returns null.
                        stepTwoInfo.setBinded(resultObj.getBoolean("binded"));
                    }
                    if (!resultObj.isNull("bankcardnotail")) {
                        stepTwoInfo.setBankcardnotail(resultObj.getString("bankcardnotail"));
                    }
                    parsedResponse.setData(stepTwoInfo);
                }
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 验证持卡人身份接口
     */
    public static CmdResponse verifyRealNameAndBankCard(String userId, String deviceToken, String autoId, String realName, String idCardNo, String bankCardNo) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // Name, ID number and card number are each replaced by their RSA ciphertext before
            // they are put, so the plain values never enter the JSON; autoId is sent unencrypted.
            realName = AppUtils.rsaEncrypt(realName);
            idCardNo = AppUtils.rsaEncrypt(idCardNo);
            bankCardNo = AppUtils.rsaEncrypt(bankCardNo);
            data.put("autoId", autoId);
            data.put("realname", realName);
            data.put("certno", idCardNo);
            data.put("bankcardno", bankCardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000103", "1.0.0", data);
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                // Only the common fields are parsed, so the caller learns the outcome from the
                // code alone.
                CmdResponse parsedResponse = new CmdResponse<Void>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * 验证支付密码接口
     */
    public static CmdResponse verifyPayPassword(String userId, String deviceToken, String autoId, String payPwd) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // The password is replaced by its RSA ciphertext before use; autoId goes out
            // unencrypted.
            payPwd = AppUtils.rsaEncrypt(payPwd);
            data.put("autoId", autoId);
            data.put("ppwd", payPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000104", "1.0.0", data);
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                // As in verifyRealNameAndBankCard, only the common fields are parsed.
                CmdResponse parsedResponse = new CmdResponse<Void>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }
}
