package com.alnevio.fund.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alnevio.fund.data.model.account.UpdateResponse;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 立即更新：用浏览器打开新版本的下载地址，然后关闭提示
 */
final class UpdateConfirmClickListener implements View.OnClickListener {

    final UpdateActivity activity;
    final UpdateResponse updateInfo;

    UpdateConfirmClickListener(UpdateActivity activity, UpdateResponse updateInfo)
    {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        String url = updateInfo.getUrl();
        if (!StringUtils.isEmpty(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

}
