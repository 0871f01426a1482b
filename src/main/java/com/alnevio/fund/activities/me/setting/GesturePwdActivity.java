/*
 * Screen for drawing a gesture password, run in an integer mode read from the "func_type" extra (0
 * to 3, see funcType). onCreate, onNewIntent and onActivityResult each pick the mode and hand it
 * to showStateForFuncType. That method resets the drawing step and shows or hides the hint, forget
 * link, small preview, photo and user name for that mode. Drawn patterns are reported to a
 * GesturePwdDrawListener built with this activity. The package-visible fields drawState,
 * gesturePwd, funcType and maxErrorCount stay reachable from classes in the same package. In mode
 * 3 the back key needs a second press within two seconds before the screen closes.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.widget.LockView;
import com.alnevio.fund.widget.SmallLockView;
import com.alnevio.fund.widget.TitleLayout;

/**
 * Description: 手势密码设置
 */
public class GesturePwdActivity extends UserInfoActivity {

	/** 不在绘图， 第一次绘图， 第二次绘图 */
	int drawState = 0;
	/** 第一次绘图的结果 */
	String gesturePwd = null;
	/** 功能标识，0：设置手势密码，1：修改手势密码，2：关闭手势密码，3：验证手势密码 */
	int funcType;
	
	private LockView lockView;
	SmallLockView smallLockView;
	TextView hintView;
	private TextView forgetView;
	private ImageView photoView;
	private TextView userNameView;
	
	/** 退出时的时间 */
	private long lastBackTime = 0;
	/** 退出时按键按下的次数 */
	private int exitPressCount = 0;
	/** 手势密码输入错误的次数，连续输错5次，则清除用户登录信息 */
	int maxErrorCount = 5;
	/** 手势密码错误次数用完后注销的回调 */
	LogoffTask.LogoutListener resultCallback = new GesturePwdLogoffListener(this);

	/**
	 * Confirmation dialog for the forget link. The left button only dismisses it. The right button
	 * dismisses it, dispatches event 1 through the session's event dispatcher with null arguments,
	 * and finishes the given activity. It is static and takes the activity explicitly, so any
	 * holder of a GesturePwdActivity reference can show it.
	 */
	static void showForgetPwdDialog(final GesturePwdActivity activity) {
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(R.string.me_gesture_pwd_forget_title);
		dialog.setMessage(R.string.me_gesture_pwd_forget_msg);
		dialog.showLeftCancelButton();
		dialog.showRightOkButton();
		dialog.setOnButtonClickListener(new CommonDialog.ButtonClickListener() {

			@Override
			public void onLeftButtonClick(CommonDialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onRightButtonClick(CommonDialog dialog) {
				dialog.dismiss();
				// The back-key path in mode 3 dispatches this same event 1 before finishing.
				UserSession.getInstance().getEventDispatcher().dispatchEvent(1, null, null);
				activity.finish();
			}
		});
		dialog.show();
	}

	/** 手势结果以逗号分隔，至少需要连接四个点 */
	static boolean isValidGesture(String result) {
		boolean valid = false;
		if (!StringUtils.isEmpty(result)) {
			// Null or empty input gives false; otherwise the input is split on commas. For
			// example, "3,5,7" gives 3 parts and fails, while "3,5,7,9" gives 4 and passes.
			// String.split drops trailing empty parts, so "3,5,7," still counts as 3.
			String[] points = result.split(",");
			if (points != null && points.length >= 4) {
				valid = true;
			}
		}
		return valid;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_gesture_pwd_rp);
		
		funcType = this.getIntent().getIntExtra("func_type", 0);
		// The intent extra gives the starting mode, but a saved state takes precedence, so the
		// mode survives recreation; onSaveInstanceState writes the same key.
		if (savedInstanceState != null) {
			funcType = savedInstanceState.getInt("func_type", 0);
		}
		TitleLayout titleLayout = super.getTitleLayout();
		// Only mode 3 hides the title bar; every other value, including unknown ones, shows the
		// gesture-password title.
		if (funcType != 3) {
			titleLayout.setCenterText(R.string.me_setting_gesture_pwd);
		} else {
			// 验证时不需要显示标题
			titleLayout.setVisibility(View.GONE);
		}

		hintView = (TextView)findViewById(R.id.TextView_Pwd_Hint);
		forgetView = (TextView)findViewById(R.id.TextView_Pwd_Forget);
		smallLockView = (SmallLockView)findViewById(R.id.SmallLockView_Pwd);
		lockView = (LockView)findViewById(R.id.LockView_Pwd);
		// Each drawn pattern is reported to a GesturePwdDrawListener that holds this activity.
		lockView.setOnPatternListener(new GesturePwdDrawListener(this));
		
		photoView = (ImageView)findViewById(R.id.ImageView_Pwd_Photo);
		userNameView = (TextView)findViewById(R.id.TextView_Pwd_UserName);
		// All views must be looked up before this call, because showStateForFuncType touches
		// hintView, forgetView, smallLockView, photoView and userNameView.
		showStateForFuncType(funcType);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent replaces the stored intent, so getIntent() below reads the new "func_type"
		// instead of the one the screen was launched with.
		setIntent(intent);
		
		funcType = this.getIntent().getIntExtra("func_type", 0);
		showStateForFuncType(funcType);
	}
	
	/* 保存功能类型 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the current mode under the key that onCreate reads back, so a mode changed by
		// onNewIntent or onActivityResult is kept across recreation.
		outState.putInt("func_type", funcType);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 returning RESULT_OK switches the screen to mode 0 and restarts drawing
		// from the first step. Any other code or result leaves the mode as it is.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			funcType = 0;
			showStateForFuncType(funcType);
		}
	}

	@Override
	public void onBackPressed() {
		// In mode 3 the first press only toasts and records the time, moving exitPressCount from 0
		// to 1; it is never reset to 0. A later press within 2000 ms dispatches event 1 and
		// finishes. For example, presses at t=0 and t=1500 ms close the screen. Presses at t=0 and
		// t=2500 ms only toast again and restart the two-second window.
		if (funcType == 3) {
			if (exitPressCount == 0) {
				exitPressCount ++;
				UiHelper.showToast(this, false, R.string.me_press_again_to_exit);
				lastBackTime = System.currentTimeMillis();
				return;
			} else if (exitPressCount == 1) {
				if (System.currentTimeMillis() - lastBackTime < 2000) {
					UserSession session = UserSession.getInstance();
					session.getEventDispatcher().dispatchEvent(1, null, null);
					this.finish();
					return;
				} else {
					exitPressCount = 1;
					UiHelper.showToast(this, false, R.string.me_press_again_to_exit);
					lastBackTime = System.currentTimeMillis();
				}
			}
		} else {
			// Every other mode uses the default back behaviour.
			super.onBackPressed();
		}
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle callback here only logs through Logger.debug() after calling super.
		Logger.debug();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.debug();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug();
	}

	/**
	 * Clears drawState and gesturePwd first, so a new intent or result never carries a half-drawn
	 * pattern into the next mode. Mode 0 hides the forget link. Modes 1 to 3 attach
	 * forgetClickListener. Modes 2 and 3 hide the small preview and show the photo and user name.
	 * Mode 3 leaves the hint as it is. A value outside 0 to 3 only performs the reset.
	 */
	private void showStateForFuncType(int type) {
		drawState = 0;
		gesturePwd = null;
		if (type == 0) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.me_pls_draw_pwd);
			hintView.setTextColor(this.getResources().getColor(R.color.rp_text_color_gray));
			forgetView.setVisibility(View.INVISIBLE);
			return;
		} else if (type == 1) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.me_pls_draw_old_pwd);
			hintView.setTextColor(this.getResources().getColor(R.color.rp_text_color_gray));
			forgetView.setOnClickListener(forgetClickListener);
			return;
		} else if (type == 2) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.me_pls_draw_old_pwd);
			hintView.setTextColor(this.getResources().getColor(R.color.rp_text_color_gray));
			smallLockView.setVisibility(View.INVISIBLE);
			forgetView.setOnClickListener(forgetClickListener);
			
			smallLockView.setVisibility(View.INVISIBLE);
			photoView.setVisibility(View.VISIBLE);
			userNameView.setVisibility(View.VISIBLE);
		} else if (type == 3) {
			smallLockView.setVisibility(View.INVISIBLE);
			photoView.setVisibility(View.VISIBLE);
			userNameView.setVisibility(View.VISIBLE);
			forgetView.setOnClickListener(forgetClickListener);
		}
	}
	
	/**
	 * Attached to the forget link in modes 1, 2 and 3; it opens the confirmation dialog for this
	 * activity.
	 */
	private View.OnClickListener forgetClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			showForgetPwdDialog(GesturePwdActivity.this);
		}
	};
	
	private LockView.OnLockListener lockViewListener = new LockView.OnLockListener() {
		
		@Override
		public void onLockResult(String result) {
			if (!isValidGesture(result)) {
				// 错误响应
				UiHelper.showToast(GesturePwdActivity.this, false, R.string.me_pls_connect_four);
			} else {
				if (funcType == 3) {
					// 登录时验证手势密码
					UserInfo userInfo = UserSession.getInstance().getUserInfo();
					if (result.equals(userInfo.getGesturePassword())) {
						UiHelper.showToast(GesturePwdActivity.this, false, R.string.me_pwd_is_right);
						// 正确响应
						userInfo.setGestureErrorCount(0);
						// 清空手势密码错误计数
						UserSession.getInstance().setUserInfo(userInfo);
						
						Intent data = new Intent();
						data.putExtra("auth_result", true);
						GesturePwdActivity.this.setResult(Activity.RESULT_OK, data);
						GesturePwdActivity.this.finish();
					} else {
						// 错误响应
						lockView.setMode(LockView.DisplayMode.Wrong);
						userInfo.setGestureErrorCount(userInfo.getGestureErrorCount() + 1);
						
						if (userInfo.getGestureErrorCount() >= maxErrorCount) {
							// 发送事件，清空当前用户信息，并保存
							UserSession.getInstance().getEventDispatcher().dispatchEvent(1, null, null);
							userInfo.setGestureErrorCount(0);
							UserSession.getInstance().setUserInfo(userInfo);
							
							GesturePwdActivity.this.finish();
						} else {
							UserSession.getInstance().setUserInfo(userInfo);
						
							String msg = String.format(getString(R.string.me_pwd_is_wrong), 
									maxErrorCount - userInfo.getGestureErrorCount());
							UiHelper.showToast(GesturePwdActivity.this, false, msg);
						}
					}
				} else {
					if (drawState == 0) {
						gesturePwd = result;
						if (funcType == 0) {
							drawState = 2;
							// 出现输入确认密码界面
							hintView.setText(R.string.me_pls_draw_again);
						} else {
							drawState = 1;
							// 手势密码修改时，必须先校验旧手势密码
							hintView.setText(R.string.me_pls_draw_old_pwd);
						}
					} else if (drawState == 1) {
						// 修改旧的手势密码时，必须先验证原来手势密码的正确性
						UserInfo userInfo = UserSession.getInstance().getUserInfo();
						if (gesturePwd.equals(userInfo.getGesturePassword())) {
							GesturePwdActivity.this.runOnUiThread(new Runnable() {
								public void run() {
									// 原手势密码输入正确，清空输入框，进入到绘制图形二的状态
									lockView.setClearDisplay(true);
									lockView.invalidate();
									lockView.setClearDisplay(false);
								}
							});
							drawState = 2;
							// 绘制新的手势图案
							hintView.setText(R.string.me_pls_draw_new);
							gesturePwd = null;
						} else {
							// 错误响应
							lockView.setMode(LockView.DisplayMode.Wrong);
							UiHelper.showToast(GesturePwdActivity.this, false, R.string.me_pwd_is_wrong);
						}
					} else if (drawState == 2) {
						if (gesturePwd == null) {
							gesturePwd = result;
						} else {
							if (result.equals(gesturePwd)) {
								// 错误响应
								lockView.setMode(LockView.DisplayMode.Wrong);
								UiHelper.showToast(GesturePwdActivity.this, false, R.string.me_pwd_canot_same_old);
							} else {
								// 正确响应
								Intent data = new Intent();
								data.putExtra("gesture_pwd", result);
								GesturePwdActivity.this.setResult(Activity.RESULT_OK, data);
								
								gesturePwd = null;
								GesturePwdActivity.this.finish();
							}
						}
					}
				}
			}
		}
	};

}
