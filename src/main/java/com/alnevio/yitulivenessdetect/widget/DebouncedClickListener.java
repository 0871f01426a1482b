/*
 * Click listener base that drops repeat clicks within 800 ms of the last accepted one and hands
 * the rest to onValidClick.
 */
package com.alnevio.yitulivenessdetect.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * 不可连续点击的时间阈值(毫秒)
     */
    private static final long DEFAULT_LIMIT_TIME = 800;

    /**
     * 上次有效点击的时间
     */
    long lastClickTime = 0;

    /**
     * 做有效的UI处理
     */
    protected abstract void onValidClick();

    /**
     * 点击后OnClickListener被回调
     * @param v View
     */
    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        long curClickTime = System.currentTimeMillis();
        long interval = (curClickTime - lastClickTime);
        // Dropped clicks don't move lastClickTime: clicks at 0, 500 and 900 ms run at 0 and 900; a
        // zero or negative interval also passes.
        if (interval <= 0 || interval > DEFAULT_LIMIT_TIME) {
            onValidClick();
            lastClickTime = curClickTime;
        }
    }
}
