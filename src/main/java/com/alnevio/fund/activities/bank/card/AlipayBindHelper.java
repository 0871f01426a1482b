package com.alnevio.fund.activities.bank.card;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.fund.util.UiHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds the user's 支付宝 account by handing over to the 支付宝 app. The app is looked up on a
 * worker shared by all screens; when it is missing, onBindError reports it. The result comes back
 * through onActivityResult, and resumeBind ends a hand-over the user left without a result.
 */
public class AlipayBindHelper {

    /** 支付宝's package name */
    static final String PACKAGE_NAME = "com.eg.android.AlipayGphone";

    static final int REQUEST_BIND = 2001;

    private static ExecutorService executor;

    protected final Activity activity;

    /** true while the 支付宝 app is open for a bind */
    boolean binding = false;

    public AlipayBindHelper(Activity activity) {
        this.activity = activity;
    }

    static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Stops the shared worker; the next bind starts a new one.
     */
    public static synchronized void shutdownExecutor() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Looks up the 支付宝 app off the UI thread, then opens it on the UI thread.
     */
    public final void start() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (intent == null) {
                            onBindError("请先安装支付宝");
                        } else {
                            binding = true;
                            activity.startActivityForResult(intent, REQUEST_BIND);
                        }
                    }
                });
            }
        });
    }

    /**
     * The add-Alipay entry of the card list; the same flow as start.
     */
    public final void bindAlipay() {
        start();
    }

    /**
     * Back on screen without a result: the hand-over is over.
     */
    public final void resumeBind() {
        binding = false;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_BIND) {
            return;
        }
        binding = false;
        if (resultCode != Activity.RESULT_OK) {
            onBindError("支付宝授权未完成");
        }
    }

    public void onBindError(String message) {
        showError(message);
    }

    public void showError(String message) {
        UiHelper.showToast(activity, false, message);
    }
}
