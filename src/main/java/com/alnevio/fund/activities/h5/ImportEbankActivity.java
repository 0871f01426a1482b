/*
 * Opens the internet-banking import web page. The base URL comes from the "url_import_ebank"
 * extra, or a default page when it is missing. It gets the same common version, channel, user and
 * token parameters as the e-commerce page, but without bank_id, and is stored in url before
 * CommH5Activity.onCreate. Saved state is not read here, so a recreated screen rebuilds the URL
 * from the intent.
 */
package com.alnevio.fund.activities.h5;

import android.os.Bundle;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ChannelUtil;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ImportEbankActivity extends CommH5Activity {
	
	private String importUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		// Missing extras give "", which the check below replaces with the default page.
		this.importUrl = bundle == null ? "" : bundle.getString("url_import_ebank");

		if (StringUtils.isEmpty(this.importUrl)) {
            this.importUrl = "https://www.fundapp.example/rp/ob/index.html";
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

        String queryString = null;
        try {
            queryString = EntityUtils.toString(new UrlEncodedFormEntity(params,
                    "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adds "?" for a URL without a query, or "&" to extend an existing one.
        if (!this.importUrl.contains("?")) {
            this.importUrl = this.importUrl + "?";
        } else {
            this.importUrl = this.importUrl + "&";
        }

        // With url preset, CommH5Activity does not read key_url, title, des or gesture from the
        // extras.
        this.url = this.importUrl + queryString;
		
		super.onCreate(savedInstanceState);
	}
}
