package com.alnevio.fund.global;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件派遣器(自定义)
 *
 */
public final class EventDispatcher {

    private static Handler mainHandler;
    List<EventListener> listeners;

    public EventDispatcher() {
        // mainHandler is static, so every new dispatcher replaces it; all dispatchers still post
        // to the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ArrayList<EventDispatcher.EventListener>();
    }

    /**
     * 事件分发
     * 
     * @param eventType 事件类型
     * @param extras 携带额外信息数据
     * @param payload 携带的数据对象
     */
    public final void dispatchEvent(int eventType, Bundle extras, Object payload) {
        // Always posted, even when called on the main thread, so listeners run later and never
        // inside this call.
        mainHandler.post(new DispatchRunnable(this, eventType, extras, payload));
    }

    /**
     * 添加事件回调监听器
     * 
     * @param l 监听器
     */
    public final void addListener(EventListener l) {
        // Add and remove lock the list, but DispatchRunnable iterates without this lock.
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    /**
     * 移除事件回调监听器
     * 
     * @param l 监听器
     */
    public final void removeListener(EventListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /** 事件回调监听器定义 */
    public interface EventListener {
        /**
         * 事件触发时调用
         * 
         * @param eventType 事件对应数字类型形式
         * @param extras 携带对应参数bundle
         * @param payload 携带的数据对象
         */
        void onEvent(int eventType, Bundle extras, Object payload);
    }
}
