package com.alnevio.fund.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.push.PushEventLogger;
import com.alnevio.fund.api.usecase.rxjava.RxUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.service.subscriber.SubscriptionManager;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;

/**
 * Base of the app's fragments: keeps the host context, the inflated content view and its title
 * bar, and cancels the fragment's requests when it is destroyed.
 */
public class BaseFragment extends Fragment implements Subscribable {

    public Context context;

    /** 宿主 Activity（与 context 为同一对象） */
    public Activity activity;

    /**
     * 首页 tab 页：重新显示时由基类调用 refreshData；自己刷新的页面设为 false
     */
    protected boolean isHomePage = true;

    /**
     * 显示时按页面编号（{@link ValueAnnotation}）记录一次页面访问；嵌在同编号页面中的设为 false
     */
    protected boolean autoTrackPage = true;

    /**
     * 显示时状态栏用深色图标；页头为深色背景的页面设为 false
     */
    protected boolean darkStatusBar = true;

    /**
     * 视图存在期间为 true（onViewCreated 到 onDestroyView），后台线程据此停止
     */
    public volatile boolean viewActive = false;

    private View contentView;

    private TitleLayout titleLayout;

    private SubscriptionManager subscriptionManager = new SubscriptionManager();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewActive = true;
    }

    @Override
    public void onDestroyView() {
        viewActive = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onShown();
            if (isHomePage) {
                refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptionManager.clear();
    }

    private void onShown() {
        if (autoTrackPage && context != null) {
            ValueAnnotation page = getClass().getAnnotation(ValueAnnotation.class);
            if (page != null) {
                MobclickAgent.onEvent(context, page.value());
            }
        }
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getActivity().getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 宿主 Activity 的 Context（support 库此版本的 Fragment 没有 getContext）
     */
    public final Context getContext() {
        return context;
    }

    /**
     * 加载页面布局，并记录其中的标题栏
     */
    public final View inflateView(LayoutInflater inflater, int layoutId) {
        contentView = inflater.inflate(layoutId, null);
        titleLayout = BaseActivity.findTitleLayout(contentView);
        return contentView;
    }

    public final View getContentView() {
        return contentView;
    }

    public final TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public final void setTitleLayout(TitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public final void addSubscription(Subscription subscription) {
        subscriptionManager.add(subscription);
    }

    /**
     * 订阅 UseCase，Fragment 销毁时取消
     */
    public final <T> void executeUseCase(RxUseCase<?, T> useCase, Callback<T> callback) {
        addSubscription(useCase.subscribe(callback));
    }

    /**
     * 事件上报，类别为页面上 {@link ValueAnnotation} 的编号
     */
    public final void trackEvent(String eventId) {
        if (context != null) {
            ValueAnnotation page = getClass().getAnnotation(ValueAnnotation.class);
            PushEventLogger.logEvent(context, page == null ? getClass().getSimpleName() : page.value(), eventId);
        }
    }

    /**
     * 请求无响应时的提示
     */
    public final void showRequestError() {
        if (context != null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
        }
    }

    /**
     * 返回键：已处理返回 true，否则交给宿主页面
     */
    public boolean handleBack() {
        return false;
    }

    public void setLoadingVisible(boolean isLoading) {
    }

    public void initViews() {
    }

    public void bindListeners() {
    }

    public void refreshData() {
    }

    public void refreshUserInfo() {
    }

    public void setupBannerLayout() {
    }

    public void findViews() {
    }

    public void updateHomeViews() {
    }

    public void initView() {
    }

    public void loadData() {
    }

    public void updateView() {
    }
}
