/*
 * Gson type token whose captured type is RegisterActivityInfo, used when deserialising that model.
 */
package com.alnevio.fund.activities.login;

import com.alnevio.fund.data.model.splash.RegisterActivityInfo;
import com.google.gson.reflect.TypeToken;

final class RegisterActivityInfoTypeToken extends TypeToken<RegisterActivityInfo> {
    final RegisterFragment fragment;

    RegisterActivityInfoTypeToken(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
