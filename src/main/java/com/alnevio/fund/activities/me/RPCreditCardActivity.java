/*
 * Shows the user's credit card screen with total RP, limit and phone number. onCreate wires the
 * withdraw button and the info row, then starts a background task with the session's user id and
 * token. The task's result fills three text views and is saved in UserDataCache; after a network
 * failure the cached copy is shown instead. The loaded info also supplies the text of the "learn
 * more" dialog.
 */
package com.alnevio.fund.activities.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.credit.RPCreditInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

public class RPCreditCardActivity extends UserInfoActivity implements View.OnClickListener {
    /**
     * Null until the task delivers data or finds a cached copy. While it is null, onClick falls
     * back to a string resource.
     */
    private RPCreditInfo creditInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_rp);
        super.setTitle(R.string.rp_credit_rp_card_title);

        findViewById(R.id.Button_Credit_Withdraw).setOnClickListener(this);
        findViewById(R.id.RelativeLayout_Rp_Credit).setOnClickListener(this);

        // With no logged-in user, the task still runs, using empty strings for both values.
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        new CreditCardInfoTask().execute(new String[]{userId, token});
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.Button_Credit_Withdraw) {
            // Logs an analytics event, then hands off to AppUtils.openImproveActivity.
            MobclickAgent.onEvent(this, "我_人品信用卡_我要提现");
            //跳到提现页面
            AppUtils.openImproveActivity(this);
        } else if (v.getId() == R.id.RelativeLayout_Rp_Credit) {
            MobclickAgent.onEvent(this, "我_人品信用卡_了解更多");
            CommonDialog dialog = new CommonDialog(this);
            // The server's text is shown only after creditInfo is set. Before that, or when
            // nothing was cached, the built-in description resource is used.
            if (creditInfo != null) {
                dialog.setMessage(creditInfo.getMoreInfo());
            } else {
                dialog.setMessage(R.string.rp_credit_rp_card_desc);
            }
            dialog.setRightButtonText("好");
            dialog.show();
        }
    }

    /**
     * Fetches the credit info off the UI thread and shows a progress dialog for the duration of
     * the request.
     */
    final class CreditCardInfoTask extends com.alnevio.fund.global.AsyncTask {
        Dialog progressDialog;

        @Override
        protected final Object doInBackground(Object[] params) {
            // The order must match execute in onCreate: user id first, then token.
            String uid = (String) params[0];
            String token = (String) params[1];
            return CreditApi.getRpCreditInfo(uid, token);
        }

        @Override
        protected final void onPostExecute(Object result) {
            final CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);
            UserDataCache userDataCache = new UserDataCache(getApplicationContext());
            // A null response is treated as a network error. The cached info is shown if any
            // exists; otherwise the views keep their layout defaults.
            if (response == null) {
                UiHelper.showToast(RPCreditCardActivity.this, true, R.string.rp_network_error);
                creditInfo = userDataCache.getCreditInfo();
                if (creditInfo != null) {
                    TextView totalRPTextView = (TextView) findViewById(R.id.TextView_Credit_TotalRP);
                    TextView rpLimitTextView = (TextView) findViewById(R.id.TextView_Credit_Limit);
                    TextView mobileTextView = (TextView) findViewById(R.id.TextView_Credit_Mobile);

                    // Concatenating with "" makes a String, so setText receives text. If the value
                    // were passed as a bare int, setText would treat it as a resource id.
                    totalRPTextView.setText("" + creditInfo.getRp());
                    rpLimitTextView.setText(NumberFormatUtil.formatWithGrouping(creditInfo.getLimit()));
                    mobileTextView.setText(creditInfo.getPhone());
                }
            } else if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
                creditInfo = (RPCreditInfo) response.getData();
                userDataCache.setCreditInfo(creditInfo);
                if (creditInfo != null) {
                    TextView totalRPTextView = (TextView) findViewById(R.id.TextView_Credit_TotalRP);
                    TextView rpLimitTextView = (TextView) findViewById(R.id.TextView_Credit_Limit);
                    TextView mobileTextView = (TextView) findViewById(R.id.TextView_Credit_Mobile);

                    totalRPTextView.setText("" + creditInfo.getRp());
                    rpLimitTextView.setText(NumberFormatUtil.formatWithGrouping(creditInfo.getLimit()));
                    mobileTextView.setText(creditInfo.getPhone());
                }

            } else {
                // Any other response, such as a non-"0" code or missing data, shows the message
                // carried by the response.
                UiHelper.showToast(RPCreditCardActivity.this, true, response.getMsg());
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // Assigned here, before the background work starts, so onPostExecute has the dialog to
            // dismiss.
            progressDialog = UiHelper.showProgressDialog(RPCreditCardActivity.this, true, 0, 0);
        }
    }
}
