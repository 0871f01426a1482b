/*
 * Subclasses TypeToken so CmdResponseEntity<ConfigResponse> survives erasure for Gson; owner
 * records the ConfigQuery that created it.
 */
package com.alnevio.rpapi.config;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.config.ConfigResponse;
import com.google.gson.reflect.TypeToken;

final class ConfigQueryCall extends TypeToken<CmdResponseEntity<ConfigResponse>> {
    final ConfigQuery owner;

    ConfigQueryCall(ConfigQuery configQuery) {
        this.owner = configQuery;
    }
}
