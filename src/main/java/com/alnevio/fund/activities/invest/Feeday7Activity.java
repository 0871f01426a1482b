/*
 * Shows the user's seven-day annualised yield as a list plus an average. onCreate sets up the
 * title bar and list, then starts LoadTask with the stored user id and token. LoadTask fetches the
 * earnings in the background behind a progress dialog. On a "0" response code it stores the data
 * in fundInfo, which is the state it shares with the screen. After every load, successful or not,
 * it refreshes the adapter and recomputes the average from fundInfo's day list.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;

import java.text.DecimalFormat;
import java.util.List;

public class Feeday7Activity extends UserInfoActivity {
    
    /**
     * Stays null until a load returns code "0"; a failed load leaves it as it was.
     */
    com.alnevio.fund.data.model.invest.InvestEarnInfo fundInfo;

    Feeday7Adapter adapter;
    
    private DecimalFormat decimalFormat = new DecimalFormat("##,###,###,###,##0.00");
    
    private ListView listView;
    
    View emptyView;
    
    private TextView averageRateText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feeday7_activity);
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setGrayStyle();
        titleLayout.setCenterText("我的年化收益率");
        titleLayout.setLeftIcon(R.drawable.title_close);
        titleLayout.getLeftLayout().setOnClickListener(new Feeday7ButtonListener(this));
        listView = (ListView) findViewById(R.id.asset_list);
        averageRateText = (TextView) findViewById(R.id.asset_sum);
        emptyView = findViewById(R.id.empty_view);
        adapter  = new Feeday7Adapter(this);
        // Registered before the first notifyDataSetChanged below, so that call already reaches the
        // empty-state observer while no data is loaded.
        adapter.registerDataSetObserver(new Feeday7EmptyObserver(this));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
        // The array order (userId, token) is what doInBackground reads as args[0] and args[1].
        new LoadTask(this).execute(new String[]{accountInfo.getUserId(), accountInfo.getToken()});
    }
    
    /**
     * Takes the arithmetic mean of getSevenfees over the list, or 0 for a null or empty list. The
     * mean is divided by 100 before formatting. For example, 3.5 and 4.5 average to 4.0, and 0.04
     * is passed to formatPercent.
     */
    public final void showAverageRate(List<com.alnevio.fund.data.model.loan.DayEarnInfo> averageRates) {
        double average = 0;
        if (averageRates != null && averageRates.size() > 0) {
            for (com.alnevio.fund.data.model.loan.DayEarnInfo info:averageRates) {
                average += info.getSevenfees();
            }
            average = average / averageRates.size();
        }
        averageRateText.setText(AppUtils.formatPercent(average / 100.0));
    }

    /**
     * Loads the daily earnings (userId, token) behind a cancelable progress dialog, then fills the
     * list and the average rate.
     */
    static final class LoadTask extends AsyncTask {

        final Feeday7Activity activity;

        /**
         * Created in onPreExecute and dismissed in onPostExecute.
         */
        Dialog progressDialog;

        LoadTask(Feeday7Activity activity) {
            this.activity = activity;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(activity, null, "正在获取数据，请稍后...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            // The listener is given this task, so cancelling the dialog can act on the running
            // load.
            progressDialog.setOnCancelListener(new FeedDayCancelListener(this));
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            String[] args = (String[]) params;
            // The last two arguments are fixed. The response is returned unchanged and cast back
            // to CmdResponse in onPostExecute.
            return InvestApi.getInvestEarn(args[0], args[1], "", "7");
        }

        @Override
        protected final void onPostExecute(Object result) {
            CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            // The dialog is dismissed before any error is shown, so the error is not covered by
            // the spinner.
            UiHelper.dismissDialog(progressDialog);
            CallbackTask.showResultError(activity, response);
            if (response != null && "0".equals(response.getCode())) {
                // Only a response with code "0" replaces fundInfo.
                activity.fundInfo = (com.alnevio.fund.data.model.invest.InvestEarnInfo) response.getData();
            }
            // Notifies even after a failure, so the observer can still switch to the empty view.
            activity.adapter.notifyDataSetChanged();
            // Passes null when there is no data, which makes showAverageRate display 0.
            activity.showAverageRate(activity.fundInfo != null ? activity.fundInfo.getDayList() : null);
        }
    }
}
