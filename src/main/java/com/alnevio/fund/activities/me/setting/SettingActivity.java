/*
 * Runs the settings screen: it shows the avatar, real name, masked phone, gesture-password switch
 * and multi-card withdrawal row, and sends each row click to another screen, a dialog or the
 * identity-auth helper. onCreate registers this activity with EventBus, the session event
 * dispatcher, the config manager and the location manager. The profile rows get their values from
 * refreshUserInfo, which reads the cached MeNewInfo and the current rpConfig; it runs on create,
 * on session event 24, on each config delivery and on the multi-card open and close events. The
 * listener classes of this package hold this activity and call back into it.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cabe.lib.ui.rowview.HorizontalRowView;
import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.invest.InvsetOpenMuliteWithDrawActivity;
import com.alnevio.fund.activities.invest.MultiCardWithdrawManager;
import com.alnevio.fund.activities.me.PhotoSelectDialog;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.data.model.me.MeNewInfo;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.ConfigManager;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.image.AvatarPicker;
import com.alnevio.fund.image.ImagePicker;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.identity.IdentityAuthPresenter;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 设置界面
 */
@ValueAnnotation(value = "R017")
public class SettingActivity extends UserInfoActivity implements View.OnClickListener{
    /**
     * Request code shared by all three gesture-password launches; a RESULT_OK reply to it redraws
     * the gesture switch.
     */
    private static final int REQUEST_CODE_OPEN_GESTURE = 10;
    /**
     * Package-visible so AvatarPickListener can hand it to the upload task.
     */
    CircleAvatarView avatarView;
    private TextView realNameView;
    private TextView mobileView;
    private ImageView realInfoArrow;
    /**
     * Set only by RpConfigListener, so it is still null when onCreate first calls refreshUserInfo.
     */
    RpConfig rpConfig;
    private MultiCardWithdrawManager multiCardManager;
    /**
     * Refreshed from the cache by refreshUserInfo; the real-name click needs it non-null with an
     * empty name before it starts the auth check.
     */
    private MeNewInfo meInfo;

    /**
     * Adds the config listener again before refreshing. The open screen starts only while context
     * is non-null.
     */
    public void onEventMainThread(MultiCardWithdrawManager.OpenMcwEvent openMcwEvent) {
        ConfigManager.getInstance(context).addListener(rpConfigListener);
        if (null != context)
            startActivity(new Intent(context, InvsetOpenMuliteWithDrawActivity.class));
        refreshUserInfo();
    }

    public void onEventMainThread(MultiCardWithdrawManager.CloseMcwEvent closeMcwEvent) {
        // On close, the row is redrawn from the current rpConfig, and the config listener is added
        // so a later config delivery redraws it again.
        refreshUserInfo();
        ConfigManager.getInstance(context).addListener(rpConfigListener);
    }

    // 注销监听器
    LogoffTask.LogoutListener userUpdateListener = new SettingLogoffListener(this);
    /**
     * Kept in a field so onDestroy removes the same instance that onCreate and the location row
     * request with.
     */
    private LocationManager.LocationCallback locationListener = new SettingLocationListener(this);//第一次进来也会请求定位

    // 获取头像
    AvatarPicker imagePicker;

    // 相册和拍照后回调
    ImagePicker.ImagePickerCallback avatarPickListener = new AvatarPickListener(this);

    // 全局事件监听器
    private EventDispatcher.EventListener refreshListener = new RefreshListener(this);
    /**
     * Gets the lifecycle calls from onResume, onPause and onDestroy; each auth click sets a new
     * navigator as its listener before startAuthCheck.
     */
    private IdentityAuthPresenter rpHelper;
    /**
     * A single instance, so the removal in onDestroy matches what onCreate added.
     */
    ConfigManager.ConfigListener rpConfigListener = new RpConfigListener(this);
    /**
     * Filled in by the view binder; the click branch for this row sets a hint and asks for a fresh
     * location.
     */
    @Bind(R.id.activity_setting_row_location_cache)
    HorizontalRowView rowLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册eventbus
        EventBus.getDefault().register(this);

        // The auth helper and its progress-dialog provider are set up before any click can reach
        // them.
        rpHelper = new IdentityAuthPresenter(this);
        rpHelper.setDialogProvider(new LoadingDialogProvider(this));

        multiCardManager = new MultiCardWithdrawManager(this);
        // From here on, session event 24 triggers refreshUserInfo through RefreshListener.
        UserSession.getInstance().getEventDispatcher().addListener(refreshListener);
        // The layout has to be set before the findViewById calls below and before refreshUserInfo
        // touches those views.
        setContentView(R.layout.activity_setting_rp);

        super.setTitle(R.string.me_setting_title);
        avatarView = (CircleAvatarView) this.findViewById(R.id.CircleAvatarView_Me_Avatar);
        realNameView = (TextView) this.findViewById(R.id.TextView_Person_Info_RealInfo_Value);
        mobileView = (TextView) this.findViewById(R.id.TextView_Person_Info_Mobile_Value);
        realInfoArrow = (ImageView) this.findViewById(R.id.ImageView_Person_Info_RealInfo_Arrow);

        this.findViewById(R.id.RelativeLayout_Setting_PayPwd).setOnClickListener(this);
        this.findViewById(R.id.RelativeLayout_Setting_ModifyLoginPwd).setOnClickListener(this);
        this.findViewById(R.id.ImageView_Setting_Pwd_Switcher).setOnClickListener(this);
        this.findViewById(R.id.RelativeLayout_Setting_AboutUs).setOnClickListener(this);
        this.findViewById(R.id.RelativeLayout_Setting_Logoff).setOnClickListener(this);
        this.findViewById(R.id.RelativeLayout_Setting_Gesture_Pwd_Modify).setOnClickListener(this);
        this.findViewById(R.id.RelativeLayout_Person_Info_Mobile).setOnClickListener(this);
        this.findViewById(R.id.LinearLayout_Person_Info_Avatar).setOnClickListener(this);
        this.findViewById(R.id.RelativeLayout_Person_Info_RealInfo).setOnClickListener(this);
        this.findViewById(R.id.RelativeLayout_Open_MuliteCard).setOnClickListener(this);
        // Draws the initial state: the switch from the stored gesture password and the rows from
        // the cache, with a null rpConfig at this point.
        refreshGestureSwitch();
        refreshUserInfo();
        LocationManager.getInstance(this).requestLocationWithCache(locationListener);
        // Registered last; when a config arrives, RpConfigListener stores it and refreshes the
        // rows again.
        ConfigManager.getInstance(context).addListener(rpConfigListener);
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus, session, config, location and auth-helper registrations made in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UserSession.getInstance().getEventDispatcher().removeListener(refreshListener);
        ConfigManager.getInstance(context).removeListener(rpConfigListener);
        LocationManager.getInstance(SettingActivity.this).removeListener(locationListener);
        rpHelper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until something assigns it; when set, every result is forwarded to it before the
        // gesture check.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }

        // Only a successful return from the gesture-password screen redraws the switch.
        if (requestCode == REQUEST_CODE_OPEN_GESTURE && resultCode == RESULT_OK) {
            refreshGestureSwitch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The auth helper is told about resume and pause after the superclass has handled them.
        rpHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        rpHelper.onPause();
    }

    @Override
    public void onClick(View v) {
        // Records the click for instrumentation before dispatching on the view id.
        NBSEventTrace.onClickEvent(v);
        if (R.id.LinearLayout_Person_Info_Avatar == v.getId()) { // 头像
            trackEvent("RP070");
            // The chosen option is handled by SettingActionSheetListener, which holds this
            // activity.
            PhotoSelectDialog photoDialog = new PhotoSelectDialog(this);
            photoDialog.setSelectListener(new SettingActionSheetListener(this));
            photoDialog.show();
        } else if (R.id.RelativeLayout_Setting_ModifyLoginPwd == v.getId()) { // 修改登录密码
            trackEvent("RP072");
            MobclickAgent.onEvent(this, "设置_修改密码");
            Intent intent = new Intent();
            intent.setClass(this, ModifyPwdActivity.class);
            startActivity(intent);
        } else if (R.id.ImageView_Setting_Pwd_Switcher == v.getId()) { // 手势密码开关
            // A stored gesture password opens the gesture screen with func_type 2 and no stored
            // password with func_type 0, while the modify row uses 1.
            if (!StringUtils.isEmpty(AccountPrefs.getGesturePwd(this))) {
                // 原来有手势密码，点击后将手势密码去掉
                Intent intent = new Intent();
                intent.setClass(this, GesturePwdActivity.class);
                intent.putExtra("func_type", 2);
                startActivityForResult(intent, REQUEST_CODE_OPEN_GESTURE);
            } else {
                // 原来无手势密码，点击后打开手势密码
                Intent intent = new Intent();
                intent.setClass(this, GesturePwdActivity.class);
                intent.putExtra("func_type", 0);
                startActivityForResult(intent, REQUEST_CODE_OPEN_GESTURE);
            }
        } else if (R.id.RelativeLayout_Setting_AboutUs == v.getId()) { // 关于我们
            Intent intent = new Intent();
            intent.setClass(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (R.id.RelativeLayout_Setting_Logoff == v.getId()) { // 登出
            trackEvent("RP075");
            // Logoff happens only through the dialog's button listener; cancel, back or a tap
            // outside just closes the dialog.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(R.string.logout);
            dialog.setMessage(R.string.me_logoff_dialog_msg);
            dialog.showLeftCancelButton();
            dialog.showRightOkButton();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnButtonClickListener(new SettingLogoutListener(this));
            dialog.show();
        } else if (R.id.RelativeLayout_Setting_Gesture_Pwd_Modify == v.getId()) { // 修改手势密码
            trackEvent("RP074");
            Intent intent = new Intent();
            intent.setClass(this, GesturePwdActivity.class);
            intent.putExtra("func_type", 1);
            startActivityForResult(intent, REQUEST_CODE_OPEN_GESTURE);
        } else if (R.id.RelativeLayout_Setting_PayPwd == v.getId()) { // 支付密码
            trackEvent("RP073");
            // A fresh navigator is set on every click, so a passed auth check opens the
            // pay-password screen from this row.
            rpHelper.setListener(new SetPayPwdCallback(this, this));
            rpHelper.startAuthCheck();
        } else if (R.id.RelativeLayout_Person_Info_Mobile == v.getId()) { // 修改绑定手机号
            trackEvent("RP071");
            Intent intent = new Intent();
            intent.setClass(this, ChangeMobileActivity.class);
            startActivityForResult(intent, 100);
        } else if (R.id.RelativeLayout_Person_Info_RealInfo == v.getId()) { // 实名信息
            // The auth check starts only when a profile is cached and its name is empty; with no
            // profile or a filled name the click does nothing.
            if (null != meInfo && StringUtils.isEmpty(meInfo.getName())) {
                rpHelper.setListener(new PayPwdCallback(this, this));
                rpHelper.startAuthCheck();
            }
        } else if (R.id.RelativeLayout_Open_MuliteCard == v.getId()) {
            // If multi-card withdraw is allowed, a user who has not opened it is asked to open it
            // and one who has is asked to close it. If it is not allowed, a one-button notice is
            // shown.
            if (RpConfig.isCanMultiCardWithdraw(rpConfig)) {
                // The not-closed check runs first, so when it holds, the open check is never
                // reached; if neither holds, the click does nothing.
                if (RpConfig.isNotCloseMultiCardWithdraw(rpConfig)) {
                    multiCardManager.queryOpenCard();
                } else if (RpConfig.isOpenMultiCardWithdraw(rpConfig)) {
                    multiCardManager.queryCloseCard();
                }
            } else {
                // Built from context; DismissDialogListener closes this same dialog instance
                // whichever button fires.
                CommonDialog d = new CommonDialog(context);
                d.setTitleText("提示");
                d.setMessage("功能维护中");
                d.setLeftButtonText("确认");
                d.hideMiddleLine();
                d.hideRightButton();
                d.setCancelable(true);
                d.setOnButtonClickListener(new DismissDialogListener(this, d));
                d.show();
            }

        } else if (v.getId() == R.id.activity_setting_row_location_cache) {
            // The hint is set before the request so it shows while waiting; the same
            // locationListener used in onCreate receives the result.
            rowLocation.setHint("定位中");
            LocationManager.getInstance(SettingActivity.this).requestLocation(false, locationListener);
        }
    }

    /**
     * 打开关闭手势密码刷新一次
     */
    private void refreshGestureSwitch() {
        ImageView switcher = (ImageView) this.findViewById(R.id.ImageView_Setting_Pwd_Switcher);
        // An empty stored gesture password means the switch is off and the modify row is hidden,
        // so the modify branch in onClick is reachable only while a password is set.
        if (StringUtils.isEmpty(AccountPrefs.getGesturePwd(this))) {
            switcher.setImageResource(R.drawable.rp_switch_off);
            this.findViewById(R.id.RelativeLayout_Setting_Gesture_Pwd_Modify).setVisibility(View.GONE);
        } else {
            switcher.setImageResource(R.drawable.rp_switch_on);
            this.findViewById(R.id.RelativeLayout_Setting_Gesture_Pwd_Modify).setVisibility(View.VISIBLE);
        }
    }

    private void setMultiCardSwitch(boolean b) {
        // Only swaps the switch image; the row's visibility is decided in refreshUserInfo.
        ImageView switcher = (ImageView) this.findViewById(R.id.ImageView_Setting_Open_MuliteCard);
        if (b) {
            switcher.setImageResource(R.drawable.rp_switch_on);
        } else {
            switcher.setImageResource(R.drawable.rp_switch_off);
        }
    }

    /**
     * 刷新用户信息显示
     */
    final void refreshUserInfo() {
        String headpic = null;
        String name = null;
        String mobile = null;

        // Reads the cache on every call; a null cache leaves headpic, name and mobile null.
        meInfo = ObjectCache.get(this.context, MeNewInfo.class);

        if (null != meInfo) {
            headpic = meInfo.getHeadpic();
            // Name and phone pass through AppUtils.rsaDecrypt before display, while headpic is
            // used as stored.
            name = AppUtils.rsaDecrypt(meInfo.getName());
            mobile = AppUtils.rsaDecrypt(meInfo.getPhone());
        }

        AvatarPicker.loadAvatar(this, avatarView, headpic);
        // The arrow is shown only while no real name is known, matching the click branch that
        // starts the auth check only for an empty name.
        if (!StringUtils.isEmpty(name)) {
            realInfoArrow.setVisibility(View.INVISIBLE);
        } else {
            realInfoArrow.setVisibility(View.VISIBLE);
        }
        realNameView.setText(name);
        mobileView.setText(StringUtils.maskPhone(mobile));
        // A config that does not allow multi-card withdrawal hides the whole row; one that allows
        // it shows the row with the switch drawn from the open check.
        if (!RpConfig.isCanMultiCardWithdraw(rpConfig)) {
            this.findViewById(R.id.RelativeLayout_Open_MuliteCard).setVisibility(View.GONE);
        } else {
            // 按多卡提现是否已开启设置开关状态
            if (RpConfig.isOpenMultiCardWithdraw(rpConfig)) {
                setMultiCardSwitch(true);
            } else {
                setMultiCardSwitch(false);
            }
            this.findViewById(R.id.RelativeLayout_Open_MuliteCard).setVisibility(View.VISIBLE);
        }
    }
}
