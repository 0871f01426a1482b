/*
 * Ties request subscriptions and progress dialogs to one Activity's lifecycle. The constructor
 * adopts the Activity as dialog provider, and registers with it as a lifecycle listener, when the
 * Activity implements those interfaces. onDestroy clears the SubscriptionManager and drops the
 * Activity, after which isActivityDestroyed reports true.
 */
package com.alnevio.rpapi.subscriber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.service.subscriber.SubscriptionManager;

import rx.Subscription;

/**
 * 处理Activity相关事件，如取消订阅（需要与Activity的生命周期一致的Subscriber管理）
 */
public class ActivityRequestDelegate implements DialogProvider, Subscribable {

    private SubscriptionManager subscriptions = new SubscriptionManager();

    private Context context;

    private Activity activity;

    private DialogProvider dialogProvider;

    private LifecycleListener lifecycleListener;

    /**
     * 该javabean是否在前台，前台则为true
     */
    private boolean foreground = false;

    public ActivityRequestDelegate(Activity activity) {
        this.activity = activity;
        // The application context is kept so getContext still works after onDestroy nulls the
        // Activity.
        this.context = activity.getApplicationContext();
        if (activity instanceof DialogProvider) {
            this.dialogProvider = (DialogProvider) activity;
        }
        if (activity instanceof LifecycleListener) {
            this.lifecycleListener = (LifecycleListener) activity;
            // Registration is how the Activity's lifecycle listener learns of this delegate so it
            // can call onResume, onPause and onDestroy.
            lifecycleListener.register(this);
        }
    }

    public void onResume() {
        foreground = true;
    }

    public final void onPause() {
        foreground = false;
    }

    /**
     * 清除所有subscriptions，并释放Activity
     */
    public final void onDestroy() {
        foreground = false;
        subscriptions.clear();
        // Dropping the reference lets the Activity be collected and makes isActivityDestroyed
        // return true.
        activity = null;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Activity是否被销毁
     */
    public final boolean isActivityDestroyed() {
        // Activity.isDestroyed exists only from API 17, so on older devices only the null check
        // after onDestroy detects destruction.
        return activity == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public final void setDialogProvider(DialogProvider dialogProvider) {
        // Replaces any provider taken from the Activity; null makes getDialog return null and
        // dismissDialog do nothing.
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final Dialog getDialog() {
        return dialogProvider != null ? dialogProvider.getDialog() : null;
    }

    @Override
    public final void dismissDialog() {
        if (dialogProvider != null) {
            dialogProvider.dismissDialog();
        }
    }
}
