package com.alnevio.fund.activities.h5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ChannelUtil;
import com.alnevio.fund.util.StringUtils;
import com.torrizo.banka.rp.view.BankaJsBridge;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 运营商认证的H5页面，页面回传认证结果后关闭
 */
public class YunyingshangAuthActivity extends CommH5Activity {

	private String authUrl;
	// 未拼接参数的地址，重建页面时使用
	private String baseUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = savedInstanceState == null ? getIntent().getExtras()
				: savedInstanceState;
		this.authUrl = bundle == null ? "" : bundle.getString("url_yunyingshang_auth");

		if (StringUtils.isEmpty(this.authUrl)) {
			this.authUrl = "https://www.fundapp.example/rp/yunyingshang/index.html";
		}
		this.baseUrl = this.authUrl;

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

		String queryString = null;
		try {
			queryString = EntityUtils.toString(new UrlEncodedFormEntity(params,
					"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!this.authUrl.contains("?")) {
			this.authUrl = this.authUrl + "?";
		} else {
			this.authUrl = this.authUrl + "&";
		}

		this.url = this.authUrl + queryString;
		this.initialUrl = "运营商认证";
		super.onCreate(savedInstanceState);

		this.jsBridge.setOnRenZhenLister(new BankaJsBridge.OnRenZhenListener() {
			@Override
			public void onResult(String data) {
				Intent intent = new Intent();
				intent.putExtra("success", true);
				intent.putExtra("data", data);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("url_yunyingshang_auth", this.baseUrl);
	}
}
