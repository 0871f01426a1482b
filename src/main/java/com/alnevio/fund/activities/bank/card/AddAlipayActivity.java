/*
 * Binds or changes an Alipay account. On creation it restores action_type (0 binds, 1 changes) and
 * edit_id, then runs PersonInfoTask to fetch the user's real name. That name is put in the name
 * field and locked; if the fetch fails, the screen closes. On submit, both fields go through
 * AppUtils.rsaEncrypt and are sent to the rpXv3 endpoint, with the command chosen by actionType.
 * AddAlipayCallback handles the reply.
 */
package com.alnevio.fund.activities.bank.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.BankApi;
import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAlipayActivity extends UserInfoActivity implements View.OnClickListener {
	private EditText nameEdit;
	private EditText alipayEdit;
	/**
	 * The title treats any non-zero value as a change, but the id and the change command are used
	 * only when it is 1.
	 */
	private int actionType = 0;
	/**
	 * Id of the entry being changed; -1 when none was given.
	 */
	private int editId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// Saved state wins over the launch extras, so a recreated activity keeps the values
		// written in onSaveInstanceState.
		Bundle savedState = null == savedInstanceState ? bundle : savedInstanceState;
		if (savedState != null) {
			actionType = savedState.getInt("action_type", 0);
			editId = savedState.getInt("edit_id", -1);
		}
		setContentView(R.layout.activity_add_alipay);
		super.setTitleText(actionType == 0 ? "绑定支付宝" : "修改支付宝帐号");
		
		nameEdit = (EditText) findViewById(R.id.EditTextWithClear_Name);
		alipayEdit = (EditText) findViewById(R.id.EditTextWithClear_Alipay_Name);
		findViewById(R.id.Button_Sumbit).setOnClickListener(this);
		UserInfo user = UserSession.getInstance().getUserInfo();
		// This needs a session user, because its id and token are read without a null check.
		new PersonInfoTask().execute(new String[]{user.getUserId(), user.getToken()});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("action_type", actionType);
		outState.putInt("edit_id", editId);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.Button_Sumbit) {
			String alipayAccount = alipayEdit.getText().toString();
			String alipayName = nameEdit.getText().toString();
			// Both fields must be non-empty; otherwise a toast asks for the account and nothing is
			// sent.
			if (!StringUtils.isEmpty(alipayAccount) && !StringUtils.isEmpty(alipayName)) {
				String encrptedAccount = AppUtils.rsaEncrypt(alipayAccount);
				String encrptedAlipayName = AppUtils.rsaEncrypt(alipayName);
				JSONObject jsonObject = new JSONObject();
				try {
					if (actionType == 1) {
						// Only a change sends the id of the entry being edited.
						jsonObject.put("id", editId);
					}
					jsonObject.put("account", encrptedAccount);
					jsonObject.put("realName", encrptedAlipayName);
				} catch (JSONException e) {
					// A JSON error is only printed, and the request still goes out with whatever
					// fields were put.
					e.printStackTrace();
				}
				// B000414 is sent when actionType is 1 and B000408 otherwise.
				String cmd = actionType == 1 ? "B000414" : "B000408";
				ApiRequestTask.execute(context, ApiUrls.rpXv3Url, cmd, jsonObject, new AddAlipayCallback(this));
			} else {
				UiHelper.showToast(context, false, "请先输入帐号");
			}
		}
	}

	final class PersonInfoTask extends AsyncTask {
		private BankCardPersonInfo personInfo;
		private Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = UiHelper.showProgressDialog(context, null, "正在获取数据，请稍后...");
		}

		@Override
		protected Object doInBackground(Object... params) {
			String[] p = (String[]) params;
			return BankApi.getBankCardPersonInfo(p[0], p[1]);
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(dialog);
			// A null response and a non-"0" code are handled the same way: a network-error toast,
			// then the activity finishes.
			if (response == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
				finish();
			} else {
				if ("0".equals(response.getCode())) {
					personInfo = (BankCardPersonInfo) response.getData();
					nameEdit.setText(personInfo.getRealName());
					// The name is locked to the fetched real name, and focus moves to the account
					// field.
					nameEdit.setEnabled(false);
					alipayEdit.requestFocus();
				} else {
					UiHelper.showToast(context, true, R.string.rp_network_error);
					finish();
				}
			}
		}
	}

}
