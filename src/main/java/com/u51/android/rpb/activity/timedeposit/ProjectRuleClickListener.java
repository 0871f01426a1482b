/*
 * Toolbar action handler for the project list. Its right-side action opens the web page at
 * H5Constants.TIME_DEPOSIT_PROJECT. The base class receives the Activity passed as baseActivity,
 * and the base right-click handling runs before the link opens.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.app.Activity;

import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rptheme.ui.widget.BackPressListener;
import com.alnevio.route.action.link.Links;

//定期理财 列表项目 规则 监听
final class ProjectRuleClickListener extends BackPressListener {
    final TimeDepositProjectActivity activity;
    
    ProjectRuleClickListener(TimeDepositProjectActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        super.onRightClick();
        Links.openUrl(activity.getActivity(), H5Constants.TIME_DEPOSIT_PROJECT.getUrl());
    }
}
