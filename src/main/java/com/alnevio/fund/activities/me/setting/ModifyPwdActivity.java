/*
 * Login-password change screen. A submit click checks the three inputs and, if they pass, runs
 * ModifyPwdTask with the session's user id and token. The task calls UserApi.modifyPassword off
 * the main thread with a progress dialog shown meanwhile. On success it stores the token returned
 * by the server in the saved user info, then closes the screen.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.account.ModifyPwdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Description: 修改登录密码
 */
public class ModifyPwdActivity extends UserInfoActivity implements
		View.OnClickListener {

	/**
	 * Only the confirmation field is kept; the current and new password fields are looked up again
	 * on each click.
	 */
	private EditText confirmPwdInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_modify_pwd_rp);
		super.setTitle(R.string.me_setting_modify_login_pwd);

		confirmPwdInput = (EditText) findViewById(R.id.EditTextWithClear_ModifyPwd_NewPwd_Confirm);
		findViewById(R.id.Button_Find_Pwd_Submit).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		if (v.getId() == R.id.Button_Find_Pwd_Submit) {
			String password_curr = ((EditText) findViewById(R.id.EditTextWithClear_ModifyPwd_CurrPwd)).getText()
					.toString();
			String password = ((EditText) findViewById(R.id.EditTextWithClear_ModifyPwd_NewPwd)).getText()
					.toString();
			String password_repeat = confirmPwdInput.getText()
					.toString();

			// Checks run in this order and stop at the first failure: current empty, new empty,
			// new equal to current, confirmation differs, then StringUtils.validatePassword. That
			// last check returns without a toast here. For example, current "abc123" with new
			// "abc123" stops at the third check before the confirmation is compared.
			if (StringUtils.isEmpty(password_curr)) {
				UiHelper.showToast(this, true,
						R.string.me_pls_input_curr_pwd);
				return;
			}

			if (StringUtils.isEmpty(password)) {
				UiHelper.showToast(this, true,
						R.string.me_pls_input_new_pwd);
				return;
			}
			
			if(password_curr.equals(password)) {
				UiHelper.showToast(this, true,
						R.string.me_twice_pwd_wrong);	
				return;
			}

			if (!password_repeat.equals(password)) {
				UiHelper.showToast(this, true, "两次输入的新密码不一致");
				return;
			}

			if (!StringUtils.validatePassword(password)) {
				return;
			}

			UserInfo userInfo = UserSession.getInstance().getUserInfo();
			// 提交数据
			ModifyPwdTask getValifyCodeTask = new ModifyPwdTask();
			// The array order must match doInBackground: user id, token, current password, new
			// password.
			getValifyCodeTask.execute(new String[]{userInfo.getUserId(),
					userInfo.getToken(), //
					password_curr, //
					password});
		}

	}

	final class ModifyPwdTask extends com.alnevio.fund.global.AsyncTask {

		private Dialog progressDialog;

		@Override
		protected final Object doInBackground(Object[] params) {
			String[] values = (String[]) params;
			ModifyPwdResponse resp = UserApi.modifyPassword(values[0], values[1],
					values[2], values[3]);
			return resp;
		}

		@Override
		protected final void onPostExecute(Object result) {

			ModifyPwdResponse response = (ModifyPwdResponse) result;
			super.onPostExecute(response);

			UiHelper.dismissDialog(progressDialog);

			// A null response is treated as a network failure; code 0 means success, and any other
			// code shows the server's message.
			if (response == null) {
				// 网络不给力啊
				UiHelper.showToast(ModifyPwdActivity.this, true,
						R.string.rp_network_error);
			} else {
				if (response.getCode() == 0) {
					// 修改密码成功
					UiHelper.showToast(ModifyPwdActivity.this, true,
							R.string.me_modify_pwd_success);
					
					UserInfo userInfo = UserSession.getInstance().getUserInfo();
					if (userInfo != null) {
						// On success the server sends a token. It is set on the session's user
						// info and saved as JSON so later requests use it. If the session has no
						// user info, nothing is saved, but the screen still closes.
						userInfo.setToken(response.getToken());
						// 保存用户信息, 用于保存新的token
						String json = UserApi.userInfoToJson(userInfo);
						UserInfoStore.saveCurrentUserInfo(getApplicationContext(), json);
					}
					
					finish();
				} else {
					UiHelper.showToast(ModifyPwdActivity.this, true,
							response.getMsg());
				}

			}
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(
					ModifyPwdActivity.this, null,
					getString(R.string.rp_submiting_data));
		}
	}

}
