/*
 * Fetches the remote RpConfig for ConfigManager. When the result differs from the copy cached at
 * start, it stores the new config with ObjectCache and passes it to each registered
 * ConfigListener.
 */
package com.alnevio.fund.manager;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.RpConfig;

import java.util.HashMap;
import java.util.Map;

final class ConfigFetchTask extends CallbackTask.TaskCallback {
    final ConfigManager owner;
    final RpConfig cachedConfig;

    ConfigFetchTask(ConfigManager owner, RpConfig cachedConfig) {
        super();
        this.owner = owner;
        this.cachedConfig = cachedConfig;
    }

    @Override
    public final CmdResponse loadResponse() {
        Map<String, String> params = new HashMap<String, String>();
        // Posts command B000088 with an empty parameter map and asks for the data to be read as
        // RpConfig.
        return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000088", params, RpConfig.class);
    }

    @Override
    public final void onResult(CmdResponse response) {
        super.onResult(response);
        // The flag is cleared before the response is checked, so a failed or empty fetch still
        // lets the next addListener start a new request.
        owner.fetching = false;
        if (response != null && response.getData() != null) {
            RpConfig newConfig = (RpConfig) response.getData();
            // 比较具体的数值是否一样
            if (!newConfig.equals(cachedConfig)) {
                // A config equal to the cached one is neither stored nor sent again, because
                // addListener already gave listeners the cached copy.
                ObjectCache.put(owner.appContext, newConfig);
                // 最新加载到数据，更新所有listener
                if (owner.listeners != null) {
                    for (ConfigManager.ConfigListener listener : owner.listeners) {
                        listener.onConfigLoaded(newConfig);
                    }
                }
            }
        }
    }
}
