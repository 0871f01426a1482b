/*
 * Reports device and app details, plus a caller-supplied type, to the local-log endpoint under
 * ObserveConfig.observeUrl with a signed GET, and returns the parsed BaseResponse or null.
 */
package com.torrizo.banka.rp.api;

import android.content.Context;
import android.os.Build;

import com.alnevio.fund.util.Logger;
import com.torrizo.banka.http.SignedRequest;
import com.torrizo.banka.rp.model.BaseResponse;
import com.torrizo.banka.rp.model.ObserveConfig;
import com.torrizo.banka.rp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class LocalLogApi {

	/**
	 * 上报本地日志到服务器
	 */
	public static BaseResponse sendLocalLog(final Context context, final String userId,
			final String token, final int type) {

		BaseResponse baseResponse = null;

		// A null context skips the request entirely and returns null; the app version below is
		// read through the context.
		if (null != context) {

			final List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("userId", userId));
			params.add(new BasicNameValuePair("token", token));
			params.add(new BasicNameValuePair("platform", "android"));
			params.add(new BasicNameValuePair("appv", AppUtils
					.getAppVersionName(context)));
			params.add(new BasicNameValuePair("osv", Build.VERSION.RELEASE));
			// Build.MODEL is what is sent under the key brand.
			params.add(new BasicNameValuePair("brand", Build.MODEL));
			// The type is sent as decimal text, so 3 becomes "3".
			params.add(new BasicNameValuePair("type", String.valueOf(type)));

			final String url = new StringBuffer(ObserveConfig.observeUrl)
					.append("/service/jv2/log/local/taobao.json?").toString();
			final String resp = SignedRequest.getSigned(url, params);

			if (null != resp) {
				Logger.debug();
				// A null reply leaves the result null; otherwise BaseResponse.fromJson does the
				// parsing.
				baseResponse = BaseResponse.fromJson(resp);
			}
		}

		return baseResponse;
	}

}
