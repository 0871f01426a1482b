/*
 * Shows the result of lending out repayment money: on creation it starts a background request for
 * the user's experimental fund through InvestApi, and on a success code it writes a notice with
 * the fund amount and daily earnings, prefixed by an icon, into the tips view. The request runs
 * only when the session holds a logged-in user. On a null response or a non-"0" code the screen
 * closes and shows a toast. The skip link closes the screen, and the recharge button opens the
 * recharge flow and then closes it.
 */
package com.alnevio.fund.activities.loan;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.ExpertimatalFundInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.RechargeLauncher;

public class LoanEXGlodActivity extends UserInfoActivity implements View.OnClickListener {

    /**
     * Filled only in onPostExecute after a "0" response; before that it stays null.
     */
    private ExpertimatalFundInfo fundInfo;
    private TextView tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_ex_glod);

        setTitleText("借出还款金");

        tipsView = (TextView) this.findViewById(R.id.TextView_EXGlod_Tips);

        this.findViewById(R.id.TextView_EXGlod_Skips).setOnClickListener(this);
        this.findViewById(R.id.Button_Chongzhi).setOnClickListener(this);

        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (null != userInfo) {
            // The four parameters are read back by position in doInBackground: user id, token, the
            // fixed "2", then mobile.
            new FundInfoTask(this).execute(new String[]{userInfo.getUserId(), userInfo.getToken(), "2", userInfo.getMobile()});
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
        case R.id.TextView_EXGlod_Skips: {
            this.finish();
        }
            break;
        case R.id.Button_Chongzhi: {
            // finish() right after the launch takes this screen off the back stack, so returning
            // from recharge does not land here.
            RechargeLauncher.startRecharge(this, "", "", "", 2000);
            this.finish();
        }
            break;
        default:
            break;
        }
    }

    final class FundInfoTask extends AsyncTask {
        private Activity activity;
        private Dialog progressDialog;

        public FundInfoTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown only when the stored Weixin RP token is empty, so
            // progressDialog may still be null when onPostExecute dismisses it.
            if (StringUtils.isEmpty(AccountPrefs.getWeixinRpToken(activity))) {
                progressDialog = UiHelper.showProgressDialog(activity, null, "正在获取数据");
            }
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            String[] str = (String[]) params;
            // Runs off the main thread; the returned CmdResponse, or null, is passed on to
            // onPostExecute.
            return InvestApi.getExperimentalFund(str[0], str[1], str[2], str[3]);
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            if (activity != null) {
                UiHelper.dismissDialog(progressDialog);

                // A null response is treated as a network failure, and the toast uses the network
                // error string.
                if (response == null) {
                    LoanEXGlodActivity.this.finish();
                    UiHelper.showToast(LoanEXGlodActivity.this, true, R.string.rp_network_error);
                } else if ("0".equals(response.getCode())) {
                    // Listeners on the session dispatcher are told about success before the fund
                    // data is read and shown.
                    UserSession.getInstance().getEventDispatcher()
                            .dispatchEvent(15, null, null);
                    fundInfo = (ExpertimatalFundInfo) response.getData();
                    fundInfo.getAvailableExperimentalFund();
                    double fundAmount = fundInfo.getExperimentalFund();
                    double earnings = fundInfo.getExperimentalFundDayEarn();
                    StringBuilder sb = new StringBuilder();
                    sb.append("您的存钱罐已到账");
                    sb.append(NumberFormatUtil.formatAmount(fundAmount));
                    sb.append(",");
                    sb.append("享受货币基金收益30天,每天收益余额");
                    sb.append(NumberFormatUtil.formatWithGrouping(earnings));
                    sb.append("块,");
                    sb.append("请到人品投资中查看资产和收益。");
                    String tips = sb.toString();
                    // Prepend a notice icon in front of the tips text
                    Drawable drawable = getResources().getDrawable(R.drawable.rp_icon_chongzi_tanhao);
                    // Two leading spaces are added. The image span replaces the first, and the
                    // second stays as a gap before the text. For example, tips "ABC" becomes "
                    // ABC", and index 0 is drawn as the icon.
                    SpannableString ss = new SpannableString("  " + tips);
                    // An ImageSpan draws the drawable within its bounds, so without explicit
                    // bounds the icon would have no size; the intrinsic size keeps it at its
                    // natural dimensions.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    // The span covers exactly the first character, range [0, 1).
                    ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tipsView.setText(ss);
                } else {
                    LoanEXGlodActivity.this.finish();
                    UiHelper.showToast(LoanEXGlodActivity.this, true, response.getMsg());
                }
            }
        }
    }
}
