/*
 * Listens to the bomb data request: onFailure opens a progress dialog and keeps a reference to it,
 * and onSuccess dismisses that dialog before binding the loaded data to the activity.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;

import com.alnevio.fund.activities.life.pay.GenericDataTask;
import com.alnevio.fund.util.UiHelper;

/**
 * 社交炸弹数据异步请求的回调接口实现。
 */
final class SocialBombDialogCallback implements GenericDataTask.GenericDataListener {
    /**
     * Only onFailure assigns this field, so onSuccess dismisses whichever dialog was stored last.
     */
    private Dialog progressDialog; // 进度对话窗实例
    final SocialBombActivity activity;

    SocialBombDialogCallback(SocialBombActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // 消除进度条
        UiHelper.dismissDialog(progressDialog);
        // 绑定数据
        activity.bindBombInfo();
    }

    @Override
    public final void onFailure() {
        // 弹出进度条
        progressDialog = UiHelper.showProgressDialog(activity.context, null, "正在获取数据，请稍后...");
    }
}
