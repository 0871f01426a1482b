package com.alnevio.fund.activities.me;

import android.app.Dialog;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.me.PersonInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.UiHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the person info (U000001, with userId and token) off the UI thread and keeps it in the
 * local store, then redraws the screen from the store; with nothing stored the user may retry or
 * leave.
 */
final class UserInfoTask extends AsyncTask {

    final PersonInfoActivity activity;

    private Dialog progressDialog;

    UserInfoTask(PersonInfoActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String[] params) {
        execute((Object[]) params);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = UiHelper.showProgressDialog(activity, null, "正在获取数据，请稍后...");
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        LocalDataStore store = new LocalDataStore(activity);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("data", CmdJsonBuilder.buildRequest(args[0], args[1], "U000001", "1.0.0", "")));
        String json = HttpHelper.getWithParams(ApiUrls.rpXUrl, list);
        try {
            JSONObject root = json == null ? null : NBSJSONObjectInstrumentation.init(json);
            if (root != null && "0".equals(root.optString("code")) && !root.isNull("result")) {
                store.savePersonInfo(new Gson().fromJson(root.getJSONObject("result").toString(), PersonInfo.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 获取失败时沿用缓存
        return store.getPersonInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        UiHelper.dismissDialog(progressDialog);
        if (result == null) {
            activity.showRetryDialog("获取个人信息失败");
            return;
        }
        activity.personInfo = (PersonInfo) result;
        activity.updatePersonInfo();
    }
}
