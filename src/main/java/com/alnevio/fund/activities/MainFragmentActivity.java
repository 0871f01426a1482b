/*
 * Hosts the app's main five-tab screen, one support fragment per tab, shown by hide/show inside a
 * single container. It also starts the logged-in session's background work. onCreate does all
 * setup only when a session user exists: it builds the tab bar and picks the start tab. It then
 * registers EventBus, session and location listeners, starts upgrade, device, push and gesture
 * checks, and decides whether the pay tab is visible. switchTab is the only place that changes
 * fragments. It shares currentTab, stateSaved and pendingTab with the lifecycle callbacks, so a
 * switch requested after onSaveInstanceState is held until onResume. onDestroy undoes the
 * registrations made in onCreate.
 */
package com.alnevio.fund.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.R;
import com.alnevio.fund.activities.device.task.ApiCallTask;
import com.alnevio.fund.activities.push.PushDispatcher;
import com.alnevio.fund.activities.invest.InvestGuideDialog;
import com.alnevio.fund.activities.invest.MaintainInfoTask;
import com.alnevio.fund.activities.life.RPLifeFragment;
import com.alnevio.fund.activities.loan.LoanFragment;
import com.alnevio.fund.activities.me.MeFragment;
import com.alnevio.fund.activities.me.setting.GesturePwdActivity;
import com.alnevio.fund.activities.renpinpay.RenPinPayFragment;
import com.alnevio.fund.api.DeviceApi;
import com.alnevio.fund.api.task.ShareInfoTask;
import com.alnevio.fund.api.task.UserDetailTask;
import com.alnevio.fund.api.task.UserLinkTask;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.api.usecase.home.RPPayStatusUseCase;
import com.alnevio.fund.api.usecase.rppay.RPPayIndexUseCase;
import com.alnevio.fund.api.usecase.rppay.RpPayCheckUseCase;
import com.alnevio.fund.api.usecase.user.TokenCheckUseCase;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestPreInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.data.model.me.MeTabInfo;
import com.alnevio.fund.data.model.rppay.RpPayV3HomePageInfo;
import com.alnevio.fund.data.model.rppay.RppaySwitchInfo;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.ConfigManager;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.upgrade.UpgradeChecker;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.igexin.sdk.PushManager;
import com.u51.android.rpb.fragment.InvestFragment;

import de.greenrobot.event.EventBus;

/**
 * 主显示界面
 *
 * @see EXTRA_TAB_INDEX:tab index
 */
@ValueAnnotation("R000")
public class MainFragmentActivity extends UserInfoActivity {

    /**
     * 当前页面打开时所需要显示的tab index
     */
    public static final String EXTRA_TAB_INDEX = "tab_index";

    /**
     * Tab indexes double as positions in tabTexts and tabIcons, so they must match the id order in
     * initTabs (invest, loan, pay, life, me); TAB_ME is 4 and the pay tab is 2 even though they
     * are declared out of order.
     */
    public static final int TAB_INVEST = 0;
    public static final int TAB_LOAN = 1;
    public static final int TAB_ME = 4;
    public static final int TAB_RENPIN_PAY = 2;
    public static final int TAB_LIFE = 3;
    /**
     * Fragment tags let onCreate and onActivityResult find the fragments the FragmentManager
     * recreated after a restore, instead of adding duplicates.
     */
    private static final String FRAGMENT_TAG_INVEST = "tab_invest";
    private static final String FRAGMENT_TAG_LOAN = "tab_loan";
    private static final String FRAGMENT_TAG_RENPIN_PAY = "tab_renpin_pay";
    private static final String FRAGMENT_TAG_ME = "tab_me";
    private static final String FRAGMENT_TAG_LIFE = "tab_life";

    /**
     * Each tab fragment is created lazily on the first switch to its tab, or re-bound by tag on
     * restore; null means the tab has not been shown yet in this instance.
     */
    private InvestFragment investFragment;
    private LoanFragment loanFragment;
    private RenPinPayFragment renPinPayFragment;
    private MeFragment meFragment;
    private RPLifeFragment lifeFragment;
    private View tabBar;
    /**
     * Five entries each, indexed by tab constant; filled only in initTabs, so they stay null when
     * onCreate finds no session user.
     */
    private TextView[] tabTexts;

    private ImageView[] tabIcons;
    /**
     * 借款遮罩层
     */
    View loanMaskView;
    /**
     * Time of the last back press that showed the exit toast; 0 at start, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * 当前的tab
     */
    private int currentTab = -1;
    /**
     * 是否已调用onSaveInstanceState，此后的tab切换会被延迟
     */
    private boolean stateSaved = false;
    /**
     * Set together with pendingTab when switchTab is called after onSaveInstanceState; onResume
     * replays pendingTab and clears the flag.
     */
    private boolean pendingTabSwitch = false;
    private int pendingTab = 0;

    /**
     * Once markTokenChecked sets this, onResume stops running the token check for the rest of this
     * instance's life.
     */
    boolean tokenChecked = false;

    /**
     * Passed as-is to the pay use cases; this class never assigns it, so those requests carry
     * whatever it holds at call time, possibly null.
     */
    LocationInfo locationInfo;

    /**
     * Handed to LocationManager in onCreate; the manager is released in onDestroy.
     */
    LocationManager.LocationCallback accountListener = new MainLocationCallback(this);

    private View renPinPayTab;

    private View.OnClickListener tabClickListener = new TabClickListener(this);
    private EventDispatcher.EventListener connectionListener = new MainEventListener(this);

    /**
     * Registered for system-dialog-close broadcasts in onCreate; the paired flag lets onDestroy
     * skip unregistering when onCreate never registered it, which Android would otherwise reject
     * with an exception.
     */
    private BroadcastReceiver closeDialogReceiver = new CloseSystemDialogsReceiver(this);
    private boolean closeDialogReceiverRegistered = false;

    /**
     * Returns the live instance, set in onCreate and cleared in onDestroy, so callers get null
     * outside that window.
     */
    public static MainFragmentActivity getInstance() {
        return instance;
    }

    private static MainFragmentActivity instance;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipRestore = false;
        // instance is set before the user check, so getInstance returns this activity even when
        // the rest of setup is skipped.
        instance = this;
        app = (MyApp) this.getApplicationContext();
        Intent intent = getIntent();
        UserInfo user = UserSession.getInstance().getUserInfo();
        // With no session user nothing below runs: no layout, tabs, receivers or listeners, and
        // onDestroy's guards and null checks must tolerate that.
        if (user != null) {
            InvestPreInfo preInfo = ObjectCache.get(activity, InvestPreInfo.class);
            if (preInfo == null) {
                // Fully qualified because the nested UserInfoTask of this class would otherwise
                // shadow the package-level class of the same name.
                CallbackTask.execute(activity, new com.alnevio.fund.activities.UserInfoTask(this, user));
            }
            // debugMode makes the first onResume after creation run the refresh tasks, after which
            // onResume clears it; testMode stays set until onDestroy.
            AppKeys.debugMode = true;
            AppKeys.testMode = true;
            registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            closeDialogReceiverRegistered = true;
            setContentView(R.layout.activity_main_fragment_rp);
            initTabs();
            EventBus.getDefault().register(this);
            // Start tab priority: default TAB_INVEST, then the saved bundle value, then an intent
            // extra, which wins. Example: saved 4 with extra 1 gives tab 1.
            int tabIndex;
            if (savedInstanceState != null) {
                tabIndex = savedInstanceState.getInt(EXTRA_TAB_INDEX);
            } else {
                tabIndex = TAB_INVEST;
            }
            if (intent != null && intent.hasExtra(EXTRA_TAB_INDEX)) {
                tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, TAB_INVEST);
            }
            // After a restore the FragmentManager has already re-added fragments; re-binding them
            // by tag lets switchTab hide and show them rather than create second copies.
            if (savedInstanceState != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                investFragment = (InvestFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_INVEST);
                loanFragment = (LoanFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_LOAN);
                renPinPayFragment = (RenPinPayFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_RENPIN_PAY);
                meFragment = (MeFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_ME);
                lifeFragment = (RPLifeFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_LIFE);
                new StringBuilder("curr tab index = ").append(currentTab);
                Logger.debug();
                updateTabIcons(tabIndex);
            }
            // currentTab is -1 in a fresh instance, so this switch always runs, even when the
            // restored tab equals the saved one.
            switchTab(tabIndex);
            //注册会话事件监听
            UserSession.getInstance().getEventDispatcher().addListener(connectionListener);
            PushManager.getInstance().initialize(this.getApplicationContext());
            UpgradeChecker upgradeChecker = new UpgradeChecker(this);
            upgradeChecker.setAutoCheck(true);
            upgradeChecker.check(new UpdatePromptListener(this));

            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // Both tasks receive [userId, token]; userInfo is the same session user checked
            // non-null above.
            new UserInfoTask().executeOnExecutor(AsyncTask.fixedThreadPool,
                    new String[]{userInfo.getUserId(), userInfo.getToken()});
            new UserLinkTask(this).executeOnExecutor(AsyncTask.fixedThreadPool,
                    new String[]{userInfo.getUserId(), userInfo.getToken()});
            // The device API call runs only when the preferences say this is not the user's first
            // active device.
            if (!AccountPrefs.isFirstActiveDeviceFor(activity, userInfo.getUserId())) {
                new ApiCallTask(activity).executeOnExecutor(AsyncTask.fixedThreadPool);
            }
            // 处理已保存的推送数据
            String pushData = AccountPrefs.getPushData(MainFragmentActivity.this);
            // Push data saved earlier is dispatched now that the main screen exists.
            if (!StringUtils.isEmpty(pushData)) {
                PushDispatcher.dispatchPushSafe(MainFragmentActivity.this, pushData);
            }
            /*
             *  if the user has set the pattern then jump to
             *  GesturePwdActivity with 'func_type' 3
             */
            Intent gestureIntent = new Intent();
            String patternString = AccountPrefs.getGesturePwd(this);
            if (!StringUtils.isEmpty(patternString)) {
                gestureIntent.setClass(this, GesturePwdActivity.class);
                gestureIntent.putExtra("func_type", 3);
                startActivity(gestureIntent);
            }
            // Must run after initTabs, because it writes to renPinPayTab, which initTabs assigns.
            updateRenPinPayVisibility(activity);
            LocationManager.getInstance(activity).requestLocationWithCache(accountListener);
            ConfigManager.getInstance(activity).addListener(null);
            CallbackTask.execute(activity, new UrgentNoticeTask(this));
        }
    }

    /**
     * Builds the pay-status request with empty userId and token when no session user exists, and
     * sends the result to RppaySwitchSubscriber.
     */
    public final void requestRpPayStatus() {
        String userId = "";
        String token = "";
        UserInfo user = UserSession.getInstance().getUserInfo();
        if (null != user) {
            userId = user.getUserId();
            token = user.getToken();
        }
        RPPayStatusUseCase useCase = new RPPayStatusUseCase(userId, token, locationInfo);
        executeUseCase(useCase, new RppaySwitchSubscriber(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying the tab extra changes the tab; with the activity already
        // stopped, switchTab defers the change until onResume.
        if (intent != null && intent.hasExtra(EXTRA_TAB_INDEX)) {
            switchTab(intent.getIntExtra(EXTRA_TAB_INDEX, TAB_INVEST));
        }
    }

    /**
     * {@inheritDoc}
     */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Looked up by tag rather than the meFragment field so the result still reaches a fragment
		// recreated by the system; nothing is forwarded if the me tab was never opened.
		MeFragment fragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_ME);
		if (fragment != null) {
		    fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before replaying the pending switch so switchTab performs it instead of
        // deferring it again.
        stateSaved = false;
        if (pendingTabSwitch) {
            //执行onSaveInstanceState之后被延迟的tab切换
            switchTab(pendingTab);
            pendingTabSwitch = false;
        }
        if (!tokenChecked) {
            // Skipped while offline, so the check is retried on a later resume until tokenChecked
            // is set.
            if (AppUtils.isNetworkAvailable(this.getApplicationContext())) {
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                if (userInfo != null) {
                    TokenCheckUseCase useCase = new TokenCheckUseCase(userInfo.getUserId(), userInfo.getToken(),
                            userInfo.getMobile());
                    executeUseCase(useCase, new TokenCheckSubscriber(this));
                }
            }
        }
        //一直隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        /*
         * 标记为true时刷新相关数据
         */
        if (AppKeys.debugMode) {
            // Runs only on the first resume after onCreate set debugMode; the three tasks each
            // send [userId, token] on the shared fixed pool.
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                new MaintainInfoTask(this).executeOnExecutor(AsyncTask.fixedThreadPool,
                        new String[]{userInfo.getUserId(), userInfo.getToken()});
            }
            if (userInfo != null) {
                new ShareInfoTask(this).executeOnExecutor(AsyncTask.fixedThreadPool,
                        new String[]{userInfo.getUserId(), userInfo.getToken()});
            }
            if (userInfo != null) {
                new UserDetailTask(this).executeOnExecutor(AsyncTask.fixedThreadPool,
                        new String[]{userInfo.getUserId(), userInfo.getToken()});
            }
            InvestGuideDialog.loadGuide(activity);
        }

        // Cleared unconditionally so later resumes skip the refresh block unless something sets
        // the flag again.
        AppKeys.debugMode = false;
        // Calls the event handler directly so the me-tab data is refreshed on every resume, not
        // only when an event is posted.
        onEventMainThread(new MeTabInfo("MainFragment#onResume"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Cleared first so getInstance stops returning an activity that is being torn down.
        instance = null;
        super.onDestroy();
        AppKeys.testMode = false;
        // The receiver was registered only when onCreate found a user, so the flag decides whether
        // to unregister.
        if (closeDialogReceiverRegistered) {
            unregisterReceiver(closeDialogReceiver);
            closeDialogReceiverRegistered = false;
        }
        UserSession.getInstance().getEventDispatcher().removeListener(connectionListener);
        LocationManager.getInstance(activity).release();
        ConfigManager.getInstance(activity).clearListeners();
        EventBus.getDefault().unregister(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // From here until onResume, switchTab only records the requested tab, since fragment
        // changes made now would not be kept in the saved state.
        stateSaved = true;
        // Saves currentTab, which is -1 if no tab was ever switched to.
        outState.putInt(EXTRA_TAB_INDEX, currentTab);
        Logger.debug();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at t=0 shows the toast, then a press
        // at t=1500 finishes. A press at t=2500 instead shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            UiHelper.showToast(this, false, "再按一次退出应用");
        } else {
            finish();
        }
    }

    /**
     * 显示不可取消的提示对话框
     */
    void showNoticeDialog(String message) {
        // Skips showing when the activity is finishing, since a dialog cannot attach to a closing
        // window.
        if (!isFinishing()) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitleText("提示");
            dialog.setMessage(message);
            dialog.showRightOkButton();
            dialog.setOnButtonClickListener(new NoticeDialogConfirmListener(this));
            dialog.hideMiddleLine();
            // Not cancelable and showing only the OK button, so the user can leave only through
            // NoticeDialogConfirmListener.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Sets the flag that stops further token checks in onResume; always returns true.
     */
    boolean markTokenChecked() {
        tokenChecked = true;
        return true;
    }

    private void initTabs() {
        tabBar = findViewById(R.id.LinearLayout_Main_Tab);
        tabTexts = new TextView[5];
        tabIcons = new ImageView[5];
        int[] txtIds = new int[]{R.id.TextView_Main_Tab_Invest, R.id.TextView_Main_Tab_Loan,
                R.id.TextView_Main_Tab_RenPin_Pay, R.id.TextView_Main_Tab_Life, R.id.TextView_Main_Tab_Me};
        int[] picIds = new int[]{R.id.ImageView_Main_Tab_Invest, R.id.ImageView_Main_Tab_Loan,
                R.id.ImageView_Main_Tab_RenPin_Pay, R.id.ImageView_Main_Tab_Life, R.id.ImageView_Main_Tab_Me};
        // Array slot i matches tab constant i because both id arrays follow the order invest,
        // loan, pay, life, me.
        for (int i = 0; i < txtIds.length; i++) {
            tabTexts[i] = (TextView) findViewById(txtIds[i]);
        }
        for (int i = 0; i < picIds.length; i++) {
            tabIcons[i] = (ImageView) findViewById(picIds[i]);
        }
        findViewById(R.id.LinearLayout_Main_Tab_Loan).setOnClickListener(tabClickListener);
        findViewById(R.id.LinearLayout_Main_Tab_Invest).setOnClickListener(tabClickListener);
        findViewById(R.id.LinearLayout_Main_Tab_RENPIN_PAY).setOnClickListener(tabClickListener);
        findViewById(R.id.LinearLayout_Main_Tab_Life).setOnClickListener(tabClickListener);
        findViewById(R.id.LinearLayout_Main_Tab_Me).setOnClickListener(tabClickListener);

        renPinPayTab = findViewById(R.id.LinearLayout_Main_Tab_RENPIN_PAY);
        meRedPoint = findViewById(R.id.ImageView_Main_Tab_Me_Red_Point);
        // The me red point starts hidden and has to be shown by other code.
        meRedPoint.setVisibility(View.GONE);
    }

    /**
     * 切换tab
     */
    private void switchTab(int tabIndex) {
        // Once state is saved the request is only stored; a later request overwrites an earlier
        // one, so only the last tab is replayed.
        if (stateSaved) {
            pendingTabSwitch = true;
            pendingTab = tabIndex;
        } else {
            // Switching to the current tab is a no-op, so repeated taps on the selected tab do not
            // rebuild the transaction.
            if (this.currentTab != tabIndex) {
                currentTab = tabIndex;
            } else {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // All existing fragments except the target are hidden, so exactly one is visible. An
            // index outside 0–4 hides them all, shows none, and leaves every tab label unselected.
            if (tabIndex != TAB_INVEST && investFragment != null) {
                transaction.hide(investFragment);
            }
            if (tabIndex != TAB_LOAN && loanFragment != null) {
                transaction.hide(loanFragment);
            }
            if (tabIndex != TAB_RENPIN_PAY && renPinPayFragment != null) {
                transaction.hide(renPinPayFragment);
            }
            if (tabIndex != TAB_LIFE && lifeFragment != null) {
                transaction.hide(lifeFragment);
            }
            if (tabIndex != TAB_ME && meFragment != null) {
                transaction.hide(meFragment);
            }

            // A fragment is added once under its tag and only shown afterwards, so its state
            // survives switches.
            if (tabIndex == TAB_INVEST) {
                if (investFragment == null) {
                    investFragment = new InvestFragment();
                    transaction.add(R.id.FrameLayout_Main, investFragment, FRAGMENT_TAG_INVEST);
                } else {
                    transaction.show(investFragment);
                }
            } else if (tabIndex == TAB_LOAN) {
                if (loanFragment == null) {
                    loanFragment = new LoanFragment();
                    transaction.add(R.id.FrameLayout_Main, loanFragment, FRAGMENT_TAG_LOAN);
                } else {
                    transaction.show(loanFragment);
                }
            } else if (tabIndex == TAB_RENPIN_PAY) {
                if (renPinPayFragment == null) {
                    renPinPayFragment = new RenPinPayFragment();
                    transaction.add(R.id.FrameLayout_Main, renPinPayFragment, FRAGMENT_TAG_RENPIN_PAY);
                } else {
                    transaction.show(renPinPayFragment);
                }
            } else if (tabIndex == TAB_LIFE) {
                if (lifeFragment == null) {
                    lifeFragment = new RPLifeFragment();
                    transaction.add(R.id.FrameLayout_Main, lifeFragment, FRAGMENT_TAG_LIFE);
                } else {
                    transaction.show(lifeFragment);
                }
            } else if (tabIndex == TAB_ME) {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.FrameLayout_Main, meFragment, FRAGMENT_TAG_ME);
                } else {
                    transaction.show(meFragment);
                }
            }
            // Allows state loss because the commit can still happen just before
            // onSaveInstanceState sets stateSaved.
            transaction.commitAllowingStateLoss();
            // Tab bar highlighting follows the fragment change so labels and icons match the
            // visible tab.
            updateTabIcons(tabIndex);
        }
    }

    /**
     * 切换到指定tab（tab栏点击与会话事件）
     */
    final void changeTab(int tabIndex) {
        // Entry point for the tab click listener and session events, going through the same
        // deferral and duplicate checks as switchTab.
        switchTab(tabIndex);
    }

    private void updateTabIcons(int tabIndex) {
        // Loops over tabIcons length but colors tabTexts; both arrays hold five entries from
        // initTabs.
        for (int i = 0; i < tabIcons.length; i++) {
            if (i == tabIndex) {
                //选中状态
                tabTexts[i].setTextColor(0xffef7824);
            } else {
                //非选中状态
                tabTexts[i].setTextColor(0xff979797);
            }
        }
        // Icons are set one by one because their drawables are not numbered in tab order; each
        // slot gets its pressed image only when its constant equals tabIndex.
        tabIcons[0].setImageResource(
                tabIndex == TAB_INVEST ? R.drawable.rp_icon_tab1_pressed : R.drawable.rp_icon_tab1_normal);
        tabIcons[1].setImageResource(tabIndex == TAB_LOAN ? R.drawable.rp_icon_tab2_pressed : R.drawable
                .rp_icon_tab2_normal);
        tabIcons[2].setImageResource(tabIndex == TAB_RENPIN_PAY ? R.drawable.rp_icon_tab5_pressed : R.drawable
                .rp_icon_tab5_normal);
        tabIcons[3].setImageResource(
                tabIndex == TAB_LIFE ? R.drawable.rp_icon_tab3_pressed : R.drawable.rp_icon_tab3_normal);
        tabIcons[4].setImageResource(
                tabIndex == TAB_ME ? R.drawable.rp_icon_tab4_pressed : R.drawable.rp_icon_tab4_normal);
    }

    /**
     * show loan mask
     */
    public final void showLoanMask() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (loanMaskView == null) {
            loanMaskView = ((ViewStub) findViewById(R.id.ViewStub_Loan_Mask)).inflate();
            // The click listener is attached only at inflation, so it is set once.
            loanMaskView.setOnClickListener(new NoticeCloseClickListener(MainFragmentActivity.this));
        }
        loanMaskView.setVisibility(View.VISIBLE);
    }

    /**
     * 收到MeTabInfo事件时刷新tab信息
     *
     * @param tabChangeInfo 事件信息
     */
    public void onEventMainThread(MeTabInfo tabChangeInfo) {
		new StringBuilder("onEventMainThread").append(tabChangeInfo);
		Logger.debug();
        // By EventBus naming, this handler runs on the main thread for each posted MeTabInfo; it
        // reloads me-tab data through MeTabRequest.
        CallbackTask.execute(activity, new MeTabRequest(this));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * 根据缓存的开关信息决定是否显示人品付tab
     *
     * @param context 用于读取缓存的context
     * @return true:人品付可见 false:人品付隐藏
     */
    public final boolean updateRenPinPayVisibility(Context context) {
        boolean show = false;
        if (context != null) {
            // The tab shows only when a cached switch object exists with switcher equal to 1; a
            // missing cache or null context hides it.
            RppaySwitchInfo switchInfo = ObjectCache.get(context, RppaySwitchInfo.class);
            if (switchInfo != null) {
                show = (switchInfo.getSwitcher() == 1);
            }
        }
        renPinPayTab.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            String screenLevel = AppUtils.getScreenLevel(this);
            UserInfo user = UserSession.getInstance().getUserInfo();
            String userId = "";
            String token = "";
            if (null != user) {
                userId = user.getUserId();
                token = user.getToken();
            }
            //加载前置信息
            InvestPreInfo preInfo = ObjectCache.get(activity, InvestPreInfo.class);
            if (preInfo == null || !preInfo.isRealname()) {
                RpPayCheckUseCase checkUseCase = new RpPayCheckUseCase(userId, token);
                executeUseCase(checkUseCase, new InvestPreInfoSubscriber(MainFragmentActivity.this));
            }
            //加载首页信息
            RpPayV3HomePageInfo rpPayV3HomePageInfo = ObjectCache.get(activity, RpPayV3HomePageInfo.class);
            // Home page info is fetched only when nothing is cached, so a cached copy stops
            // refreshes from this method.
            if (rpPayV3HomePageInfo == null) {
                RPPayIndexUseCase indexUseCase = new RPPayIndexUseCase(userId, token, screenLevel, locationInfo);
                executeUseCase(indexUseCase, new StoreListSubscriber(MainFragmentActivity.this));
            }
        }
        return show;
    }

    /**
     * hide or show tabbar
     *
     * @param hidden true时隐藏tabbar
     */
    @Override
    public final void setTabBarHidden(boolean hidden) {
        super.setTabBarHidden(hidden);
        // tabBar is null when onCreate skipped setup for a missing user, so the call then only
        // reaches the superclass.
        if (tabBar != null) {
            tabBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 上报设备使用信息
     */
    final class UserInfoTask extends AsyncTask {

        @Override
        protected final Object doInBackground(Object[] params) {
            return DeviceApi.reportDeviceUsing(((String[]) params)[0], ((String[]) params)[1]);
        }

        @Override
        protected final void onPostExecute(Object result) {
            // Casts the result to BaseHttpResponse before passing it up, so doInBackground must
            // return that type.
            super.onPostExecute((BaseHttpResponse) result);
        }
    }

    /**
     * Assigned in initTabs, so it stays null when onCreate found no session user.
     */
    View meRedPoint;
}
