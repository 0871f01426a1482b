/*
 * Shows which Weibo account is linked to the signed-in user and lets them authorize and bind a
 * different one. A tap on the change row builds the SSO handler once, on first use, and starts
 * authorization. The SDK returns its result through onActivityResult, which hands it to the
 * handler and from there to WeiboAuthListener. A valid token is saved locally and passed to
 * BindWeiboTask. The task submits the token, then fetches and stores the new link info in both
 * local storage and the session. It finishes with RESULT_OK only when every step returns code "0".
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.api.WeiboApi;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能：微博更换。
 */
public class ChangeWeiboActivity extends UserInfoActivity implements View.OnClickListener{
	
	/**
	 * Created on the first tap and reused after that. onActivityResult forwards results only while
	 * it is non-null, so a result that arrives before any tap is ignored.
	 */
	private com.sina.weibo.sdk.auth.sso.SsoHandler mSsoHandler;
	private com.sina.weibo.sdk.auth.AuthInfo mAuthInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_weibo_rp);
		super.setTitle(R.string.me_change_weibo_title);
		
		
		TextView bindAccountText = (TextView) findViewById(R.id.TextView_Weibo_Bind_Account);
		UserLinkInfo mUserLinkInfo = UserSession.getInstance().getUserLinkInfo();
		// Falls back from the nickname to the uid when the nickname is empty. For example, a null
		// nickname with uid "123" displays "123". With no link info at all, an empty name is
		// formatted into the label.
		String name = "";
		if (mUserLinkInfo != null) {
			name = mUserLinkInfo.getWeiboNickName();
			if (StringUtils.isEmpty(name)) {
				name = mUserLinkInfo.getWeiboUid();
			}
		}
		bindAccountText.setText(getString(R.string.me_bind_weibo_account, StringUtils.nullToEmpty(name)));
		
		findViewById(R.id.RelativeLayout_Weibo_Change).setOnClickListener(this);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (mSsoHandler != null) {
			// Without this forwarding, the SSO result never reaches WeiboAuthListener and the tap
			// appears to do nothing.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	
	/**
	 *  SSO 授权结果回调。
	 */
	class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

		
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			new StringBuilder().append("权限认证返回值=").append(values.toString());
			
			Logger.debug();
			// Copies each value from the returned Bundle by its key. Bundle.getString gives null
			// for any key the SDK did not supply.
			WeiboOauth2AccessToken accessToken = new WeiboOauth2AccessToken();
			accessToken.setWeiboTransaction(values.getString("_weibo_transaction"));
			accessToken.setToken(values.getString("access_token"));
			accessToken.setRefreshToken(values.getString("refresh_token"));
			accessToken.setExpiresIn(values.getString("expires_in"));
			accessToken.setWeiboAppPackage(values.getString("_weibo_appPackage"));
			accessToken.setNickname(values.getString("com.sina.weibo.intent.extra.NICK_NAME"));
			accessToken.setUsername(values.getString("userName"));
			accessToken.setUid(values.getString("uid"));
			accessToken.setUserIcon(values.getString("com.sina.weibo.intent.extra.USER_ICON"));
			
			// Only a token the model reports as valid is saved and bound. Otherwise the callback
			// ends silently.
			if(accessToken.isSessionValid()){
				// 保存 Token
				AccountPrefs.saveWeiboToken(ChangeWeiboActivity.this,accessToken);
				
				new StringBuilder().append("mAccessToken.getToken() ").append(accessToken.getToken());
				
				
				Logger.debug();
				UserInfo userInfo = UserSession.getInstance().getUserInfo();
				
				// The user id and session token go in as params[0] and params[1], which is the
				// order doInBackground reads them.
				new BindWeiboTask(accessToken).execute(userInfo.getUserId(),userInfo.getToken());
			}

		}
		

		@Override
		public void onCancel() {
			Logger.debug();
			
		}

		@Override
		public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
			Logger.debug();
			UiHelper.showToast(ChangeWeiboActivity.this, true, R.string.login_weibo_auth_fail);
			
		}

	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.RelativeLayout_Weibo_Change:
			MobclickAgent.onEvent(this, "设置_微博_更换");
			//新浪微博进行身份验证
			if (mSsoHandler == null) {
				 mAuthInfo =new com.sina.weibo.sdk.auth.AuthInfo(ChangeWeiboActivity.this,AppKeys.shareAppId, "http://www.service-host.example/service/user/sinalogin.ashx",
						"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
				 mSsoHandler =new com.sina.weibo.sdk.auth.sso.SsoHandler(ChangeWeiboActivity.this,mAuthInfo);
			}
			mSsoHandler.authorize(new WeiboAuthListener());
			break;
		}

	}
	
	/**
	 * Runs the server side of binding off the UI thread. linkResponse is written in doInBackground
	 * and read in onPostExecute.
	 */
	final class BindWeiboTask extends
	com.alnevio.fund.global.AsyncTask {

		private CmdResponse linkResponse;
		private WeiboOauth2AccessToken weiboToken;
		private Dialog progressDialog;

		public BindWeiboTask(WeiboOauth2AccessToken weiboToken) {
			super();
			this.weiboToken = weiboToken;
		}

		@Override
		protected Object doInBackground(Object... params) {
			String userId = (String) params[0];
			String token = (String) params[1];
			CmdResponse response = WeiboApi.submitWeiboToken(userId, token, weiboToken);
			// The link-info fetch and the bind call run only after the submit returns code "0".
			// Otherwise linkResponse stays null.
			if (response != null && "0".equals(response.getCode())) {
				linkResponse = WeiboApi.getUserLinkInfo(userId, token);
				UserApi.bindSinaWeibo(userId, token, weiboToken.getToken());
			}
			return response;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(ChangeWeiboActivity.this, true, 0, 0);
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(progressDialog);
			// There are three outcomes. A null response means a network error. Code "0" leads to
			// the link-info check. Any other code shows the server's message.
			if (response == null) {
				UiHelper.showToast(ChangeWeiboActivity.this, true, R.string.rp_network_error);
			} else {
				if ("0".equals(response.getCode())) {
					// The token was accepted but the link info could not be read. A toast is shown
					// and the activity stays open.
					if (linkResponse == null || !"0".equals(linkResponse.getCode())
							|| linkResponse.getData() == null) {
						UiHelper.showToast(getApplicationContext(), true, "获取用户关联信息失败");
					} else {
						UiHelper.showToast(ChangeWeiboActivity.this, true, R.string.renpin_link_weibo_success);
						UserSession session = UserSession.getInstance();
						UserLinkInfo linkInfo = (UserLinkInfo) linkResponse.getData();
						// Persists the link info as a string and then updates the session, so
						// other screens see the new binding. RESULT_OK signals the caller.
						UserInfoStore.saveUserLinkInfo(ChangeWeiboActivity.this.getApplicationContext(), linkInfo.toString());
						session.setUserLinkInfo(linkInfo);
						setResult(RESULT_OK);
						finish();
					}
				} else {
					UiHelper.showToast(ChangeWeiboActivity.this, true, response.getMsg());
				}
			}
		}

	}
	
}
