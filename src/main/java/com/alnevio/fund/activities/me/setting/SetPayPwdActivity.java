/*
 * Screen for setting or changing a six-digit trade password; the "has_set_pwd" extra, or after
 * recreation the saved state, chooses between the two. With no existing password, the
 * current-password row and forget link are hidden, and submit runs SetPayPwdTask with the new
 * password. Otherwise submit runs ChangePayPwdTask with the old and new passwords. Each task calls
 * PayPasswordApi off the main thread behind a progress dialog and closes the screen when the
 * response code is "0".
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.PayPasswordApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.regex.Pattern;

/**
 * Description: 设置交易密码
 */
public class SetPayPwdActivity extends UserInfoActivity implements
		View.OnClickListener {

	private EditText currPwdInput;
	private EditText newPwdInput;
	private EditText repeatPwdInput;

	private ImageView eyeIcon;
	private TextView forgetPwdView;

	/** 密码是否被隐藏 */
	private boolean passwordHidden = true;
	
	/**是否已经设置过交易密码*/
	private boolean hasSetPwd ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_set_pay_pwd_rp);
		super.setTitle("修改交易密码");
		
		// A missing extra defaults to false, meaning no password has been set. A saved state
		// overrides it so the mode survives recreation.
		hasSetPwd = getIntent().getBooleanExtra("has_set_pwd", false);
		if(savedInstanceState != null) {
			hasSetPwd = savedInstanceState.getBoolean("has_set_pwd");
		}

		findViewById(R.id.Button_Find_Pwd_Submit).setOnClickListener(this);

		eyeIcon = (ImageView) findViewById(R.id.ImageView_PayPwd_Eye);
		eyeIcon.setOnClickListener(this);

		currPwdInput = (EditText) findViewById(R.id.EditTextWithClear_ModifyPwd_CurrPwd);
		newPwdInput = (EditText) findViewById(R.id.EditTextWithClear_ModifyPwd_NewPwd);
		repeatPwdInput = (EditText) findViewById(R.id.EditTextWithClear_ModifyPwd_NewPwd_Repeat);
		forgetPwdView = (TextView) findViewById(R.id.TextView_Forget_Pwd);

		// Caps the current password at 6 characters. The new and repeat fields get no length
		// filter here, so only the pattern on submit checks them.
		currPwdInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });

		// Called once so the current-password field starts masked and the icon matches
		// passwordHidden, which starts true.
		updateInputType();

		if(!hasSetPwd) {
			findViewById(R.id.RelativeLayout_PayPwd_CurrPwd).setVisibility(View.GONE);
			forgetPwdView.setVisibility(View.GONE);
			
			newPwdInput.setHint("请输入6位数字密码");
			repeatPwdInput.setHint("确认6位数字密码");
		}
		
		forgetPwdView.setOnClickListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("has_set_pwd", hasSetPwd);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		if (v.getId() == R.id.Button_Find_Pwd_Submit) {
			String currPwd = currPwdInput.getText().toString();
			String newPwd = newPwdInput.getText().toString();
			String repeatPwd = repeatPwdInput.getText().toString();

			// matches() requires the whole input to be exactly six ASCII digits: "123456" passes,
			// while "12345" and "12345a" fail.
			Pattern pattern = Pattern.compile("\\d{6}");

			// The current password is checked only when one already exists, because its row is
			// hidden otherwise.
			if(hasSetPwd) {
				if (!pattern.matcher(currPwd).matches()) {
					UiHelper.showToast(this, true, "请输入6位数字当前密码");
					return;
				}
			}
		
			if (!pattern.matcher(newPwd).matches()) {
				UiHelper.showToast(this, true, "请输入6位数字新密码");
				return;
			}

			if (!repeatPwd.equals(newPwd)) {
				UiHelper.showToast(this, true, "两次输入的新密码不一致");
				return;
			}

			// 提交数据
			UserInfo userInfo = UserSession.getInstance().getUserInfo();
			// Each array must match its task's doInBackground order. The set task takes user id,
			// token and new password; the change task takes user id, token, current password and
			// new password.
			if (!hasSetPwd) {
				SetPayPwdTask task = new SetPayPwdTask();
				task.execute(new String[]{userInfo.getUserId(), userInfo.getToken(), newPwd});
			} else {
				ChangePayPwdTask task = new ChangePayPwdTask();
				task.execute(new String[]{userInfo.getUserId(), userInfo.getToken(),
						currPwd, newPwd});
			}
		} else if (v.getId() == R.id.ImageView_PayPwd_Eye) {
			// Each eye tap flips the flag, and updateInputType applies it to the icon and the
			// current-password field.
			passwordHidden = !passwordHidden;
			updateInputType();
		} else if (v.getId() == R.id.TextView_Forget_Pwd) {
			Intent intent = new Intent();
			intent.setClass(this, ForgetPwdActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Only the current-password field changes input type. Below API 11 the text class is used,
	 * because the numeric password variation was added in API 11.
	 */
	private void updateInputType() {
		eyeIcon.setImageResource(passwordHidden ? R.drawable.rp_eye_gray
				: R.drawable.rp_eye_blue);

		if (passwordHidden) {
			if (Build.VERSION.SDK_INT < 11) {
				currPwdInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				currPwdInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			}

			// Changing the input type can move the cursor, so it is placed back at the end of the
			// existing text.
			Editable text = currPwdInput.getText();
			Selection.setSelection(text, text.length());
		} else {
			if (Build.VERSION.SDK_INT < 11) {
				currPwdInput.setInputType(InputType.TYPE_CLASS_TEXT);
			} else {
				currPwdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			}

			Editable text = currPwdInput.getText();
			Selection.setSelection(text, text.length());
		}
	}

	final class SetPayPwdTask extends com.alnevio.fund.global.AsyncTask {

		Dialog progressDialog;

		@Override
		protected final Object doInBackground(Object[] params) {
			String[] values = (String[]) params;
			CmdResponse resp = PayPasswordApi.setPayPassword(values[0],
					values[1], values[2]);
			return resp;
		}

		@Override
		protected final void onPostExecute(Object result) {

			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);

			UiHelper.dismissDialog(progressDialog);

			if (response == null) {
				// 网络不给力啊
				UiHelper.showToast(SetPayPwdActivity.this, true,
						R.string.rp_network_error);
			} else {
				// The code is compared as a string with "0".equals, so a null code counts as
				// failure and shows the server message.
				if ("0".equals(response.getCode())) {
					// 设置密码成功
					UiHelper.showToast(SetPayPwdActivity.this, true, "设置成功");
					finish();
				} else {
					UiHelper.showToast(SetPayPwdActivity.this, true,
							response.getMsg());
				}

			}
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(SetPayPwdActivity.this,
					null, "正在提交数据，请稍后...");
		}
	}

	/**
	 * Same flow and result handling as SetPayPwdTask, but it calls changePayPassword with the
	 * current password as the third value.
	 */
	final class ChangePayPwdTask extends com.alnevio.fund.global.AsyncTask {

		Dialog progressDialog;

		@Override
		protected final Object doInBackground(Object[] params) {
			String[] values = (String[]) params;
			CmdResponse resp = PayPasswordApi.changePayPassword(values[0],
					values[1], values[2], values[3]);
			return resp;
		}

		@Override
		protected final void onPostExecute(Object result) {

			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);

			UiHelper.dismissDialog(progressDialog);

			if (response == null) {
				// 网络不给力啊
				UiHelper.showToast(SetPayPwdActivity.this, true,
						R.string.rp_network_error);
			} else {
				if ("0".equals(response.getCode())) {
					// 设置密码成功
					UiHelper.showToast(SetPayPwdActivity.this, true, "设置成功");
					finish();
				} else {
					UiHelper.showToast(SetPayPwdActivity.this, true,
							response.getMsg());
				}

			}
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(SetPayPwdActivity.this,
					null, "正在提交数据，请稍后...");
		}
	}

}
