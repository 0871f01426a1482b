/*
 * Click handler for the buy button of one project row, built with the row's adapter and entity. It
 * reports the click to NBSEventTrace, then calls openBuyPage through the adapter's host activity;
 * openBuyPage does nothing for a project that cannot be bought.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.view.View;

import com.alnevio.rpapi.model.restful.timedeposit.InvestProjectListEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ProjectBuyClickListener implements View.OnClickListener {
    final TimeDepositProjectActivity.ProjectAdapter adapter;
    final InvestProjectListEntity entity;
    
    ProjectBuyClickListener(TimeDepositProjectActivity.ProjectAdapter adapter, InvestProjectListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        TimeDepositProjectActivity.openBuyPage(adapter.getHostActivity(), entity);
    }
}
