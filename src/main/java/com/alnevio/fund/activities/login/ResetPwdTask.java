package com.alnevio.fund.activities.login;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.data.model.account.LoginResult;
import com.alnevio.fund.data.model.account.UserProfile;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.TripleDesUtils;
import com.google.gson.Gson;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Resets the login password with the SMS code, then logs in with the new password. params are
 * the mobile, the code and the new password; the login reply's account ("sui") goes to the
 * screen as a LoginResult together with the user's profile. A null result means no reply.
 */
final class ResetPwdTask extends AsyncTask<String, Void, LoginResult> {
    final RetrivePwdByMobileActivity activity;
    private UserProfile userProfile;

    ResetPwdTask(RetrivePwdByMobileActivity activity) {
        this.activity = activity;
    }

    final void startTask(String[] params) {
        executeOnExecutor(AsyncTask.fixedThreadPool, params);
    }

    @Override
    protected final LoginResult doInBackground(String... params) {
        List<NameValuePair> resetList = new ArrayList<NameValuePair>();
        resetList.add(new BasicNameValuePair("mobile", TripleDesUtils.encrypt(params[0])));
        resetList.add(new BasicNameValuePair("valid", params[1]));
        resetList.add(new BasicNameValuePair("new_pwd", TripleDesUtils.encrypt(params[2])));
        resetList.add(new BasicNameValuePair("entype", "1"));
        resetList.add(new BasicNameValuePair("from_type", "2"));
        String resetReply = HttpHelper.get(ApiUrls.BASE_URL + "/service/user/reset_pwd.ashx", resetList);
        if (resetReply == null) {
            return null;
        }
        try {
            JSONObject reset = new JSONObject(resetReply);
            // A failed reset is passed on with its own code and message, without logging in.
            if (reset.optInt("code", -1) != 0) {
                return toLoginResult(reset, null);
            }
            List<NameValuePair> loginList = new ArrayList<NameValuePair>();
            loginList.add(new BasicNameValuePair("entype", "1"));
            loginList.add(new BasicNameValuePair("username", TripleDesUtils.encrypt(params[0])));
            loginList.add(new BasicNameValuePair("password", TripleDesUtils.encrypt(params[2])));
            loginList.add(new BasicNameValuePair("from_type", "2"));
            loginList.add(new BasicNameValuePair("platform", "android"));
            String loginReply = HttpHelper.get(ApiUrls.accountHost + "/service/user/login.ashx", loginList);
            if (loginReply == null) {
                return null;
            }
            JSONObject login = new JSONObject(loginReply);
            String sui = login.isNull("sui") ? null : login.getString("sui");
            if (sui != null) {
                userProfile = new Gson().fromJson(sui, UserProfile.class);
            }
            return toLoginResult(login, sui);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(LoginResult result) {
        super.onPostExecute(result);
        RetrivePwdByMobileActivity.access$1900(activity, result, userProfile);
    }

    /**
     * The reply's code and msg, and the account when there is one.
     */
    private static LoginResult toLoginResult(JSONObject reply, String accountJson) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("code", reply.optInt("code", -1));
        if (!reply.isNull("msg")) {
            result.put("message", reply.getString("msg"));
        }
        if (accountJson != null) {
            result.put("accountInfo", new JSONObject(accountJson));
            result.put("accountJson", accountJson);
        }
        return new Gson().fromJson(result.toString(), LoginResult.class);
    }
}
