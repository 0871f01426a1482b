/*
 * Serves the app's RpConfig through one instance for the whole process. addListener at once
 * replays the copy held in ObjectCache to the new listener, then starts a ConfigFetchTask unless
 * one is still running. That task later clears fetching and sends a changed config to every
 * listener. The listener list is created on the first add or remove.
 */
package com.alnevio.fund.manager;

import android.content.Context;

import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.RpConfig;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    private static volatile ConfigManager instance;
    Context appContext;
    List<ConfigListener> listeners;

    boolean fetching = false;

    private ConfigManager(Context context) {
        // The application context is kept, so the long-lived singleton does not hold the caller's
        // Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context is used.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    public final void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public final void removeListener(ConfigListener callback) {
        if (listeners == null) {
            listeners = new ArrayList<ConfigListener>();
        }
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    public final void addListener(ConfigListener callback) {
        if (listeners == null) {
            listeners = new ArrayList<ConfigListener>();
        }
        // Null and duplicate callbacks are not added, but a null callback still starts the fetch
        // below.
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }

        // 缓存的数据
        RpConfig cache = getCachedConfig(appContext);
        if (cache != null && callback != null) {
            callback.onConfigLoaded(cache);
        }

        // 启动异步请求，获取最新的数据
        if (!fetching) {
            fetching = true;
            CallbackTask.execute(appContext, new ConfigFetchTask(this, cache));
        }
    }

    public static RpConfig getCachedConfig(Context context) {
        // 缓存的数据
        return ObjectCache.get(context, RpConfig.class);
    }

    public interface ConfigListener {
        void onConfigLoaded(RpConfig config);
    }
}
