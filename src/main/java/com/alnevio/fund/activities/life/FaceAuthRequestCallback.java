/*
 * Drives the face recognition entry around a bank card info request: onStart opens a progress
 * dialog and onResult closes it. onResult does not look at the response; it decides from the bank
 * card person info in the session. A non-empty real name starts liveness detection, and anything
 * else prompts the user to verify identity first.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;

import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.data.model.life.ImproveInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;

/**
 * 人脸识别的异步请求回调实现。
 */
final class FaceAuthRequestCallback implements ApiRequestTask.ResponseCallback {
    final ImproveRPItemClickListener outer;
    /**
     * Holds the dialog that onStart opened until onResult dismisses it.
     */
    private Dialog progressDialog; // 进度对话窗实例
    final ImproveInfo.ImprovePreItemInfo.PrivilegeInfoListEntity privilegeItem;

    FaceAuthRequestCallback(ImproveRPItemClickListener outer, ImproveInfo.ImprovePreItemInfo.PrivilegeInfoListEntity info) {
        this.outer = outer;
        privilegeItem = info;
    }

    @Override
    public final void onResult(CmdResponse response) {
        // 消除进度条
        UiHelper.dismissDialog(progressDialog);
        BankCardPersonInfo bankCardPersonInfo = UserSession.getInstance().getBankCardPersonInfo();
        if (bankCardPersonInfo != null && !StringUtils.isEmpty(bankCardPersonInfo.getRealName())) {
            outer.activity.startLivenessDetect();
        } else { // 请先认证身份
            // The prompt is skipped when the page has no context or is already destroyed, because
            // a dialog cannot be shown for a destroyed activity.
            if (outer.activity.context == null || outer.activity.isDestroyed())
                return;
            CommonDialog commonDialog = new CommonDialog(outer.activity.context);
            commonDialog.setTitleText("提醒");
            // The item's own text is used first; the default message appears only when that text
            // is null or empty.
            String showText = privilegeItem.getShowText();
            commonDialog.setMessage(StringUtils.isEmpty(showText) ? "请先完成身份认证，再进行人脸识别。" : showText);
            commonDialog.setLeftButtonText("确定");
            commonDialog.setRightButtonText("取消");
            // The button handler gets this callback and reaches the activity through it.
            commonDialog.setOnButtonClickListener(new FaceAuthRetryDialogListener(this));
            commonDialog.show();
        }
    }

    @Override
    public final void onStart() {
        // 弹出进度条
        progressDialog = UiHelper.showProgressDialog(outer.activity.context, null, "正在获取数据，请稍后...");
    }
}
