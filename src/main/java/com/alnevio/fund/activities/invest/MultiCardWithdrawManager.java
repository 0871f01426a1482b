/*
 * Drives the multi-card withdrawal flow for one activity. Opening and closing both ask for a
 * password first, through PasswordVerifyDialog, with a callback holding this manager. Opening then
 * shows an SMS code dialog whose send button and submit listener also hold this manager.
 * sendSmsCode sends the request with smsParams, so that field must be set before it runs.
 */
package com.alnevio.fund.activities.invest;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.usecase.quxian.OpenMuliteCardUseCase;
import com.alnevio.fund.api.usecase.quxian.SendSmsMuliteCardUseCase;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;

import java.io.Serializable;

import rx.Subscription;

/**
 * 多卡取现操作管理类
 */
public final class MultiCardWithdrawManager {

	Activity activity;

	/**
	 * 发送短信验证码，请求期间显示可取消的等待框
	 */
	static void sendSmsCode(MultiCardWithdrawManager manager) {
		// Cancelling the dialog runs McwCancelFinishListener, which receives the manager so the pending
		// request can be handled.
		Dialog progressDialog = UiHelper.showProgressDialog(manager.activity,
				null, "正在获取数据，请稍后...");
		// A back press can cancel the dialog, but a touch outside it cannot.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new McwCancelFinishListener(manager));
		Subscription subscription = new SendSmsMuliteCardUseCase(
				manager.smsParams).subscribe(new SendSmsSubscriber(manager,
				progressDialog));
		// The subscription is handed to the activity only when it is a BaseActivity; for other
		// activity types it is not registered anywhere here.
		if (manager.activity instanceof BaseActivity) {
			((BaseActivity) manager.activity).addSubscription(subscription);
		}
	}

	public MultiCardWithdrawManager(Activity activity) {
		super();
		this.activity = activity;
	}

	public final void queryOpenCard() {
		// A manager built without an activity shows nothing.
		if (activity == null) {
			return;
		}
		PasswordVerifyDialog.show(activity, new SendSmsCallback(this));
	}

	public final void queryCloseCard() {
		PasswordVerifyDialog.show(activity, new CloseMcwCallback(this));
	}

	// ---------------------------------多卡对话框---------------------------------------------
	/**
	 * 开启多张卡对话框
	 */
	SmsCodeDialog dialog;

	public final void showWithdrawDialog() {
		// A new dialog is built only when none exists or the previous one is no longer showing; a
		// dialog still on screen is reused, and its countdown is not restarted.
		if (dialog == null || !dialog.isShowing()) {
			if (activity == null) {
				return;
			}
			dialog = new SmsCodeDialog(activity);
			EditText codeInput = dialog.getSmsCodeInput();

			CounterDownButton sendCodeButton = dialog.getSendCodeButton();
			sendCodeButton
					.setOnClickListener(new CountdownClickListener(this,
							sendCodeButton));
			sendCodeButton.setEnabledColor();
			sendCodeButton.setCountingColor();
			// The countdown starts from 60 as soon as the dialog is built, before any click on the
			// button.
			sendCodeButton.startCountDown("", 60);

			dialog.setSubmitListener(new OpenMcwClickListener(this, codeInput));
		}
		// show is skipped when the reused dialog is already visible.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * 开通多卡取现
	 */
	public static class OpenMcwEvent implements Serializable {
	}

	/**
	 * 关闭多卡取现
	 */
	public static class CloseMcwEvent implements Serializable {
	}

	/**
	 * 短信验证请求参数
	 */
	OpenMuliteCardUseCase.OpenMuliteCardParams openParams;
	/**
	 * sendSmsCode reads this when it builds the request.
	 */
	SendSmsMuliteCardUseCase.SendSmsMuliteCardParams smsParams;
}
