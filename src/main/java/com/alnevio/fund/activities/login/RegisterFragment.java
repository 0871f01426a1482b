/*
 * Runs a two-screen phone registration. The first screen takes a phone number and asks the server
 * whether it can be used; the second takes a verification code, a password and an optional invite
 * code, then submits the registration. The int field step picks the screen: updateStepVisibility
 * and updateTitle redraw the views from it, and handleBack returns to the first screen. Server
 * replies go to separate callback objects built with this fragment, and the fields and the methods
 * login, onRegisterSuccess, onLoginResult and sendValidCode are package-visible, so classes in
 * this package can reach them. onLoginResult saves the session, opens the next screen and, when an
 * invite code was entered, submits it.
 */
package com.alnevio.fund.activities.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.uploadrenpin.UploadContactsActivity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.login.RegisterLoginUseCase;
import com.alnevio.fund.api.usecase.mobile.MobileCodeRequest;
import com.alnevio.fund.api.usecase.mobile.MobileUseCaseRunner;
import com.alnevio.fund.api.usecase.register.RegisterUseCaseRPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.splash.RegisterActivityInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TintUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private View stepOneLayout; // 第一步布局
    private View stepTwoLayout; // 第二步布局
    private View inviteJumpView; // 填写邀请码入口
    private View dividerLine; // 横线
    private View otherLoginLayout; // 其他登录方式

    // 第一步
    EditText mobileEdit;
    private ImageView eyeImage; // 密码可见性开关

    // 第二步
    TextView mobileLabel;
    EditText validCodeEdit;
    EditText pwdEdit;
    EditText inviteCodeEdit;
    CounterDownButton counterButton;
    private ImageView activityImage;
    private com.novoda.imageloader.core.ImageManager imageLoader;
    private com.novoda.imageloader.core.model.ImageTagFactory imageFetcher;

    /**
     * STEP_TWO and STEP_THREE both show the second screen, without and with the invite-code box.
     */
    int step = RegisterStep.STEP_ONE; // 当前步骤
    /**
     * Set by onRegisterSuccess and cleared in onLoginResult just before the invite code is sent,
     * so the code is submitted once.
     */
    boolean fromInviteFlow = false; // 登录成功后是否需要提交邀请码

    /**
     * Overwritten from the number box on every submit press, and used as the target number when
     * the get-code button is pressed.
     */
    String mobile; // 填写的手机
    private boolean pwdHidden = true; // 密码框是否隐藏中
    RegisterActivityInfo registerInfo; // 注册页配置信息
    /**
     * When true, a successful login opens the main screen on tab 0; otherwise it opens the first
     * contacts import.
     */
    boolean openMainAfterLogin = true; // 登录成功后进入首页，否则进入通讯录导入

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取图片加载器对象
        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getActivity());
        imageFetcher = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getActivity(), 0);

        // 获取缓存的注册页配置
        registerInfo = ObjectCache.get(context, RegisterActivityInfo.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, R.layout.fragment_register_rp);

        // initViews must run before bindListeners, which uses the views it looks up: the counter
        // button, the eye icon and the promotional image.
        initViews();
        updateTitle();
        bindListeners();

        return rootView;
    }

    /**
     * Called again from updateStepVisibility on every step change, so the title's back control
     * follows the current screen.
     */
    private void updateTitle() {
        TitleLayout titleLayout = getTitleLayout();

        titleLayout.setCenterText("新用户注册");

        if (step == RegisterStep.STEP_ONE) { // 第一步无返回键
            titleLayout.setLeftIcon(0);
            titleLayout.getLeftLayout().setOnClickListener(null);
        } else { // 其他步骤显示返回键
            titleLayout.setLeftIcon(R.drawable.rp_icon_back_black);
            titleLayout.getLeftLayout().setOnClickListener(new RegisterClearClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the login screen started from onClick; when it returns RESULT_OK, the
        // hosting activity is closed as well.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void setLoadingVisible(boolean isLoading) {
        otherLoginLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化界面布局
     */
    @Override
    public final void initViews() {
        activityImage = (ImageView) rootView.findViewById(R.id.ImageView_Register_Activity);
        stepOneLayout = rootView.findViewById(R.id.RelativeLayout_Step_One);
        stepTwoLayout = rootView.findViewById(R.id.LinearLayout_Step_Two);
        mobileEdit = (EditText) rootView.findViewById(R.id.EditText_Mobile_Step_One);
        pwdEdit = (EditText) rootView.findViewById(R.id.EditText_Pwd_Step_Two);
        eyeImage = (ImageView) rootView.findViewById(R.id.ImageView_Eye_Step_One);
        mobileLabel = (TextView) rootView.findViewById(R.id.register_step_two_label_mobile);
        validCodeEdit = (EditText) rootView.findViewById(R.id.EditTextWith_ValidCode_Step_Two);
        inviteCodeEdit = (EditText) rootView.findViewById(R.id.EditText_Invite_Code_Step_Three);
        counterButton = (CounterDownButton) rootView.findViewById(R.id.Button_Register_Mobile_Hint_Step_Two);
        dividerLine = rootView.findViewById(R.id.ImageView_Divider_Line);
        inviteJumpView = rootView.findViewById(R.id.TextView_Jump_Invite_Code);
        otherLoginLayout = rootView.findViewById(R.id.LinearLayout_Other_Login);

        // 默认隐藏运营图片，有图片地址时再显示
        activityImage.setVisibility(View.GONE);
    }

    /**
     * 绑定事件监听器
     */
    @Override
    public final void bindListeners() {
        // 提交
        rootView.findViewById(R.id.Button_Submit_Step_One).setOnClickListener(this);
        rootView.findViewById(R.id.Button_Submit_Step_Two).setOnClickListener(this);

        // 跳转登录
        rootView.findViewById(R.id.register_fragment_step_one_label_no_account).setOnClickListener(this);

        // 密码登录
        rootView.findViewById(R.id.Button_Login_Step_One).setOnClickListener(this);

        // 协议
        rootView.findViewById(R.id.TextView_Register_Agree_Protocol).setOnClickListener(this);

        // 填写邀请码
        rootView.findViewById(R.id.TextView_Jump_Invite_Code).setOnClickListener(this);

        // 密码可见性开关
        rootView.findViewById(R.id.ImageView_Eye_Step_One).setOnClickListener(this);

        // 获取验证码
        counterButton.setOnClickListener(this);

        eyeImage.setOnClickListener(this);
        eyeImage.setImageDrawable(TintUtils.tintDrawable(context, R.drawable.rp_eye_gray,
                R.color.rp_bg_color_grey, R.color.rp_primary_color));

        activityImage.setOnClickListener(this);

        // 初始化密码可见性
        togglePasswordVisibility();

        // 加载注册运营图片
        loadRegisterActivityImage();

        // After the cached config has been drawn, this requests fresh page config from the server
        // with the common query parameters. The reply goes through a RestTransformer built with
        // RegisterActivityInfoTypeToken and is passed to RegisterActivityInfoCallback, which is
        // built with this fragment.
        RPHttpUseCase<RestFulResponse<RegisterActivityInfo>> useCase = new RPHttpUseCase<RestFulResponse<RegisterActivityInfo>>(null);
        useCase.setBaseUrl(ApiUrls.apiHost);
        useCase.setPath("51rp/rpdservice/registerActivity.htm");
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        HttpHelper.addCommonParams(list);
        useCase.setQueryList(list);
        RegisterActivityInfoTypeToken tempRegisterActivityInfoTypeToken = new RegisterActivityInfoTypeToken(this);
        useCase.setResponseTransformer(new RestTransformer<RegisterActivityInfo>(tempRegisterActivityInfoTypeToken));
        executeUseCase(useCase, new RegisterActivityInfoCallback(this));
    }

    /**
     * Shows the promotional image when the config has a non-empty picture URL and hides it when
     * the URL is empty. With no config, no result or no context, it leaves the view as it is,
     * which after initViews is hidden.
     */
    final void loadRegisterActivityImage() {
        if (registerInfo != null && registerInfo.getResult() != null) {
            String url = registerInfo.getResult().getPicUrl();

            if (context != null) {
                if (!StringUtils.isEmpty(url)) {
                    // The loader reads the view's tag, so the tag built from the URL is set before
                    // load is called.
                    activityImage.setTag(imageFetcher.build(url, context));
                    imageLoader.getLoader().load(activityImage);
                    activityImage.setVisibility(View.VISIBLE);
                } else {
                    activityImage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);

        // 提交
        if (view.getId() == R.id.Button_Submit_Step_One
                || view.getId() == R.id.Button_Submit_Step_Two) {
            // All three boxes are read whatever the step. The number is kept in the mobile field
            // so the get-code button reuses it later.
            String version = AppUtils.getVersionName(this.getActivity());
            String validCode = validCodeEdit.getText().toString(); // 验证码
            String pwd = pwdEdit.getText().toString(); // 新密码
            mobile = mobileEdit.getText().toString(); // 手机号码

            switch(step) {
                case RegisterStep.STEP_ONE: { // 检测手机号
                    // Only the length is checked: any 11 characters pass, while 10 or 12 show the
                    // hint toast.
                    if(mobile.length() != 11) {
                        UiHelper.showToast(getActivity(), true, R.string.login_register_input_right_mobile);
                        return;
                    }

                    String checkMobile = mobile;
                    Dialog dialog = UiHelper.showProgressDialog(getActivity(), null, "正在检测手机号，请稍后...");
                    // The reply and the progress dialog go to RegisterMobileCheckCallback, and the
                    // request is registered through addSubscription.
                    addSubscription(MobileUseCaseRunner.checkMobile(checkMobile,
                            new RegisterMobileCheckCallback(this, dialog)));
                    break;
                }
                // Both second-screen variants submit the same registration. The invite code is not
                // sent here; it is sent after login, see onRegisterSuccess and onLoginResult.
                case RegisterStep.STEP_TWO:
                case RegisterStep.STEP_THREE: // 注册账号
                    if (StringUtils.isEmpty(validCode)) {
                        UiHelper.showToast(getActivity(), true, R.string.login_input_valid_code_hint);
                        return;
                    } else if (StringUtils.validatePassword(pwd)) {
                        // The use case receives the array in the order mobile, password, code,
                        // version; RegisterCallback gets the number and password back out of
                        // positions 0 and 1.
                        String[] registerParams = new String[]{mobile, pwd, validCode, version};
                        Dialog dialog = UiHelper.showProgressDialog(getActivity(), true,
                                R.string.login_register_dialog_title, R.string.login_register_dialog_msg);
                        String registerMobile = registerParams[0];
                        String registerPwd = registerParams[1];
                        executeUseCase(new RegisterUseCaseRPHttpUseCase(getActivity(), registerParams),
                                new RegisterCallback(this, registerMobile, registerPwd, dialog));
                    }
                    break;

                default: // 其他无效
                    break;
            }
        }
        // 跳转登录
        else if(view.getId() == R.id.register_fragment_step_one_label_no_account
                || view.getId() == R.id.Button_Login_Step_One) {
            // Opens the login screen with an empty registerMobile extra and request code 1, which
            // onActivityResult watches for.
            String passMobile = "";
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            intent.putExtra("registerMobile", passMobile);
            startActivityForResult(intent, 1);
        }
        // 获取验证码
        else if(view.getId() == R.id.Button_Register_Mobile_Hint_Step_Two) {
            // Uses the number saved at the last submit press, not the current text of the number
            // box.
            sendValidCode(mobile);
        }
        // 协议
        else if(view.getId() == R.id.TextView_Register_Agree_Protocol) {
            // The agreement URL carries one data parameter: a request JSON built by CmdJsonBuilder
            // from the fixed arguments shown and a map with type set to 1.
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            Map<String, String> map = new HashMap<String, String>();
            map.put("type", "1");
            String json = CmdJsonBuilder.buildRequest("-1",
                    "",
                    "D000152",
                    "1.0.0",
                    map);
            params.add(new BasicNameValuePair("data", json));

            String url = HttpHelper.buildUrl(ApiUrls.rpdServiceUrl + "/aggrement.htm?", params);

            // The page opens only when buildUrl returns a non-empty string.
            if (!StringUtils.isEmpty(url)) {
                Intent intent = new Intent();

                intent.setClass(getActivity(), CommH5Activity.class);
                intent.putExtra("key_url", url);
                intent.putExtra("title", "51人品注册协议");
                intent.putExtra("back_key_finish", 1);
                startActivity(intent);
            }
        }
        // 密码可见性开关
        else if(view.getId() == R.id.ImageView_Eye_Step_One) {
            // Flip the flag first, then apply it, so the input type and the eye icon follow the
            // new value of pwdHidden.
            pwdHidden = !pwdHidden;
            togglePasswordVisibility();
        }
        else if(view.getId() == R.id.TextView_Jump_Invite_Code) {
            // Switches to the invite-code variant of the second screen; handleBack later returns
            // to the first screen.
            step = RegisterStep.STEP_THREE;
            updateStepVisibility();
        } else if (view.getId() == R.id.ImageView_Register_Activity) {
            // Opens the promotion's entry page with its title, but only when the config has a
            // non-empty entry URL and the fragment still has a context.
            if (registerInfo != null && registerInfo.getResult() != null) {
                String url = registerInfo.getResult().getEntryUrl();
                String title = registerInfo.getResult().getTitle();

                if (context != null && !StringUtils.isEmpty(url)) {
                    AppUtils.openH5Page(getActivity(), title, url, 1);
                }
            }
        }
    }

    /**
     * Returns true when the press moved from either second-screen variant back to the first
     * screen. On the first screen it changes nothing and returns false, so the press is not
     * consumed here.
     */
    @Override
    public final boolean handleBack() {
        if (step == RegisterStep.STEP_TWO) {
            step = RegisterStep.STEP_ONE;
            updateStepVisibility();
        } else if (step == RegisterStep.STEP_THREE) {
            step = RegisterStep.STEP_ONE;
            updateStepVisibility();
        } else {
            return false;
        }

        return true;
    }

    /**
     * 根据当前步骤，更新界面元素的可见性
     */
    final void updateStepVisibility() {
        updateTitle();

        switch (step) {
            // The invite views are left untouched here because the whole second-screen layout is
            // hidden.
            case RegisterStep.STEP_ONE: // 第一步
                stepOneLayout.setVisibility(View.VISIBLE);
                stepTwoLayout.setVisibility(View.GONE);
                break;
            // STEP_TWO and STEP_THREE differ only in three views: the divider and the invite box
            // are shown in one and hidden in the other, and the jump link is the reverse.
            case RegisterStep.STEP_TWO: // 第二步，隐藏邀请码输入框
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.GONE);
                inviteCodeEdit.setVisibility(View.GONE);
                inviteJumpView.setVisibility(View.VISIBLE);
                break;
            case RegisterStep.STEP_THREE: // 第二步，显示邀请码输入框
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                inviteCodeEdit.setVisibility(View.VISIBLE);
                inviteJumpView.setVisibility(View.GONE);
                break;

            default: // 其他情况不做处理
                break;
        }
    }

    /**
     * 设置新密码的可见性 ＋ 调整光标到最末尾
     */
    private void togglePasswordVisibility() {
        // The eye icon is selected while the password is shown.
        eyeImage.setSelected(!pwdHidden);

        if (pwdHidden) {
            // After each change of input type, the cursor is put at the end of the current text;
            // with 8 typed characters it sits at position 8.
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable editable = pwdEdit.getText();
            Selection.setSelection(editable, editable.length());
        } else {
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable editable = pwdEdit.getText();
            Selection.setSelection(editable, editable.length());
        }
    }

    /**
     * 发送验证码
     */
    final void sendValidCode(String mobile) {
        // The reply and the progress dialog go to RegisterSendCodeCallback, and the request is
        // registered through addSubscription.
        Dialog progressDialog = UiHelper.showProgressDialog(getActivity(), null,
                getString(R.string.login_dialog_msg_getting_valid_code));
        addSubscription(MobileUseCaseRunner.sendMobileCode(new MobileCodeRequest(mobile),
                new RegisterSendCodeCallback(this, progressDialog)));
    }

    /**
     * 处理注册后的登录结果
     */
    void onLoginResult(Dialog dialog, LoginInfoResponse response, UserLinkInfo userLinkInfo) {
        // The dialog is closed first, even if the fragment has been detached. With no activity,
        // nothing else runs, including the device-info upload.
        UiHelper.dismissDialog(dialog);
        if (getActivity() != null) {
            // A null response shows the request error, and code 0 counts as success. Any other
            // code shows the server message, or the generic failure text when the message is null.
            if (response == null) {
                showRequestError();
            } else if (response.getCode() == 0) {
                UserInfo userInfo = response.getUserInfo();
                // A code of 0 without user info is still reported as a failed login.
                if (userInfo != null) {
                    UiHelper.showToast(getActivity(), true, R.string.login_success);
                    new StringBuilder("userLinkInfo:").append(userLinkInfo);
                    Logger.info();
                    // The sui string from the response is saved to storage and the user object is
                    // set on the session; link info is saved and set only when present.
                    UserInfoStore.saveCurrentUserInfo(getActivity().getApplicationContext(), response.getSui());
                    UserSession.getInstance().setUserInfo(userInfo);
                    if (userLinkInfo != null) {
                        UserInfoStore.saveUserLinkInfo(getActivity().getApplicationContext(), userLinkInfo.toString());
                        UserSession.getInstance().setUserLinkInfo(userLinkInfo);
                    }
                    // openMainAfterLogin picks the next screen: the contacts import with
                    // first_import set to 1, or the main screen on tab 0.
                    if (!openMainAfterLogin) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), UploadContactsActivity.class);
                        intent.putExtra("first_import", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MainFragmentActivity.class);
                        intent.putExtra("tab_index", 0);
                        startActivity(intent);
                    }
                    getActivity().finish();

                    // 提交邀请码
                    if (fromInviteFlow) {
                        // The flag is cleared before sending, so a later login result cannot
                        // submit the same invite code again.
                        fromInviteFlow = false;
                        // The JSON carries the user's mobile (empty when null) and the typed
                        // invite code. The request is built with the new user's id and token.
                        String[] inviteParams = {userInfo.getUserId(), userInfo.getToken(),
                                inviteCodeEdit.getText().toString(), StringUtils.nullToEmpty(userInfo.getMobile())};
                        String userId = inviteParams[0];
                        String token = inviteParams[1];
                        String inviteCode = inviteParams[2];
                        String userMobile = inviteParams[3];
                        List<NameValuePair> list = new ArrayList<NameValuePair>();
                        JSONObject object = new JSONObject();
                        // A JSONException is only printed, and the request goes out with whatever
                        // fields were put.
                        try {
                            object.put("mobile", userMobile);
                            object.put("invitationCode", inviteCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String json = CmdJsonBuilder.buildRequest(userId, token, "B000115", "1.0.0", object);
                        list.add(new BasicNameValuePair("data", json));
                        RPHttpUseCase<Void> inviteUseCase = new RPHttpUseCase<Void>(Void.class);
                        inviteUseCase.setBaseUrl(ApiUrls.inviteCodeUrl);
                        inviteUseCase.setPath("");
                        // Sent as a POST with the same data pair in both the query and the body;
                        // the reply goes to a SimpleCallback.
                        inviteUseCase.setMethodPost(true);
                        inviteUseCase.setQueryList(list);
                        inviteUseCase.setBodyList(list);
                        executeUseCase(inviteUseCase, new SimpleCallback());
                    }
                } else {
                    UiHelper.showToast(getActivity(), true, R.string.login_fail);
                }
            } else {
                String msg = response.getMsg();
                UiHelper.showToast(getActivity(), true,
                        msg == null ? getString(R.string.login_fail) : msg);
            }
            // Device info is uploaded after every login result while the fragment is attached.
            AppUtils.uploadDeviceInfo(getActivity());
        }
    }

    /**
     * 注册成功：填写了邀请码时，登录成功后提交邀请码
     */
    static void onRegisterSuccess(RegisterFragment fragment) {
        // True only on the invite variant with a non-empty box. Text left in the hidden box on
        // STEP_TWO is ignored, and STEP_THREE with an empty box gives false.
        fragment.fromInviteFlow = fragment.step == RegisterStep.STEP_THREE
                && !StringUtils.isEmpty(fragment.inviteCodeEdit.getText().toString());
    }

    /**
     * 注册成功后自动登录
     */
    void login(String mobile, String pwd) {
        // Runs RegisterLoginUseCase with the just-registered number and password. The use case and
        // the login dialog are passed to RegisterLoginCallback.
        Dialog dialog = UiHelper.showProgressDialog(getActivity(), true, R.string.login_login_dialog_title,
                R.string.login_login_dialog_msg);
        RegisterLoginUseCase useCase = new RegisterLoginUseCase(getActivity(), mobile, pwd);
        executeUseCase(useCase, new RegisterLoginCallback(this, useCase, dialog));
    }

    /**
     * 注册步骤常量
     */
    static final class RegisterStep {
        /**
         * STEP_TWO and STEP_THREE share the second screen and differ only in whether the
         * invite-code box is shown.
         */
        public static final int STEP_ONE = 1; // 第一步
        public static final int STEP_TWO = 2; // 第二步，隐藏邀请码输入框
        public static final int STEP_THREE = 3; // 第二步，显示邀请码输入框

        protected RegisterStep() {
        }
    }

}
