package com.torrizo.banka.rp.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.torrizo.banka.rp.api.BankApiClient;
import com.torrizo.banka.rp.model.BankLoginResponse;
import com.torrizo.banka.rp.model.BaseResponse;
import com.torrizo.banka.rp.utils.AppUtils;

import java.util.regex.Pattern;

/**
 * 打开第三方登录网页（如支付宝）。地址符合 regex 时视为登录完成：有 next_link 时先打开它，
 * 然后把登录页的 Cookie 交给导入服务（cmd 1120），结果带 call_back_id、result_code、bank_token、cmd_id 返回
 */
public class WebActivity extends BankaActivity {

	private static final String CMD_COOKIE_LOGIN = "1120";

	private String url;
	private String nextLink;
	private String regex;
	private String userId;
	private String token;
	private String callbackId;
	/** 已检测到登录完成 */
	private boolean loginMatched = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		nextLink = intent.getStringExtra("next_link");
		regex = intent.getStringExtra("regex");
		userId = intent.getStringExtra("user_id");
		token = intent.getStringExtra("token");
		callbackId = intent.getStringExtra("call_back_id");
		initialUrl = intent.getStringExtra("title");
		super.onCreate(savedInstanceState);

		setTitle(AppUtils.nullToEmpty(initialUrl));
		String backText = intent.getStringExtra("backtxt");
		if (!AppUtils.isBlank(backText)) {
			getTitleBar().setLeftText(backText);
			getTitleBar().getLeftLayout().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTrace.onClickEvent(view);
					finish();
				}
			});
		}
		setPageListener(new OnWebViewClientListener() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				checkLogin(url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (loginMatched && !AppUtils.isBlank(nextLink) && url != null && url.startsWith(nextLink)) {
					submitCookie(url);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return checkLogin(url);
			}
		});
	}

	@Override
	public void initWebView(WebView webView) {
		retryUrl = url;
		if (!AppUtils.isBlank(url)) {
			webView.loadUrl(url);
		}
	}

	/**
	 * 地址符合 regex 时返回 true（不再加载该地址）
	 */
	final boolean checkLogin(String pageUrl) {
		if (loginMatched || AppUtils.isBlank(regex) || pageUrl == null
				|| !Pattern.compile(regex).matcher(pageUrl).find()) {
			return false;
		}
		loginMatched = true;
		Logger.debug();
		if (!AppUtils.isBlank(nextLink)) {
			CookieManager.getInstance().setCookie(nextLink, AppUtils.nullToEmpty(CookieManager.getInstance().getCookie(pageUrl)));
			webView.loadUrl(nextLink);
		} else {
			submitCookie(pageUrl);
		}
		return true;
	}

	final void submitCookie(String pageUrl) {
		String cookie = CookieManager.getInstance().getCookie(pageUrl);
		showLoading();
		new CookieLoginTask().execute(AppUtils.nullToEmpty(cookie), AppUtils.getAppVersionName(this));
	}

	/**
	 * 取 bank_token 后用 Cookie 登录，result_code 为导入服务返回的 code（失败为 1）
	 */
	final class CookieLoginTask extends AsyncTask<String, Void, Intent> {

		@Override
		protected final Intent doInBackground(String... params) {
			String cookie = params[0];
			String appVersion = params[1];
			int resultCode = 1;
			String bankToken = "";
			BankLoginResponse login = BankApiClient.loadFirstPage(userId, token, appVersion);
			if (login != null && login.getCode() == 0 && !TextUtils.isEmpty(login.getToken())) {
				bankToken = login.getToken();
				BaseResponse response = BankApiClient.execCmd(bankToken, CMD_COOKIE_LOGIN, "", cookie, userId, token, appVersion);
				if (response != null) {
					resultCode = response.getCode();
				}
			}
			Intent data = new Intent();
			data.putExtra("call_back_id", callbackId);
			data.putExtra("result_code", resultCode);
			data.putExtra("bank_token", bankToken);
			data.putExtra("cmd_id", CMD_COOKIE_LOGIN);
			return data;
		}

		@Override
		protected final void onPostExecute(Intent data) {
			super.onPostExecute(data);
			if (isFinishing()) {
				return;
			}
			hideLoading();
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
