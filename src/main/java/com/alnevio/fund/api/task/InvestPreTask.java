/*
 * Fetches pre-investment info and sends the user to the first setup step not yet done.
 * onPreExecute shows a progress dialog; onPostExecute dismisses it, caches the info in ObjectCache
 * and checks real-name, pay-password and withdraw-card flags in that order. When all are set the
 * listener continues the flow; otherwise AddBankCardActivity or IdentityAuthActivity is opened.
 * Screens open only when the context is an Activity.
 */
package com.alnevio.fund.api.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.bank.card.AddBankCardActivity;
import com.alnevio.fund.activities.bank.pre.IdentityAuthActivity;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestPreInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

/**
 * 查询投资前置信息，并引导完成实名认证、交易密码和银行卡绑定
 */
public final class InvestPreTask extends AsyncTask {

    private Context context;
    private Dialog progressDialog;
    private ProceedListener listener;
    /**
     * Sent as the renpinpay extra on both IdentityAuthActivity launches.
     */
    private boolean renPinPay = false;

    /**
     * Set before execute; without a listener a fully set-up user gets no further action.
     */
    public final void setListener(ProceedListener listener) {
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Expects a String[] of at least two entries.
        return InvestApi.getInvestPreInfo(((String[]) params)[0], ((String[]) params)[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((CmdResponse) result);

        UiHelper.dismissDialog(progressDialog);
        CmdResponse response = (CmdResponse) result;
        if (response == null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
        } else {
            String code = response.getCode();
            if ("0".equals(code)) {
                InvestPreInfo info = (InvestPreInfo) response.getData();
                // Success with null data ends here silently: no toast, no listener.
                if (info != null) {
                    ObjectCache.put(context, info);
                    // The info is cached even when no screen can be opened.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        // The first missing step wins. Example: realname true, paypwd false,
                        // withdraw true goes to IdentityAuthActivity with which_step 3.
                        if (info.isRealname()) {//已实名
                            if (info.isPaypwdstep()) {//有交易密码
                                if (info.isWithdrawstep()) {//银行卡
                                    if (listener != null) {
                                        listener.onProceed();
                                    }
                                } else {//添加银行卡
                                    Intent startI = new Intent();
                                    startI.setClass(context, AddBankCardActivity.class);
                                    // Uses startActivityForResult with request code 100, so the
                                    // result returns to the activity, not to this task.
                                    activity.startActivityForResult(startI, 100);
                                }
                            } else {//设置交易密码
                                // which_step is 3 when the withdraw card step is done, else 2.
                                int whichStep = info.isWithdrawstep() ? 3 : 2;
                                Intent payii = new Intent();
                                payii.setClass(context, IdentityAuthActivity.class);
                                payii.putExtra("renpinpay", renPinPay);
                                payii.putExtra("which_step", whichStep);
                                activity.startActivity(payii);
                            }
                        } else {//未实名
                            // No which_step extra is sent when real-name is missing.
                            Intent identityI = new Intent();
                            identityI.putExtra("renpinpay", renPinPay);
                            identityI.setClass(context, IdentityAuthActivity.class);
                            activity.startActivity(identityI);
                        }
                    }
                }
            } else {
                UiHelper.showToast(context, true, response.getMsg());
            }
        }
    }

    public InvestPreTask(Context context) {
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Kept so onPostExecute can dismiss it on every path.
        progressDialog = UiHelper.showProgressDialog(context, false, null, "正在获取数据");
    }

    public interface ProceedListener {

        void onProceed();
    }
}
