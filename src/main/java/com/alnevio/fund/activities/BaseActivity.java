/*
 * Base page for the app's screens. On each resume it starts the log and analytics sessions, keeps
 * or renews a session UUID stored in CommonPrefs, and writes it with a network type code into the
 * AppServices singleton. On pause it flushes logs and stores the active time that the next resume
 * compares against. Subscriptions registered through addSubscription or executeUseCase go into one
 * SubscriptionManager that is cleared in onDestroy. ButterKnife binding follows each content
 * change and is undone on destroy.
 */
package com.alnevio.fund.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.push.PushEventLogger;
import com.alnevio.fund.api.usecase.rxjava.RxUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.service.subscriber.SubscriptionManager;
import com.u51.applog.AppLog;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

import java.util.UUID;

import rx.Subscription;

public class BaseActivity extends FragmentActivity implements Subscribable {
    
    /**
     * Public and set to this in onCreate, so it stays null until onCreate has run.
     */
    public Context context;
    
    /** 页面上发起的请求，onDestroy 时统一取消 */
    private SubscriptionManager subscriptionManager = new SubscriptionManager();
    
    public final void showNotice() {
        UiHelper.showToast(this, true, R.string.more_version_notice);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        AppLog.scheduleFlush();
        MobclickAgent.onPause(this);
        
        // Stored on every pause. onResume compares the current time against this value to decide
        // whether the session UUID survives.
        CommonPrefs.setActiveTime(this, System.currentTimeMillis());
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        AppLog.startSession();
        MobclickAgent.onResume(this);
        
        String uuid = CommonPrefs.getRandomUuid(this);
        long lastTime = CommonPrefs.getActiveTime(this);
        long currTime = System.currentTimeMillis();
        // 会话标识为空或超过 30 分钟未活动时重新生成
        if (StringUtils.isEmpty(uuid) || currTime - lastTime > 1800000L) {
            // Only the renewal path writes the active time here; a kept session relies on the time
            // saved at the last pause. For example, a page paused at t and resumed at t+10 min
            // keeps its UUID, while one resumed at t+31 min (more than 1800000 ms) gets a new
            // UUID.
            CommonPrefs.setActiveTime(this, currTime);
            uuid = UUID.randomUUID().toString();
            CommonPrefs.setRandomUuid(this, uuid);
        }
        
        // 设置全局数据
        AppServices services = AppServices.getInstance();
        services.setSessionUuid(uuid);
        
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active; the branch below maps that to
        // 0.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // 0: 无网络, 1: 非 WiFi 网络, 2: WiFi
        int connectType = 0;
        if (activeNetwork == null) {
            connectType = 0;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            connectType = 2;
        } else {
            connectType = 1;
        }
        // Written on every resume, so the shared value follows network changes made while other
        // pages were in front.
        services.setNetworkType(connectType);
    }
    
    /**
     * setContentView 后绑定页面的 @Bind 控件
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The framework calls onContentChanged after setContentView, so @Bind fields are filled
        // only once a layout is set.
        ButterKnife.bind(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Every Subscription passed to addSubscription, directly or through executeUseCase, is
        // held here until this clear.
        subscriptionManager.clear();
    }
    
    @Override
    public final void addSubscription(Subscription subscription) {
        subscriptionManager.add(subscription);
    }
    
    /**
     * For a subscription the caller has already started; it is only registered so the page's
     * onDestroy clears it.
     */
    public final void executeUseCase(Subscription subscription) {
        addSubscription(subscription);
    }
    
    /**
     * 订阅 UseCase，页面关闭时取消
     */
    public final <T> void executeUseCase(RxUseCase<?, T> useCase, Callback<T> callback) {
        // subscribe returns the Subscription, which is kept so it is cleared together with the
        // page.
        addSubscription(useCase.subscribe(callback));
    }
    
    /**
     * 事件上报，类别为页面上 {@link ValueAnnotation} 的编号
     */
    public final void trackEvent(String eventId) {
        ValueAnnotation page = getClass().getAnnotation(ValueAnnotation.class);
        // The category comes from the runtime subclass: its ValueAnnotation value, or its simple
        // class name when it has none. For example, an unannotated BankListActivity logs under
        // "BankListActivity".
        PushEventLogger.logEvent(this, page == null ? getClass().getSimpleName() : page.value(), eventId);
    }
    
    /**
     * 布局中的标题栏（第一个 TitleLayout）
     */
    public TitleLayout getTitleLayout() {
        return findTitleLayout(findViewById(android.R.id.content));
    }
    
    /**
     * Depth-first, pre-order search: a view is tested before its children, and children in index
     * order, so the first TitleLayout in layout order wins. A null view matches neither type and
     * yields null, as does a tree with no TitleLayout.
     */
    static TitleLayout findTitleLayout(View view) {
        if (view instanceof TitleLayout) {
            return (TitleLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleLayout found = findTitleLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    
}
