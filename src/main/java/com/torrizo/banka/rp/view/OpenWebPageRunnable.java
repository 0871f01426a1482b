/*
 * Starts WebActivity for a result, passing title, url, backtxt, regex and next_link from the
 * page's JSON, each empty when absent. It also passes the stored UserId and Token and the callback
 * ID. Any failure, including bad JSON, is logged and no activity starts.
 */
package com.torrizo.banka.rp.view;

import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.torrizo.banka.rp.activities.WebActivity;
import com.torrizo.banka.rp.model.BankaPrefs;

import org.json.JSONObject;

/**
 * 打开WebActivity显示网页
 */
final class OpenWebPageRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 一些额外参数的JSON String
     */
    final String json;

    /**
     * 决定startActivityForResult使用的请求码
     */
    final boolean newTask;

    /**
     * Callback ID
     */
    final String callbackId;

    OpenWebPageRunnable(BankaJsBridge host, String json, String callbackId) {
        this.host = host;
        this.json = json;
        // The constructor always sets newTask to true, so request code 6400 is the one passed,
        // never 4096.
        this.newTask = true;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        if (host.activity == null) {
            return;
        }
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            String title = "";
            String url = "";
            String backText = "";
            String regex = "";
            String nextLink = "";

            // Unlike isNull, has returns true for a key whose value is JSON null, and getString
            // then yields the text "null".
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }

            if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
            }

            if (jsonObject.has("backtxt")) {
                backText = jsonObject.getString("backtxt");
            }

            if (jsonObject.has("regex")) {
                regex = jsonObject.getString("regex");
            }
            if (jsonObject.has("next_link")) {
                nextLink = jsonObject.getString("next_link");
            }

            // The credentials come from BankaPrefs at launch time, not from the page's JSON.
            String userId = BankaPrefs.loadBankaValue(host.activity, "UserId");
            String token = BankaPrefs.loadBankaValue(host.activity, "Token");

            Intent intent = new Intent();
            intent.setClass(host.activity, WebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("next_link", nextLink);
            intent.putExtra("backtxt", backText);
            intent.putExtra("user_id", userId);
            intent.putExtra("token", token);
            intent.putExtra("regex", regex);
            // The callback ID travels in the extra call_back_id, so the started activity receives
            // it with the other extras.
            intent.putExtra("call_back_id", callbackId);

            host.activity.startActivityForResult(intent, (newTask) ? 6400 : 4096);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
