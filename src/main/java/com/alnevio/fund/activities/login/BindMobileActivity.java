/*
 * Binds a mobile number to an already logged-in account given in the "user_info" intent extra,
 * optionally setting a password at the same time. Tapping the code button first runs a mobile
 * check through MobileUseCaseRunner with a BindMobileCheckCallback, and sendValidCode then sends
 * the SMS code. Submitting validates the inputs and runs BindMobileUseCase with both a result
 * listener and an execution callback. userInfo and hidePwd come from the intent, or from the saved
 * state after recreation, and are saved again in onSaveInstanceState.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.api.usecase.login.extend.BindMobileUseCase;
import com.alnevio.fund.api.usecase.mobile.MobileUseCaseRunner;
import com.alnevio.fund.api.usecase.mobile.MobileCodeRequest;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定手机号码页面
 */
public class BindMobileActivity extends BaseActivity implements android.view.View.OnClickListener {

	/**
	 * Toggled by the eye icon. true selects the masked password input type and the gray eye, false
	 * the visible one and the blue eye. It starts as false.
	 */
	private boolean pwdVisible;
	/**
	 * When true, the password field is hidden and the password is neither checked nor required on
	 * submit.
	 */
	private boolean hidePwd;
	private EditText mobileEdit;
	private EditText validCodeEdit;
	/**
	 * Package-private, like mobile and userInfo, so classes in the same package can reach them.
	 */
	CounterDownButton getCodeButton;
	private EditText pwdEdit;
	String mobile;
	private ImageView eyeImage;
	
	UserInfo userInfo;

	/** 获取手机验证码 */
	static void sendValidCode(BindMobileActivity activity, String mobileNum) {
		Dialog progressDialog = UiHelper.showProgressDialog(activity, null,
				activity.getString(R.string.login_dialog_msg_getting_valid_code));
		// With no user, empty strings are sent for the id and token instead of failing.
		String userId = activity.userInfo == null ? "" : activity.userInfo.getUserId();
		String token = activity.userInfo == null ? "" : activity.userInfo.getToken();
		// The request carries the number, the type value 3, and the user's id and token. Progress
		// and results are handled by SendValidCodeCallback.
		activity.executeUseCase(MobileUseCaseRunner.sendMobileCode(new MobileCodeRequest(mobileNum, 3, userId, token),
				new SendValidCodeCallback(activity, progressDialog)));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_binding_rp);

		userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
		hidePwd = getIntent().getBooleanExtra("hide_pwd", false);
		// The saved state is read only when the intent carried no user. In that case hidePwd is
		// also taken from the saved state, replacing the intent value.
		if(userInfo == null && savedInstanceState != null){
			userInfo = (UserInfo) savedInstanceState.getSerializable("user_info");
			hidePwd = savedInstanceState.getBoolean("hide_pwd");
		}

		TitleLayout titleLayout = super.getTitleLayout();
		titleLayout.setCenterText(R.string.login_bind_mobile);
		titleLayout.setTitleBackground(R.drawable.rp_transparent_drawable);
		titleLayout.setCenterTextColor(getResources().getColor(R.color.rp_text_color_dull_gray));
		mobileEdit = (EditText) findViewById(R.id.EditText_Mobile_Bind);
		validCodeEdit = (EditText) findViewById(R.id.EditText_Mobile_Bind_Valid_Code);
		View button = findViewById(R.id.Button_Mobile_Bind_Submit_OK);
		getCodeButton = (CounterDownButton) findViewById(R.id.Button_Mobile_Bind_Hint);
		pwdEdit = (EditText) findViewById(R.id.EditText_Mobile_Bind_Pwd);
		eyeImage = (ImageView) findViewById(R.id.ImageView_Mobile_Bind_Eye);

		getCodeButton.setOnClickListener(this);
		eyeImage.setOnClickListener(this);
		button.setOnClickListener(this);
		
		// INVISIBLE keeps the field's space in the layout while hiding it.
		pwdEdit.setVisibility(hidePwd ? View.INVISIBLE : View.VISIBLE);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("user_info", userInfo);
		outState.putBoolean("hide_pwd", hidePwd);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.Button_Mobile_Bind_Hint) {
			mobile = mobileEdit.getText().toString();
			// The only format check is a length of exactly 11 characters. For example,
			// "1380000000" (10 digits) shows a toast and stops here.
			if (mobile.length() != 11) {
				UiHelper.showToast(this, true, R.string.login_register_input_right_mobile);
				return;
			}
			String mobileNum = mobile;
			Dialog progressDialog = UiHelper.showProgressDialog(this, null, null);
			// A progress dialog with no title or message is shown, and the check result decides in
			// BindMobileCheckCallback whether a code is requested.
			executeUseCase(MobileUseCaseRunner.checkMobile(mobileNum,
					new BindMobileCheckCallback(this, progressDialog, mobileNum)));
		} else if (v.getId() == R.id.ImageView_Mobile_Bind_Eye) {
			pwdVisible = !pwdVisible;
			eyeImage.setImageResource(pwdVisible ? R.drawable.rp_eye_gray : R.drawable.rp_eye_blue);
			if (pwdVisible) {
				// The input type changes each time the eye is tapped, so the first tap on a fresh
				// screen switches to the masked password variation.
				pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				Editable etable = pwdEdit.getText();
				// Changing the input type can move the cursor, so it is put back at the end of the
				// typed text.
				Selection.setSelection(etable, etable.length());
			} else {
				pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				Editable etable = pwdEdit.getText();
				Selection.setSelection(etable, etable.length());
			}
		} else if (v.getId() == R.id.Button_Mobile_Bind_Submit_OK) {
			MobclickAgent.onEvent(this, "查看微博_确定");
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
			// The password is validated only when the field is shown. A failed check returns with
			// no toast from this code.
			if (!hidePwd && !StringUtils.validatePassword(pwd)) {
				return;
			}
			// BindMobileUseCase takes its arguments by position in this order: user id, token,
			// mobile, code, password. userInfo must be non-null here.
			String[] params = {userInfo.getUserId(), userInfo.getToken(), mobile, validCode, pwd};
			Dialog progressDialog = UiHelper.showProgressDialog(this, true, 0, R.string.login_binding_mobile);
			BindMobileUseCase useCase = new BindMobileUseCase(params);
			useCase.addBindMobileCallback(new BindMobileResultListener(this));
			// BindMobileResultListener handles the bind outcome, and BindMobileCallback receives
			// the same use case along with the progress dialog.
			executeUseCase(useCase, new BindMobileCallback(this, useCase, progressDialog));
		}
	}

}
