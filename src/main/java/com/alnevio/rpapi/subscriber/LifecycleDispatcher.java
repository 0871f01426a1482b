/*
 * Keeps registered ActivityRequestDelegates in registration order and forwards resume, pause and
 * destroy to each of them. Null and already registered delegates (by equals) are ignored. Nothing
 * removes a delegate, so destroyAll leaves them in the list.
 */
package com.alnevio.rpapi.subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求代理分发器，实现请求代理注册功能，并把生命周期事件分发给已注册的请求代理
 */
public final class LifecycleDispatcher implements LifecycleListener {

    private List<ActivityRequestDelegate> listeners = new ArrayList<>();

    @Override
    public final void register(ActivityRequestDelegate delegate) {
        if (delegate == null) {
            return;
        }
        if (listeners.contains(delegate)) {
            return;
        }
        listeners.add(delegate);
    }

    public final void resumeAll() {
        for (ActivityRequestDelegate legate : listeners) {
            legate.onResume();
        }
    }

    public final void pauseAll() {
        for (ActivityRequestDelegate legate : listeners) {
            legate.onPause();
        }
    }

    public final void destroyAll() {
        for (ActivityRequestDelegate legate : listeners) {
            legate.onDestroy();
        }
    }
}
