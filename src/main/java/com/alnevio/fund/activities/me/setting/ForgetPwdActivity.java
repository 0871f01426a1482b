/*
 * Resets the six-digit pay password in three steps, shown as pages of a ViewFlipper: SMS code,
 * then identity and bank card check, then the new password. Opening the screen clicks the SMS
 * button programmatically, which fetches ForgetPwdInfo. Its autoid is sent with every later
 * request. Each step button validates its input locally and starts a task. The task's
 * onPostExecute moves to the next page on code "0" or shows the server's message. If the server
 * reports no bound card, the user is sent to add one. bindCardPending then makes event type 20
 * jump straight to step three. The card scanner can fill the card number through onResult.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.card.AddBankCardActivity;
import com.alnevio.fund.api.PayPasswordApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.authpwd.ForgetPwdInfo;
import com.alnevio.fund.data.model.authpwd.ForgetPwdStepTwoInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.IdCardValidator;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.scancard.ScanCardLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 功能：找回支付密码。
 */
public class ForgetPwdActivity extends UserInfoActivity implements View.OnClickListener, EventDispatcher.EventListener, ScanCardLauncher.ResultListener {
	
	/**
	 * This is a 1-based page index. goToStep compares against it to choose the slide animation and
	 * maps it to a 0-based child.
	 */
	private int step = 1;
	/**
	 * Set before the add-card dialog is shown. It is cleared on the first matching event, so later
	 * events do not move the page again.
	 */
	private boolean bindCardPending = false;
	
	private ViewFlipper viewFlipper;
	private EditText smsCodeEdit;
	private EditText cardHolderEdit;
	private EditText identityEdit;
	private EditText cardNoEdit;
	private EditText newPwdEdit;
	private EditText repeatPwdEdit;
	private CounterDownButton smsCodeButton;
	
	/**
	 * Stays null until RequestSmsCodeTask succeeds. Each step button checks it and shows a
	 * network-error toast instead of sending a request without an autoid.
	 */
	private ForgetPwdInfo forgetPwdInfo;
	
	private ScanCardLauncher cardScanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cardScanner = new ScanCardLauncher(this);
		cardScanner.setResultListener(this);
		setContentView(R.layout.activity_forget_pwd_rp);
		super.setTitle("找回密码");
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		smsCodeEdit = (EditText) findViewById(R.id.EditText_Sms_Code);
		cardHolderEdit = (EditText) findViewById(R.id.EditTextWithClear_Bank_CardHolder);
		identityEdit = (EditText) findViewById(R.id.TextView_Bank_Identity);
		cardNoEdit = (EditText) findViewById(R.id.EditTextWithClear_Bank_CardNo);
		newPwdEdit = (EditText) findViewById(R.id.EditText_Loan_Pay_Password);
		repeatPwdEdit = (EditText) findViewById(R.id.EditText_Loan_Pay_Password_Repeat);
		smsCodeButton = (CounterDownButton) findViewById(R.id.CounterDownButton_Sms_Code);
		// With step already 1, the target is not greater than the current step. No animation is
		// set and the first child is simply shown.
		goToStep(1, step);
		findViewById(R.id.Button_Step_One).setOnClickListener(this);
		findViewById(R.id.Button_Step_Two).setOnClickListener(this);
		findViewById(R.id.Button_Step_Three).setOnClickListener(this);
		findViewById(R.id.ImageView_Bank_Scan).setOnClickListener(this);
		smsCodeButton.setOnClickListener(this);
		UserSession.getInstance();
		// Fires the SMS case of onClick at once, so a code is requested without the user tapping.
		smsCodeButton.performClick();
	}
	
	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.CounterDownButton_Sms_Code:
			UserInfo userInfo = UserSession.getInstance().getUserInfo();
			if (userInfo != null) {
				// If the session has no user info, no request is made and no message is shown.
				new RequestSmsCodeTask().execute(userInfo.getUserId(), userInfo.getToken());
			}
			break;
		case R.id.Button_Step_One:
			if (forgetPwdInfo != null) {
				String smsCode = smsCodeEdit.getText().toString();
				if (StringUtils.isEmpty(smsCode)) {
					UiHelper.showToast(context, true, "验证码不能为空");
					return;
				}
				userInfo = UserSession.getInstance().getUserInfo();
				// The argument order matches params[0..3] in CheckBindStatusTask. The autoid is
				// turned into a string by concatenation.
				new CheckBindStatusTask().execute(userInfo.getUserId(), userInfo.getToken(), "" + forgetPwdInfo.getAutoid(), smsCode);
			} else {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			}
			break;
		case R.id.Button_Step_Two:
			if (forgetPwdInfo != null) {
				String autoId = "" + forgetPwdInfo.getAutoid();
				String realName = cardHolderEdit.getText().toString();
				String idCardNo = identityEdit.getText().toString();
				String cardNo = cardNoEdit.getText().toString();
				if (StringUtils.isEmpty(realName)) {
					UiHelper.showToast(context, true, "姓名不能为空");
					return;
				}
				// Checks run in order: name not empty, ID number accepted by IdCardValidator, card
				// number of at least 12 characters. The first failure shows a toast and stops. For
				// example, an 11-digit card number is rejected.
				if (!new IdCardValidator(idCardNo).isValid()) {
					UiHelper.showToast(context, true, "身份证号格式不正确");
					return;
				}
				if (cardNo.length() < 12) {
					UiHelper.showToast(context, true, "请输入正确的银行卡号");
					return;
				}
				userInfo = UserSession.getInstance().getUserInfo();
				new VerifyIdentityTask().execute(userInfo.getUserId(), userInfo.getToken(), autoId, realName, idCardNo, cardNo);
			} else {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			}
			break;
		case R.id.Button_Step_Three:
			if (forgetPwdInfo != null) {
				String autoId = "" + forgetPwdInfo.getAutoid();
				String newPwd = newPwdEdit.getText().toString();
				String newPwdRepeat = repeatPwdEdit.getText().toString();
				// matches() applies \d{6} to the whole string, so "12345" and "1234567" both fail.
				// The repeat field must then equal the first entry exactly.
				if (!Pattern.compile("\\d{6}").matcher(newPwd).matches()) {
					UiHelper.showToast(this, true, "请输入6位数字新密码");
					return;
				} else if (!newPwdRepeat.equals(newPwd)) {
					UiHelper.showToast(this, true, "两次输入的新密码不一致");
					return;
				}
				userInfo = UserSession.getInstance().getUserInfo();
				new ResetTradePwdTask().execute(userInfo.getUserId(), userInfo.getToken(), autoId, newPwd);
			} else {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			}
			break;
		case R.id.ImageView_Bank_Scan:
			cardScanner.startScan();
			break;
		}
	}
	
	@Override
	public final void onResult(String accountNo) {
		// A scanned number replaces whatever was typed in the card field.
		cardNoEdit.setText(accountNo);
	}
	
	@Override
	public void onEvent(int type, Bundle extras, Object eventData) {
		super.onEvent(type, extras, eventData);
		// 添加银行卡后返回时进入第三步
		if (type == 20) {
			if (bindCardPending) {
				bindCardPending = false;
				goToStepThree();
			}
		}
	}
	
	private void goToStepThree() {
		goToStep(3, step);
	}
	
	private void goToStep(int targetStep, int currentStep) {
		// Slide animations are set only when moving forward. Otherwise any animations set earlier
		// stay in place.
		if (targetStep > currentStep) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
					R.anim.rp_loan_slide_in_right));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
					R.anim.rp_loan_slide_out_left));
		}
		step = targetStep;
		// Steps are 1-based and flipper children are 0-based, so step 3 shows child 2.
		viewFlipper.setDisplayedChild(step - 1);
	}
	
	
	final class RequestSmsCodeTask extends com.alnevio.fund.global.AsyncTask {
		Dialog progressDialog;

		@Override
		protected Object doInBackground(Object... params) {
			String userId = (String) params[0];
			String token = (String) params[1];
			return PayPasswordApi.getForgetPwdInfo(userId, token);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(context, null, "正在提交数据，请稍后...");
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(progressDialog);
			if (response == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			} else {
				if ("0".equals(response.getCode())) {
					// Keeps the info for later steps and puts the masked phone number in the hint.
					// The 60-second countdown starts only on success, so after a failure the
					// button can be tapped again.
					forgetPwdInfo = (ForgetPwdInfo) response.getData();
					String phone = StringUtils.maskPhone("" + forgetPwdInfo.getPhone());
					smsCodeEdit.setHint("请输入" + phone + "收到的短信验证码");
					smsCodeButton.startCountDown("", 60);
				} else {
					UiHelper.showToast(context, true, response.getMsg());
				}
			}
		}

	}
	
	final class CheckBindStatusTask extends com.alnevio.fund.global.AsyncTask {
		final ForgetPwdActivity forgetPwdActivity = ForgetPwdActivity.this;
		Dialog progressDialog;

		@Override
		protected Object doInBackground(Object... params) {
			String userId = (String) params[0];
			String token = (String) params[1];
			String autoId = (String) params[2];
			String smsCode = (String) params[3];
			return PayPasswordApi.verifyForgetPwdStepTwo(userId, token, autoId, smsCode);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(context, null, "正在提交数据，请稍后...");
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(progressDialog);
			if (response == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			} else {
				if ("0".equals(response.getCode())) {
					ForgetPwdStepTwoInfo stepTwoInfo = (ForgetPwdStepTwoInfo) response.getData();
					// With no bound card, the user is offered an add-card dialog that cannot be
					// cancelled with back. This path never shows step 2; the step 3 page opens
					// only through the event after a card is added.
					if (!stepTwoInfo.isBinded()) {
						bindCardPending = true;
						CommonDialog dialog = new CommonDialog(context);
						dialog.setMessage("您还没有绑定可用于身份验证的银行卡，请先添加一张储蓄卡。");
						dialog.setLeftButtonText("取消");
						dialog.setRightButtonText("添加银行卡");
						dialog.showMiddleLine();
						dialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {

							@Override
							public boolean onLeftButtonClicked(CommonDialog dialog) {
								return true;
							}

							@Override
							public boolean onRightButtonClicked(CommonDialog dialog) {
								context.startActivity(new Intent(context, AddBankCardActivity.class));
								return true;
							}
						});
						dialog.setCancelable(false);
						dialog.show();
					} else { //已绑卡
						UserSession session = UserSession.getInstance();
						List<BankCardInfo> cards = session.getBankCards(context);
						BankCardInfo matchedCard = null;
						if (cards != null) {
							// Checks every cached card. When several tails contain the server's
							// tail fragment, the last one wins. Its name is added to the hint, for
							// example card tail "6789" matching fragment "6789".
							for (int i = 0; i < cards.size(); i++) {
								BankCardInfo cardInfo = cards.get(i);
								if (cardInfo.getTail().contains(stepTwoInfo.getBankcardnotail())) {
									matchedCard = cardInfo;
								}
							}
						}
						if (matchedCard != null) {
							String name = matchedCard.getName();
							cardNoEdit.setHint("请输入" + StringUtils.nullToEmpty(name) + "卡号"
									+ "（尾号" + StringUtils.nullToEmpty(stepTwoInfo.getBankcardnotail()) + "）");
						} else {
							cardNoEdit.setHint("请输入卡号（尾号" + StringUtils.nullToEmpty(stepTwoInfo.getBankcardnotail()) + "）");
						}
						// Only the bound-card path opens the identity and card verification page.
						goToStep(2, step);
					}
				} else {
					UiHelper.showToast(context, true, response.getMsg());
				}
			}
		}
		
	}
	
	final class VerifyIdentityTask extends com.alnevio.fund.global.AsyncTask {
		Dialog progressDialog;

		@Override
		protected Object doInBackground(Object... params) {
			String userId = (String) params[0];
			String token = (String) params[1];
			String autoId = (String) params[2];
			String realName = (String) params[3];
			String idcard = (String) params[4];
			String cardNo = (String) params[5];
			return PayPasswordApi.verifyRealNameAndBankCard(userId, token, autoId, realName, idcard, cardNo);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(context, null, "正在提交数据，请稍后...");
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(progressDialog);
			if (response == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			} else {
				if ("0".equals(response.getCode())) {
					// Identity and card were accepted, so the new-password page is shown.
					goToStepThree();
				} else {
					UiHelper.showToast(context, true, response.getMsg());
				}
			}
		}

	}
	
	final class ResetTradePwdTask extends com.alnevio.fund.global.AsyncTask {
		Dialog progressDialog;

		@Override
		protected Object doInBackground(Object... params) {
			String userId = (String) params[0];
			String token = (String) params[1];
			String autoId = (String) params[2];
			String newPwd = (String) params[3];
			return PayPasswordApi.verifyPayPassword(userId, token, autoId, newPwd);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(context, null, "正在提交数据，请稍后...");
		}

		@Override
		protected void onPostExecute(Object result) {
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(progressDialog);
			if (response == null) {
				UiHelper.showToast(context, true, R.string.rp_network_error);
			} else {
				if ("0".equals(response.getCode())) {
					// After the reset succeeds, the activity finishes without setting a result
					// code.
					UiHelper.showToast(context, true, "找回交易密码成功");
					finish();
				} else {
					UiHelper.showToast(context, true, response.getMsg());
				}
			}
		}

	}
	
}
