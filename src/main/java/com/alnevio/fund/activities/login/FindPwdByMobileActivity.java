/*
 * Resets a forgotten password using a mobile number and an SMS code, then logs in with the new
 * password and routes the user onward. The code button first runs a mobile check
 * (FindPwdCheckMobileCallback), and sendValidCode requests the SMS. Submit sends the reset request
 * to reset_pwd.ashx, and the static login and handleLoginResponse helpers carry the flow through
 * NewLoginUseCase to either the main screen or BindMobileActivity. The static helpers take the
 * activity explicitly so that classes in the same package can call them.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.login.NewLoginUseCase;
import com.alnevio.fund.api.usecase.mobile.MobileUseCaseRunner;
import com.alnevio.fund.api.usecase.mobile.MobileCodeRequest;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TripleDesUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 通过手机号，手机验证码找回密码页面
 */
public class FindPwdByMobileActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * MODE_MOBILE is the only mode defined, and nothing in this class changes mode, so the mobile
	 * branches always run.
	 */
	final static int MODE_MOBILE = 0;
	private int mode = MODE_MOBILE;
	private EditText mobileEdit;
	private EditText validCodeEdit;
	private EditText pwdEdit;
	CounterDownButton getCodeButton;
	private Button submitButton;
	String mobile;
	/**
	 * Starts true, so the password opens masked, and the eye toggles between masked and plain
	 * text.
	 */
	private boolean pwdVisible = true;
	private ImageView eyeImage;

	/** 获取手机验证码 */
	static void sendValidCode(FindPwdByMobileActivity activity, String mobileNum) {
		Dialog progressDialog = UiHelper.showProgressDialog(activity, null,
				activity.getString(R.string.login_dialog_msg_getting_valid_code));
		// This request only takes the number and the type value 0. Unlike the bind screen, no user
		// id or token is sent.
		activity.executeUseCase(MobileUseCaseRunner.sendMobileCode(new MobileCodeRequest(mobileNum, (byte) 0),
				new FindPwdSendCodeCallback(activity, progressDialog)));
	}

	/** 使用手机号和新密码登录 */
	static void login(FindPwdByMobileActivity activity, String mobileNum, String pwd) {
		Dialog progressDialog = UiHelper.showProgressDialog(activity, true, R.string.login_login_dialog_title,
				R.string.login_login_dialog_msg);
		// Logs in with the mobile number as the account and the new password. FindPwdLoginCallback
		// receives the use case and the progress dialog.
		NewLoginUseCase useCase = new NewLoginUseCase(activity, mobileNum, pwd);
		activity.executeUseCase(useCase, new FindPwdLoginCallback(activity, useCase, progressDialog));
	}

	static void showMessage(FindPwdByMobileActivity activity, String msg) {
		UiHelper.showToast(activity, false, msg);
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);

		setContentView(R.layout.activity_retrive_pwd_rp);

		TitleLayout titleLayout = super.getTitleLayout();
		titleLayout.setCenterText(R.string.login_find_pwd_title);
		titleLayout.setTitleBackground(R.drawable.rp_transparent_drawable);
		titleLayout.setCenterTextColor(getResources().getColor(R.color.rp_text_color_dull_gray));

		mobileEdit = (EditText) findViewById(R.id.EditTextWithDeleteAll_Find_Pwd_Mobile);
		validCodeEdit = (EditText) findViewById(R.id.EditTextWithDeleteAll_Find_Pwd_Valid_Code);
		getCodeButton = (CounterDownButton) findViewById(R.id.CounterDownButton_Find_Pwd);
		pwdEdit = (EditText) findViewById(R.id.EditTextWithDeleteAll_Find_Pwd_Pwd);
		submitButton = (Button) findViewById(R.id.Button_Find_Pwd_Submit);
		eyeImage = (ImageView) findViewById(R.id.ImageView_ForgotPwd_Eye);
		eyeImage.setOnClickListener(this);
		// Must run after eyeImage and pwdEdit are found, since it uses both.
		updatePwdVisibility();

		if (mode == MODE_MOBILE) {
			validCodeEdit.setVisibility(View.VISIBLE);
			getCodeButton.setText(R.string.login_get_valid_code);
		}

		submitButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.Button_Find_Pwd_Submit) {
			if (mode == MODE_MOBILE) {
				mobile = mobileEdit.getText().toString();
				if (mobile.length() != 11) {
					UiHelper.showToast(this, true, R.string.login_register_input_right_mobile);
					return;
				}
				String validCode = validCodeEdit.getText().toString();
				if (StringUtils.isEmpty(validCode)) {
					UiHelper.showToast(this, true, R.string.login_input_valid_code_hint);
					return;
				}
				String pwd = pwdEdit.getText().toString();
				// A password that fails validation simply returns with nothing sent from this
				// code.
				if (StringUtils.validatePassword(pwd)) {
					String[] params = {mobile, validCode, pwd};
					Dialog progressDialog = UiHelper.showProgressDialog(this, null, getString(R.string.rp_submiting_data));
					// The params array is unpacked back into named values. Index 0 is the mobile,
					// 1 the code and 2 the new password.
					String resetMobile = params[0];
					String resetValidCode = params[1];
					String newPwd = params[2];
					List<NameValuePair> queryList = new ArrayList<>();
					// The mobile number and the new password go out TripleDes-encrypted, while the
					// SMS code is sent as typed.
					queryList.add(new BasicNameValuePair("mobile", TripleDesUtils.encrypt(resetMobile)));
					queryList.add(new BasicNameValuePair("valid", resetValidCode));
					queryList.add(new BasicNameValuePair("new_pwd", TripleDesUtils.encrypt(newPwd)));
					// entype and from_type are sent as the fixed strings "1" and "2".
					queryList.add(new BasicNameValuePair("entype", "1"));
					queryList.add(new BasicNameValuePair("from_type", "2"));
					RPHttpUseCase useCase = new RPHttpUseCase<>(BaseHttpResponse.class);
					useCase.setBaseUrl(ApiUrls.BASE_URL);
					useCase.setPath("/service/user/reset_pwd.ashx");
					useCase.setQueryList(queryList);
					// setRequestParams is called after the URL, path and query list are set, so
					// the request is built from those values.
					useCase.setRequestParams();
					useCase.setResponseTransformer(new FindPwdResponseParser(this));
					// The callback keeps the plain mobile and new password along with the progress
					// dialog. FindPwdResponseParser turns the raw response into a
					// BaseHttpResponse.
					executeUseCase(useCase, new FindPwdResetPwdCallback(this, resetMobile, newPwd, progressDialog));
				}
			}
		} else if (v.getId() == R.id.CounterDownButton_Find_Pwd) {
			mobile = mobileEdit.getText().toString();
			// Same 11-character length check as submit. Shorter or longer input only shows a
			// toast.
			if (mobile.length() != 11) {
				UiHelper.showToast(this, true, R.string.login_register_input_right_mobile);
				return;
			}
			String mobileNum = mobile;
			Dialog progressDialog = UiHelper.showProgressDialog(this, null, "正在检测手机号，请稍后...");
			executeUseCase(MobileUseCaseRunner.checkMobile(mobileNum,
					new FindPwdCheckMobileCallback(this, progressDialog)));
		} else if (v.getId() == R.id.ImageView_ForgotPwd_Eye) {
			pwdVisible = !pwdVisible;
			updatePwdVisibility();
		}
	}

	private void updatePwdVisibility() {
		eyeImage.setImageResource(pwdVisible ? R.drawable.rp_eye_gray : R.drawable.rp_eye_blue);
		if (pwdVisible) {
			// PasswordTransformationMethod masks the text as dots, and
			// HideReturnsTransformationMethod in the other branch shows it plainly.
			pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		} else {
			pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		Editable etable = pwdEdit.getText();
		// Moves the cursor to the end after the transformation is swapped.
		Selection.setSelection(etable, etable.length());
	}

	/** 处理登录结果：已绑定手机号则进入首页，否则进入绑定手机号页面 */
	static void handleLoginResponse(FindPwdByMobileActivity activity, LoginInfoResponse response, UserLinkInfo info) {
		// A null response is treated as a network error.
		if (response == null) {
			UiHelper.showToast(activity, true, R.string.rp_network_error);
		} else if (response.getCode() == 0) {
			UiHelper.hideKeyboard(activity);
			UserInfo userInfo = response.getUserInfo();
			if (userInfo != null) {
				UiHelper.showToast(activity, true, R.string.login_success);
				// A user whose link info has a non-empty mobile gets the session state (sui, link
				// info, user) saved and opens MainFragmentActivity on tab 0. Otherwise the user
				// goes to BindMobileActivity to add a number.
				if (info != null && !StringUtils.isEmpty(info.getMobile())) {
					AccountPrefs.saveSui(activity.getApplicationContext(), response.getSui());
					AccountPrefs.saveUserLinkInfo(activity.getApplicationContext(), info.toString());
					UserSession.getInstance().setUserInfo(userInfo);
					UserSession.getInstance().setUserLinkInfo(info);
					Intent intent = new Intent();
					intent.setClass(activity, MainFragmentActivity.class);
					intent.putExtra("tab_index", 0);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, BindMobileActivity.class);
					// The key "user_info" matches the extra that BindMobileActivity reads in
					// onCreate.
					intent.putExtra("user_info", userInfo);
					activity.startActivity(intent);
				}
				// -1 is Activity.RESULT_OK. Both successful branches report success and close this
				// screen.
				activity.setResult(-1);
				activity.finish();
			} else {
				// A success code with no user in the body still counts as a failed login.
				UiHelper.showToast(activity, true, R.string.login_fail);
			}
		} else {
			// For a non-zero code the server's message is shown, or the generic login-failed text
			// when it is null.
			String msg = response.getMsg();
			UiHelper.showToast(activity, true, msg == null ? activity.getString(R.string.login_fail) : msg);
		}
	}

}
