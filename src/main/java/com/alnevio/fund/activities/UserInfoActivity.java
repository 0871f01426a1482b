package com.alnevio.fund.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.home.LogoutUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;

/**
 * Base of the screens used by a logged-in user: it keeps the user in the saved state so a screen
 * re-created by the system still has its user, closes on logout for the screens that listen to
 * the session's events, and gives the screens their title bar.
 */
public class UserInfoActivity extends BaseActivity implements EventDispatcher.EventListener {

    private static final String KEY_USER_INFO = "user_info_session";

    public Activity activity;

    public MyApp app;

    /**
     * true 时不在保存状态中记录当前用户
     */
    boolean skipRestore = false;

    /**
     * 网页页面：标题栏返回键由页面自己处理（先后退网页）
     */
    protected boolean isWebPage = false;

    private boolean titleTaken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        app = MyApp.getInstance();
        // 被系统回收后重建时恢复登录用户
        if (savedInstanceState != null && UserSession.getInstance().getUserInfo() == null) {
            UserInfo saved = (UserInfo) savedInstanceState.getSerializable(KEY_USER_INFO);
            if (saved != null) {
                UserSession.getInstance().setUserInfo(saved);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (!skipRestore && userInfo != null) {
            outState.putSerializable(KEY_USER_INFO, userInfo);
        }
    }

    /**
     * 会话事件（由注册了监听的子类转来）：退出登录（事件 1）时关闭页面
     */
    @Override
    public void onEvent(int eventType, Bundle extras, Object payload) {
        if (eventType == 1) {
            finish();
        }
    }

    /**
     * 布局中没有标题栏时，在内容上方加一个（页面取用后才显示）
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated into a holder, so the layout's own root parameters (and a merge root) apply.
        FrameLayout content = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, content, true);
        if (findTitleLayout(content) != null) {
            super.setContentView(content);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleLayout titleBar = new TitleLayout(this);
        titleBar.setVisibility(View.GONE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * 显示标题栏，返回键关闭页面
     */
    public void initTitle() {
        TitleLayout titleLayout = getTitleLayout();
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
            if (!isWebPage) {
                titleLayout.setLeftIcon(R.drawable.rp_icon_back_black);
                titleLayout.getLeftLayout().setOnClickListener(new TitleBackClickListener(this));
            }
        }
    }

    /**
     * 标题栏；页面第一次取用它时显示，之后的显隐由页面决定
     */
    @Override
    public TitleLayout getTitleLayout() {
        TitleLayout titleLayout = super.getTitleLayout();
        if (titleLayout != null && !titleTaken) {
            titleTaken = true;
            titleLayout.setVisibility(View.VISIBLE);
        }
        return titleLayout;
    }

    public final void setTitleText(String title) {
        initTitle();
        TitleLayout titleLayout = getTitleLayout();
        if (titleLayout != null) {
            titleLayout.setCenterText(title);
        }
    }

    public final void addRightButton(String text, View.OnClickListener listener) {
        TitleLayout titleLayout = getTitleLayout();
        if (titleLayout != null) {
            titleLayout.setRightText(text);
            titleLayout.getRightLayout().setOnClickListener(listener);
        }
    }

    public TitleLayout getTitleBar() {
        return getTitleLayout();
    }

    /**
     * 隐藏或显示底部 tab 栏，由带 tab 栏的页面实现
     */
    public void setTabBarHidden(boolean hidden) {
    }

    /**
     * 退出登录：清除本地账户数据后回到启动页
     */
    public final void logout() {
        addSubscription(LogoutUseCase.doLogout(this));
    }

    public final void showToastMessage(String message) {
        UiHelper.showToast(this, false, message);
    }
}
