/*
 * Lets the user bind a mobile number to the current account in two steps: one button requests a
 * verification code for the typed number, and the other submits the number together with the
 * entered code. Both paths reject input whose length is not 11 before any work starts. The actual
 * requests run in SendCodeTask and BindMobileTask, which are given this activity and a string
 * array of account id, token and number. The field mobile is overwritten with the current input on
 * every click.
 */
package com.alnevio.fund.activities.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;

public class BindMobileActivity extends UserInfoActivity implements
		View.OnClickListener {

	/**
	 * Account snapshot taken once in onCreate and used by the bind path; the send-code path reads
	 * the account again at click time.
	 */
	private AccountInfo userInfo;

	private EditText mobileEdit;
	CounterDownButton sendCodeButton;
	private EditText codeEdit;
	private Button bindButton;
	/**
	 * Package-private, so other classes in this package can read the number last typed before a
	 * click.
	 */
	String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_mobile_layout);

		userInfo = AppServices.getInstance().getAccountInfo();
		final TitleLayout tTitleLayout = (TitleLayout) findViewById(R.id.user_info_title);
		tTitleLayout.setCenterText(R.string.bind_mobile);
		tTitleLayout.setLeftIcon(R.drawable.selector_back);
		// Back handling lives in a separate listener class that is given this activity.
		tTitleLayout.getLeftLayout().setOnClickListener(new BindMobileBackListener(this));

		mobileEdit = (EditText) findViewById(R.id.bind_mobile_phone);
		codeEdit = (EditText) findViewById(R.id.bind_mobile_code);
		bindButton = (Button) findViewById(R.id.bind_mobile_bind_button);

		sendCodeButton = (CounterDownButton) findViewById(R.id.bind_mobile_code_send);
		// Both buttons route to onClick, which tells them apart by view id.
		sendCodeButton.setOnClickListener(this);
		bindButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bind_mobile_code_send) {
			mobile = mobileEdit.getText().toString();
			// Only the character count is tested: "1380013800" (10 chars) shows the length toast,
			// while any 11-character input passes on.
			if (mobile.length() != 11) {
				UiHelper.showToast(this, true, R.string.invalid_mobile_length);
			} else {
				AccountInfo userInfo = AppServices.getInstance().getAccountInfo();
				String userId = userInfo.getUserId();
				String userToken = userInfo.getToken();
				SendCodeTask tTask = new SendCodeTask(this);
				// Order is account id, token, number.
				String[] tParams = { userId, userToken, mobile };
				tTask.startTask(tParams);
			}
		} else if (v.getId() == R.id.bind_mobile_bind_button) {
			mobile = mobileEdit.getText().toString();
			if (mobile.length() != 11) {
				UiHelper.showToast(this, true, R.string.invalid_mobile_length);
			} else {
				final String verificationCode = codeEdit.getText().toString();
				// An empty code stops here with a toast, so no bind task is created.
				if (StringUtils.isEmpty(verificationCode)) {
					UiHelper.showToast(this, true, R.string.verification_code_empty);
				} else {
					BindMobileTask tTask = new BindMobileTask(this);
					// Five slots: account id, token, number, code, and a trailing null.
					String[] tParams = { userInfo.getUserId(), userInfo.getToken(), mobile,
							verificationCode, null };
					tTask.startTask(tParams);
				}
			}
		}
	}
}
