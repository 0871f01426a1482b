/*
 * Handles taps on the special marker of a privilege tile: value 1 opens the record list, and value
 * 2 opens the recharge page for a result with code 100. Both start through the fragment, so the
 * fragment receives any result. Other values do nothing.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.activities.invest.InvestChongzhiActivity;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 特权特殊标记的单击响应实现
 */
final class PrivilegeSpecialClickListener implements View.OnClickListener {
    final RPScoreFragment.PrivilegesAdapter host;
    final LifePrivilegesInfo privilegesInfo;

    PrivilegeSpecialClickListener(RPScoreFragment.PrivilegesAdapter host, LifePrivilegesInfo privilegesInfo) {
        this.host = host;
        this.privilegesInfo = privilegesInfo;
    }

    @Override
    public final void onClick(View v) {
        // The tap is traced every time, even when the value matches no branch.
        NBSEventTrace.onClickEvent(v);
        if (privilegesInfo.getSpecial() == 1) {
            // 1-记录列表
            Intent intent = new Intent(host.fragment.activity, LifeRecordListActivity.class);
            host.fragment.startActivity(intent);
        } else if (privilegesInfo.getSpecial() == 2) {
            // 2-充值
            Intent intent = new Intent();
            intent.setClass(host.fragment.activity, InvestChongzhiActivity.class);
            host.fragment.startActivityForResult(intent, 100);
        }
    }
}
