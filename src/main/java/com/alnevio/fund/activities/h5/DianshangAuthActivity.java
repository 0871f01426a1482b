/*
 * Opens the e-commerce authentication web page, adding common query parameters to its URL, and
 * handles the page's result. onCreate takes the base URL from saved state or the launch extras
 * under "url_dianshang_auth", or uses a default page. It then adds form-encoded app, channel, user
 * and token parameters, sets url and the title before CommH5Activity.onCreate runs, and registers
 * DianshangAuthListener on the JS bridge. AuthResultTask sends the result in the background. On
 * code "0" it sets RESULT_OK with "success" true; otherwise it sets RESULT_CANCELED. In both cases
 * it then closes the screen.
 */
package com.alnevio.fund.activities.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alnevio.fund.api.BankSmsApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ChannelUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 电商认证的H5页面
 */
public class DianshangAuthActivity extends CommH5Activity {
	/**
	 * 提交认证结果
	 */
	final class AuthResultTask extends AsyncTask {

		/**
		 * Used as the context for the result toasts.
		 */
		private Context context;

		@Override
		protected final Object doInBackground(Object[] params) {
			// Expects five strings in order, and execute must have been given a String[] for this
			// cast to work.
			String[] args = (String[]) params;
			return BankSmsApi.sendBindSmsCode(args[0], args[1], args[2],
					args[3], args[4]);
		}

		@Override
		protected final void onPostExecute(Object obj) {
			CmdResponse cmdResponse = (CmdResponse) obj;
			// Passes the cast response to the parent class before the result is handled here.
			super.onPostExecute(cmdResponse);

			if (cmdResponse != null && "0".equals(cmdResponse.getCode())) {
				UiHelper.showToast(this.context, false, "电商认证成功");
				Intent intent = new Intent();
				intent.putExtra("success", true);
				DianshangAuthActivity.this.setResult(Activity.RESULT_OK, intent);
			} else {
				UiHelper.showToast(this.context, false, "电商认证不成功");
				DianshangAuthActivity.this.setResult(Activity.RESULT_CANCELED);
			}

			// Closes the screen on both paths, so the caller always gets a result.
			DianshangAuthActivity.this.finish();
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
		}

		public AuthResultTask(Context context) {
			this.context = context;
		}
	}

	private String authUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = savedInstanceState == null ? getIntent().getExtras()
				: savedInstanceState;
		this.authUrl = bundle.getString("url_dianshang_auth");

		// The built-in auth page is used when no URL was passed or saved.
		if (StringUtils.isEmpty(this.authUrl)) {
			this.authUrl = "https://www.fundapp.example/rp/renzheng/index.html";
		}

		// 拼接公共参数
		String version = StringUtils.nullToEmpty(AppUtils
				.getVersionName(this));
		String chanel = StringUtils.nullToEmpty(ChannelUtil.getChannel(this));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("v", version));
		params.add(new BasicNameValuePair("chanel", chanel));
		params.add(new BasicNameValuePair("is_gap", "1"));

		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		params.add(new BasicNameValuePair("user_id",
				userInfo != null ? userInfo.getUserId() : ""));
		params.add(new BasicNameValuePair("token", userInfo != null ? userInfo
				.getToken() : ""));
		params.add(new BasicNameValuePair("app", "41"));
		params.add(new BasicNameValuePair("bank_id", "55"));

		String queryString = null;
		try {
			// Gives a form-encoded string such as
			// "v=…&chanel=…&is_gap=1&user_id=…&token=…&app=41&bank_id=55", with each value
			// URL-encoded.
			queryString = EntityUtils.toString(new UrlEncodedFormEntity(params,
					"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Picks the separator for the base URL: ".../index.html" becomes ".../index.html?" +
		// query, and ".../index.html?a=1" becomes ".../index.html?a=1&" + query.
		if (!this.authUrl.contains("?")) {
			this.authUrl = this.authUrl + "?";
		} else {
			this.authUrl = this.authUrl + "&";
		}

		// Because url is set first, CommH5Activity skips its own extras lookup, and initialUrl
		// supplies the page title.
		this.url = this.authUrl + queryString;
		this.initialUrl = "电商认证";
		super.onCreate(savedInstanceState);

		// The listener gets this activity so the auth result can come back from the page.
		this.jsBridge.setOnRenZhenLister(new DianshangAuthListener(this));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		savedInstanceState.putString("url_dianshang_auth",
				this.authUrl);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The intent's original URL is saved, not the built one, so a restore adds fresh
		// parameters once instead of adding them twice.
		outState.putString("url_dianshang_auth",
				getIntent().getStringExtra("url_dianshang_auth"));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
