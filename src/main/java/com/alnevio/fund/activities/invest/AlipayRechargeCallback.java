/*
 * Handles the reply to the Alipay recharge-info request. onStart shows a progress dialog. onResult
 * dismisses that dialog and checks whether the Alipay app is installed. If it is, onResult marks
 * the activity as having a pending Alipay recharge and opens the returned recharge URL with an
 * ACTION_VIEW intent; if not, it asks the user to install the app.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestChongzhiAlipayInfo;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

final class AlipayRechargeCallback implements ApiRequestTask.ResponseCallback {
    final InvestChongzhiActivity activity;
    /**
     * Set in onStart and dismissed at the top of onResult, so onStart has to run before onResult
     * for the dismissal to close the dialog it opened.
     */
    private Dialog mProgressDlg;

    AlipayRechargeCallback(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onResult(CmdResponse result) {
        UiHelper.dismissDialog(mProgressDlg);
        if (result != null) {
            if (result.getData() != null) {
                // Takes the payload of this command to be an InvestChongzhiAlipayInfo; a payload
                // of any other type throws ClassCastException here.
                InvestChongzhiAlipayInfo yibaoData = (InvestChongzhiAlipayInfo) result.getData();
                // Lists every installed package with flags 0 and compares each name to the Alipay
                // package name, ignoring case; the loop stops at the first match.
                List<PackageInfo> packages = activity.context.getPackageManager()
                        .getInstalledPackages(0);
                boolean isExist = false;
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo packageInfo = packages.get(i);
                    if (packageInfo.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    // 启动支付宝模块，开始充值流程
                    InvestChongzhiActivity.markAlipayPending(activity);
                    Context context = activity.context;
                    String url = yibaoData.getRechargeUrl();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    try {
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    }
                    catch (Exception e) {
                        // A null URL or an intent that no activity can handle is only logged here;
                        // the user sees no message.
                        e.printStackTrace();
                    }
                }
                else {
                    // When the app is missing, no URL is opened and the toast asks the user to
                    // install it first.
                    UiHelper.showToast(activity.context, false, "请先安装支付宝");
                }
            }
        }
    }

    @Override
    public final void onStart() {
        mProgressDlg = UiHelper.showProgressDialog(activity.context, null,
                "正在获取数据，请稍后...");
    }
}
