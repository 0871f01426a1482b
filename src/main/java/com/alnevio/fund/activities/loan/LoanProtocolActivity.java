/*
 * Shows a loan agreement as HTML text. onCreate passes the session user's id and token to
 * ProtocolLoader. The loader opens a progress dialog in onPreExecute, fetches the agreement
 * through LoanApi in doInBackground, and in onPostExecute closes the dialog and either renders the
 * text or shows a failure toast.
 */
package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.LoanApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

/**
 * 贷款协议
 * 
 * @FileName：com.alnevio.fund.activities.loan.LoanProtocolActivity.java
 * 
 */
public class LoanProtocolActivity extends UserInfoActivity {
    private TextView protocolContent;// 协议内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_protocals);
        super.setTitleText("协议"); // 标题

        protocolContent = (TextView) findViewById(R.id.TextView_ProtocolContent);
        final UserInfo user = UserSession.getInstance().getUserInfo();
        // The parameters travel as a String array, id first and token second, matching the indices
        // doInBackground reads.
        new ProtocolLoader().execute(
                new String[] {user.getUserId(), user.getToken()});
    }

    /**
     * 获取协议任务
     * 
     * @FileName：com.alnevio.fund.activities.loan.LoanProtocolActivity.java
     * 
     */
    final class ProtocolLoader extends AsyncTask {
        /**
         * Set in onPreExecute and dismissed in onPostExecute whether or not the fetch succeeds.
         */
        private Dialog loadingDialog; // 加载对话框

        @Override
        protected final Object doInBackground(Object[] params) {
            final String[] stringParams = (String[]) params;
            return LoanApi.getCustomAgreement(stringParams[0],
                    stringParams[1]);
        }

        @Override
        protected final void onPostExecute(Object result) {
            final CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(loadingDialog);
            // Success needs code "0" and non-null data, which is cast to String and parsed as
            // HTML; any other result, including a null response, shows the toast.
            if (null != response && "0".equals(response.getCode())
                    && response.getData() != null) {
                String data = (String) response.getData();
                protocolContent.setText(Html.fromHtml(data));
            } else {
                final String tip = "网络获取数据失败, 请稍后再试";
                UiHelper.showToast(LoanProtocolActivity.this, true, tip);
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            loadingDialog = UiHelper.showProgressDialog(LoanProtocolActivity.this,
                    true, 0, R.string.rp_submiting_data);
        }
    }
}
