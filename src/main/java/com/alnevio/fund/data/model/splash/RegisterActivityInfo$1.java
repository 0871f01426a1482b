/*
 * Captures ArrayList<RegisterActivityInfo> as a runtime type so Gson can parse a list.
 */
package com.alnevio.fund.data.model.splash;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class RegisterActivityInfo$1 extends TypeToken<ArrayList<RegisterActivityInfo>> {

}
