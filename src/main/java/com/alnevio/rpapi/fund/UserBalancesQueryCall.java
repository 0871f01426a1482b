/*
 * Pins CmdResponseEntity<List<UserBalancesResponse>> as its generic superclass so Gson can decode
 * typed list items; owner holds the UserBalancesQuery that created it.
 */
package com.alnevio.rpapi.fund;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.fund.UserBalancesResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UserBalancesQueryCall extends
        TypeToken<CmdResponseEntity<List<UserBalancesResponse>>> {
    final UserBalancesQuery owner;

    UserBalancesQueryCall(UserBalancesQuery userBalancesQuery) {
        this.owner = userBalancesQuery;
    }
}
