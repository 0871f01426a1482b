/*
 * Drives the login screen, where the user signs in either with an account and password or through
 * Weibo, QQ or WeChat authorisation. Clicks on the screen's views start a use case through
 * executeUseCase, paired with a callback object. The static on*Result methods then route the
 * response back into handleLoginSuccess, which stores the session and moves on to the next screen.
 * Third-party results come back through the Weibo and QQ listeners and reach startOtherLogin,
 * which reuses that same callback path. A listener on the UserSession event dispatcher is
 * registered in onCreate and removed in onDestroy.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alnevio.common.PackageChecker;
import com.alnevio.common.ToastUtil;
import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.uploadrenpin.UploadContactsActivity;
import com.alnevio.fund.api.usecase.login.NewLoginUseCase;
import com.alnevio.fund.api.usecase.login.OldLoginUseCase;
import com.alnevio.fund.api.usecase.login.OtherLoginUseCase;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.global.EventDispatcher.EventListener;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.circularprogressbutton.CircularProgressButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.connect.common.UIListenerManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Built on the first Weibo button click and then reused; onActivityResult needs it to hand the
	 * authorisation result back to the SDK, so it stays null until that first click.
	 */
	private com.sina.weibo.sdk.auth.sso.SsoHandler weiboSsoHandler;

	/**
	 * Callback for the Weibo SSO flow. onComplete(Bundle) receives the authorisation result, and the
	 * other two methods each dismiss the progress dialog; onWeiboException also shows the
	 * auth-failure toast.
	 */
	final class WeiboLoginListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

		@Override
		public final void onComplete(final Bundle bundle) {
			new StringBuilder("权限认证返回值=").append(bundle.toString());
			Logger.debug();

			UiHelper.dismissDialog(progressDialog);

			WeiboOauth2AccessToken mAccessToken = new WeiboOauth2AccessToken();
			mAccessToken.setWeiboTransaction(bundle
					.getString("_weibo_transaction"));
			mAccessToken.setToken(bundle.getString("access_token"));
			mAccessToken.setRefreshToken(bundle.getString("refresh_token"));
			mAccessToken.setExpiresIn(bundle.getString("expires_in"));
			mAccessToken.setWeiboAppPackage(bundle
					.getString("_weibo_appPackage"));
			mAccessToken.setNickname(bundle
					.getString("com.sina.weibo.intent.extra.NICK_NAME"));
			mAccessToken.setUsername(bundle.getString("userName"));
			mAccessToken.setUid(bundle.getString("uid"));
			mAccessToken.setUserIcon(bundle
					.getString("com.sina.weibo.intent.extra.USER_ICON"));

			// Only a valid session is saved and sent on to the server login; otherwise the flow
			// ends here with the dialog already dismissed and no toast.
			if (mAccessToken.isSessionValid()) {
				AccountPrefs.saveWeiboToken(LoginActivity.this, mAccessToken);
				new StringBuilder("mAccessToken.getToken() ").append(mAccessToken.getToken());
				Logger.debug();

				// Type 0 makes startOtherLogin build the use case from this token object, and the
				// token string argument is ignored.
				startOtherLogin(LoginActivity.this, 0, null, mAccessToken);
			}
		}

		@Override
		public final void onCancel() {
			Logger.debug();
			UiHelper.dismissDialog(progressDialog);
		}

		@Override
		public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
			Logger.debug();
			UiHelper.dismissDialog(progressDialog);
			UiHelper.showToast(R.string.login_weibo_auth_fail);
		}
	}

	/**
	 * The two inputs are package-visible so the helper classes built with this activity, such as
	 * LoginInputWatcher, can reach them.
	 */
	EditText passwordInput;
	/**
	 * Shows progress for the NewLoginUseCase path: onClick sets it to 10, and the result handlers
	 * below set it back to 0 or to -1.
	 */
	CircularProgressButton loginButton;
	private EditText accountInput;
	private ImageView rememberCheckbox;
	private boolean rememberPwd = false;
	boolean openMainAfterLogin = false;
	/**
	 * Shared by the Weibo, QQ and WeChat buttons and dismissed by onResume and by the Weibo
	 * listener; the password-login dialogs are local variables instead and travel with their
	 * callbacks.
	 */
	private Dialog progressDialog;
	private Tencent tencentApi;
	/**
	 * Registered on the UserSession singleton's dispatcher in onCreate and removed in onDestroy,
	 * so the singleton does not keep a reference to a destroyed activity.
	 */
	private EventListener networkListener = new LoginEventListener(this);

	// loginType 0 logs in with the Weibo token, 1 and 2 with the given access token
	static void startOtherLogin(LoginActivity activity, int loginType, String token,
			WeiboOauth2AccessToken weiboToken) {
		// The dialog is shown before the use case is chosen and is handed to OtherLoginCallback,
		// which closes it through onDialogLoginResult.
		Dialog progressDialog = UiHelper.showProgressDialog(activity,
				false, R.string.login_login_dialog_title,
				R.string.login_login_dialog_msg);
		OtherLoginUseCase mUsecase;
		switch (loginType) {
		case 0:
			mUsecase = new OtherLoginUseCase(activity, weiboToken);
			break;
		case 1:
		case 2:
			mUsecase = new OtherLoginUseCase(activity, token, loginType);
			break;
		default:
			mUsecase = null;
			break;
		}
		if (mUsecase != null) {
			activity.executeUseCase(mUsecase, new OtherLoginCallback(
					activity, mUsecase, progressDialog));
		}
	}

	/**
	 * Shared result handler for the dialog-based logins. A dismissed dialog means the result is
	 * ignored entirely, including the device-info upload. Otherwise a null response shows a
	 * network error, code 0 goes to handleLoginSuccess, and any other code shows the server
	 * message, falling back to login_fail only when that message is null.
	 */
	static void onDialogLoginResult(LoginActivity activity, Dialog dialog,
			LoginInfoResponse loginInfo, UserLinkInfo userLinkInfo, boolean hideInputPwd) {
		if (dialog.isShowing()) {
			UiHelper.dismissDialog(dialog);
			AppUtils.uploadDeviceInfo(activity);
			if (loginInfo == null) {
				UiHelper.showToast(activity, true, R.string.rp_network_error);
			} else if (loginInfo.getCode() == 0) {
				activity.handleLoginSuccess(loginInfo, userLinkInfo, hideInputPwd);
			} else {
				String msg = loginInfo.getMsg();
				UiHelper.showToast(msg == null ? activity.getString(R.string.login_fail) : msg);
			}
		}
	}

	static void setOpenMainAfterLogin(LoginActivity activity, boolean openMain) {
		activity.openMainAfterLogin = openMain;
		activity.openMainAfterLogin = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Intent extras take priority over saved state: when the intent carries any extras, the
		// saved bundle is replaced and registerMobile is read from the extras.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			savedInstanceState = bundle;
		}
		if (savedInstanceState != null) {
			registerMobile = savedInstanceState.getString(REGISTER_MOBILE);
		}

		// Must be paired with removeListener in onDestroy.
		UserSession.getInstance().getEventDispatcher().addListener(networkListener);

		setContentView(R.layout.activity_login_rp);
		TitleLayout navBar = getTitleLayout();
		navBar.setCenterText(R.string.login_login_label);
		navBar.setCenterTextColor(getResources().getColor(R.color.rp_text_color_dull_gray));
		navBar.setTitleBackground(R.drawable.rp_transparent_drawable);

		passwordInput = (EditText) findViewById(R.id.EditTextWithDeleteAll_Login_Pwd);
		rememberCheckbox = (ImageView) findViewById(R.id.ImageView_Remeber_Pwd);
		rememberCheckbox.setOnClickListener(this);
		findViewById(R.id.TextView_Remeber_Pwd).setOnClickListener(this);

		accountInput = (EditText) findViewById(R.id.EditTextWithDeleteAll_Login_Account);

		// A mobile number passed in, for example after registering, prefills the account field;
		// otherwise the last saved account name is used.
		if (registerMobile == null) {
			accountInput.setText(AccountPrefs.getLastName(this));
		} else {
			accountInput.setText(registerMobile);
		}

		if (rememberPwd) {
			accountInput.addTextChangedListener(new LoginInputWatcher(this));
		}

		findViewById(R.id.TextView_Forget_Pwd).setOnClickListener(this);
		findViewById(R.id.Button_Rp_Login).setOnClickListener(this);
		findViewById(R.id.Button_Register).setOnClickListener(this);
		findViewById(R.id.ImageView_Login_Weibo).setOnClickListener(this);
		findViewById(R.id.ImageView_Login_QQ).setOnClickListener(this);
		findViewById(R.id.ImageView_Login_Weixin).setOnClickListener(this);

		boolean isContainQQ = false;
		boolean isContainWX = false;
		// Scans every installed application once. The cheap substring test filters out most
		// packages before the two exact name comparisons for the WeChat and QQ clients.
		List<ApplicationInfo> packages = getPackageManager()
				.getInstalledApplications(0);
		for (int i = 0; i < packages.size(); i++) {
			ApplicationInfo packageInfo = packages.get(i);
			if (packageInfo.packageName.contains("tencent")) {
				if ("com.tencent.mm".equals(packageInfo.packageName)) {
					isContainWX = true;
				} else if ("com.tencent.mobileqq"
						.equals(packageInfo.packageName)) {
					isContainQQ = true;
				}
			}
		}
		if (!isContainWX) {
			findViewById(R.id.ImageView_Login_Weixin).setVisibility(View.GONE);
		}
		if (!isContainQQ) {
			findViewById(R.id.ImageView_Login_QQ).setVisibility(View.GONE);
		}

		// On a fresh onCreate this is always null, since onDestroy clears it; the QQ click handler
		// repeats the same lazy creation.
		if (tencentApi == null) {
			tencentApi = Tencent.createInstance(AppKeys.qqAppId,
					getApplicationContext());
		}

		// The QQ button is hidden in two places: first when no com.tencent.mobileqq package is
		// installed, and again here when Tencent.isSupportSSOLogin(this) returns false for this activity.
		if (tencentApi != null && !Tencent.isSupportSSOLogin(this)) {
			findViewById(R.id.ImageView_Login_QQ).setVisibility(View.GONE);
		}

		loginButton = (CircularProgressButton) findViewById(R.id.CircularProgressButton_login);
		loginButton.setOnClickListener(this);
		// Indeterminate mode is turned on here, before any setProgress call from onClick.
		loginButton.setIndeterminateProgressMode(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Closes the third-party dialog each time the activity comes back to the front, for
		// example after the external auth app returns.
		UiHelper.dismissDialog(progressDialog);
	}

	/**
	 * Key under which registerMobile is saved in onSaveInstanceState and read back in onCreate.
	 */
	private static final String REGISTER_MOBILE = "registerMobile";

	private String registerMobile = null;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(REGISTER_MOBILE, registerMobile);
	}

	/**
	 * Request code 1 is the forgot-password screen. If it returns OK, that result is passed up and
	 * this screen closes. Request code 2 closes the screen on OK without setting a result. Every
	 * other case, including code 1 with a non-OK result, is forwarded to both the Weibo and QQ SDK
	 * handlers.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		} else {
			if (weiboSsoHandler != null) {
				weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
			}

			if (tencentApi != null) {
				IUiListener listener = new QqLoginListener();
				// The QQ SDK delivers its login result through this manager, which calls the new
				// QqLoginListener's callbacks.
				UIListenerManager.getInstance().handleDataToListener(data,
						listener);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		tencentApi = null;
		// Without this the dispatcher would keep calling a destroyed activity.
		UserSession.getInstance().getEventDispatcher().removeListener(networkListener);
	}

	/**
	 * Two login buttons run different use cases. Button_Rp_Login runs OldLoginUseCase behind a
	 * progress dialog, while CircularProgressButton_login runs NewLoginUseCase and shows its state
	 * on the button itself. Both check the account first and then the password, so only one hint
	 * toast appears per click.
	 */
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.Button_Rp_Login) {
			String mobile = accountInput.getText().toString();
			String pwd = passwordInput.getText().toString();
			if (StringUtils.isEmpty(mobile)) {
				UiHelper.showToast(R.string.login_input_mobile_hint);
			} else if (StringUtils.isEmpty(pwd)) {
				UiHelper.showToast(R.string.login_pls_input_login_pwd);
			} else {
				Dialog progressDialog = UiHelper.showProgressDialog(this, false,
						R.string.login_login_dialog_title,
						R.string.login_login_dialog_msg);
				OldLoginUseCase mUsecase = new OldLoginUseCase(this, mobile, pwd);
				executeUseCase(mUsecase, new OldLoginCallback(this,
						mUsecase, progressDialog));
			}
		} else if (v.getId() == R.id.TextView_Remeber_Pwd
				|| v.getId() == R.id.ImageView_Remeber_Pwd) {
			if (!rememberPwd) {
				rememberCheckbox.setImageResource(R.drawable.rp_checkbox_on);
				rememberPwd = true;
			} else {
				rememberCheckbox.setImageResource(R.drawable.rp_checkbox_off);
				rememberPwd = false;
			}
			// The choice is saved on every toggle, not only when a login succeeds.
			AccountPrefs.setRememberPwd(this, rememberPwd);
		} else if (v.getId() == R.id.TextView_Forget_Pwd) {
			Intent intent = new Intent();
			intent.setClass(this, FindPwdByMobileActivity.class);
			// Request code 1 matches the first branch in onActivityResult.
			startActivityForResult(intent, 1);
		} else if (v.getId() == R.id.Button_Register) {
			finish();
		} else if (v.getId() == R.id.CircularProgressButton_login) {
			String mobile = accountInput.getText().toString();
			String pwd = passwordInput.getText().toString();
			if (StringUtils.isEmpty(mobile)) {
				UiHelper.showToast(R.string.login_input_mobile_hint);
			} else if (StringUtils.isEmpty(pwd)) {
				UiHelper.showToast(R.string.login_pls_input_login_pwd);
			} else {
				// Starts the button's indeterminate spinner; onNewLoginResult resets it to 0 on
				// failure.
				loginButton.setProgress(10);
				NewLoginUseCase mUsecase = new NewLoginUseCase(this, mobile,
						pwd);
				executeUseCase(mUsecase, new LoginCallback(this,
						mUsecase));
			}
		} else if (v.getId() == R.id.ImageView_Login_Weibo
				|| v.getId() == R.id.ImageView_Login_QQ
				|| v.getId() == R.id.ImageView_Login_Weixin) {

			if (v.getId() == R.id.ImageView_Login_Weibo) {
				// When the Weibo client is missing, the app store page is opened and no
				// authorisation is attempted.
				if (!PackageChecker.isInstalled(this,"com.sina.weibo")) {
					AppUtils.openMarket(this,"com.sina.weibo");
					ToastUtil.showToast(this,"您没有安装微博，请先安装微博");

				} else {
					progressDialog = UiHelper.showProgressDialog(this, "", "正在发起请求，请稍后...");
					MobclickAgent.onEvent(LoginActivity.this,"注册页_微博登陆");
					String weiboAppId = AppKeys.shareAppId;
					Logger.debug();

					try {
						// The handler is created once with the app id, redirect URL and scope
						// list, then reused on later clicks.
						if (weiboSsoHandler == null) {
							com.sina.weibo.sdk.auth.AuthInfo mWeiboAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(
									LoginActivity.this,
									weiboAppId,
									"http://www.fundapp.example/service/user/sinalogin.ashx",
									"email,direct_messages_read,direct_messages_write,"
											+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
											+ "follow_app_official_microblog,"
											+ "invitation_write");
							weiboSsoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(
									LoginActivity.this, mWeiboAuthInfo);
						}
						weiboSsoHandler.authorize(new WeiboLoginListener());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// The dialog appears before the QQ or WeChat branch is chosen, so it also shows
				// when the QQ client turns out to be unsupported.
				progressDialog = UiHelper.showProgressDialog(this, "", "正在发起请求，请稍后...");
				if (v.getId() == R.id.ImageView_Login_QQ) {
					MobclickAgent.onEvent(this, "注册页_QQ登录");
					if (tencentApi == null) {
						tencentApi = Tencent.createInstance(AppKeys.qqAppId,getApplicationContext());
					}
					if (Tencent.isSupportSSOLogin(this)) {
						tencentApi.login(this, "get_user_info,get_simple_userinfo,get_user_profile,add_share",
								new QqLoginListener());
					} else {
						UiHelper.showToast("需安裝QQ客戶端軟件");
					}
				} else if (v.getId() == R.id.ImageView_Login_Weixin) {
					// WeChat authorisation is handed to ShareHelper with a fixed state string and
					// tag; this activity receives no WeChat result directly.
					ShareHelper.sendWeixinAuth(context,"51zhandan_wx_login", ShareHelper.bindMeUiTag);
				}
			}

		}
	}

	private final class QqLoginListener implements IUiListener {

		private QqLoginListener() {
		}

		@Override
		public final void onError(UiError e) {

			new StringBuilder("onError:code:").append(e.errorCode)
					.append(", msg:").append(e.errorMessage).append(", detail:")
					.append(e.errorDetail);
			Logger.debug();
			UiHelper.showToast(R.string.login_qq_auth_fail);
		}

		@Override
		public final void onCancel() {
		}

		/**
		 * Parses the SDK response as JSON and passes its access_token field as a type 1 login. A
		 * missing field is caught by the inner handler and any parse failure by the outer one; in
		 * both cases no login starts.
		 */
		@Override
		public final void onComplete(Object response) {
			new StringBuilder().append(response);
			Logger.debug();

			if (response != null) {
				try {
					JSONObject jsonResponse = NBSJSONObjectInstrumentation.init(
							response.toString());
					Logger.debug();
					if (!(jsonResponse instanceof JSONObject)) {
						jsonResponse.toString();
					} else {
						NBSJSONObjectInstrumentation.toString((JSONObject) jsonResponse);
					}

					Logger.debug();

					try {
						String uid = jsonResponse.getString("access_token");
						startOtherLogin(LoginActivity.this, 1, uid, null);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A response with code 0 but no user info still shows login_fail. When the linked mobile is
	 * present, the user data is saved both to storage and to the session, and then either
	 * UploadContactsActivity (first_import 1) or MainFragmentActivity (tab 0) opens, chosen by
	 * openMainAfterLogin, before this screen finishes with RESULT_OK. With no linked mobile,
	 * BindMobileActivity opens instead and this screen stays open.
	 */
	private void handleLoginSuccess(LoginInfoResponse loginInfo,
			UserLinkInfo userLinkInfo, boolean hideInputPwd) {

		UserInfo userInfo = loginInfo.getUserInfo();
		if (userInfo != null) {
			UiHelper.showToast(R.string.login_success);
			// StringUtils.isEmpty on the mobile decides whether the account already has a bound
			// phone; a null link info takes the binding path too.
			if (userLinkInfo != null
					&& !StringUtils.isEmpty(userLinkInfo.getMobile())) {

				UserInfoStore.saveCurrentUserInfo(getApplicationContext(),
						loginInfo.getSui());

				UserInfoStore.saveUserLinkInfo(getApplicationContext(),
						userLinkInfo.toString());
				UserSession.getInstance().setUserInfo(userInfo);
				UserSession.getInstance().setUserLinkInfo(userLinkInfo);
				if (!openMainAfterLogin) {
					Intent intent = new Intent();
					intent.setClass(this, UploadContactsActivity.class);
					intent.putExtra("first_import", 1);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(this, MainFragmentActivity.class);
					intent.putExtra("tab_index", 0);
					startActivity(intent);
				}
				setResult(RESULT_OK);
				finish();
			} else {
				Intent mBindIntent = new Intent();
				mBindIntent.setClass(this, BindMobileActivity.class);
				mBindIntent.putExtra("hide_pwd", hideInputPwd);
				mBindIntent.putExtra("user_info", userInfo);
				startActivity(mBindIntent);
			}
		} else {
			UiHelper.showToast(R.string.login_fail);
		}
	}

	/**
	 * Result handler for NewLoginUseCase. Any failure puts the button back to progress 0 so it can
	 * be pressed again, and a success leaves the button as it is while handleLoginSuccess
	 * navigates.
	 */
	static void onNewLoginResult(LoginActivity activity, LoginInfoResponse loginInfo,
			UserLinkInfo userLinkInfo, boolean hideInputPwd) {
		if (loginInfo == null) {
			activity.loginButton.setProgress(0);
			UiHelper.showToast(R.string.rp_network_error);
		} else if (loginInfo.getCode() == 0) {
			activity.handleLoginSuccess(loginInfo, userLinkInfo, hideInputPwd);
		} else {
			activity.loginButton.setProgress(0);
			String msg = loginInfo.getMsg();
			UiHelper.showToast(msg == null ? activity.getString(R.string.login_fail) : msg);
		}
	}

	/**
	 * Same routing as onNewLoginResult, except that a null response sets progress -1 instead of 0,
	 * and a server error shows the message without touching the button's progress.
	 */
	static void onNewLoginResultWithErrorState(LoginActivity activity, LoginInfoResponse loginInfo,
			UserLinkInfo userLinkInfo, boolean hideInputPwd) {
		if (loginInfo == null) {
			activity.loginButton.setProgress(-1);
			UiHelper.showToast(R.string.rp_network_error);
		} else if (loginInfo.getCode() == 0) {
			activity.handleLoginSuccess(loginInfo, userLinkInfo, hideInputPwd);
		} else {
			String msg = loginInfo.getMsg();
			UiHelper.showToast(msg == null ? activity.getString(R.string.login_fail) : msg);
		}
	}

}
