package com.alnevio.fund.activities.h5;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.torrizo.banka.rp.view.BankaJsBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电商认证页面回传结果（身份证号 people_id、银行卡 bank_id、手机号 mobile）后提交认证
 */
final class DianshangAuthListener implements BankaJsBridge.OnRenZhenListener {

	final DianshangAuthActivity activity;

	DianshangAuthListener(DianshangAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String data) {
		String peopleId = "";
		String bankId = "55";
		String mobile = "";
		if (!StringUtils.isEmpty(data)) {
			try {
				JSONObject result = NBSJSONObjectInstrumentation.init(data);
				peopleId = result.optString("people_id", peopleId);
				bankId = result.optString("bank_id", bankId);
				mobile = result.optString("mobile", mobile);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		String userId = userInfo != null ? userInfo.getUserId() : "";
		String token = userInfo != null ? userInfo.getToken() : "";
		activity.new AuthResultTask(activity).execute(new String[] { userId, token, peopleId, bankId, mobile });
	}
}
