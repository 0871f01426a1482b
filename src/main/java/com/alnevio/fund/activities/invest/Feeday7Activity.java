package com.alnevio.fund.activities.invest;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.app.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.util.DeviceUtils;
import com.alnevio.fund.widget.TitleLayout;

import java.text.DecimalFormat;
import java.util.List;

public class Feeday7Activity extends UserInfoActivity {
    
    com.alnevio.fund.data.model.invest.EarningsInfo fundInfo;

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
        titleLayout.initStyle();
        titleLayout.setTitle("我的年化收益率");
        titleLayout.setButtonImage(R.drawable.title_close);
        titleLayout.getButton().setOnClickListener(new Feeday7ButtonListener(this));
        listView = (ListView) findViewById(R.id.asset_list);
        averageRateText = (TextView) findViewById(R.id.asset_sum);
        emptyView = findViewById(R.id.empty_view);
        // The observer is registered before the first notifyDataSetChanged so it also sees that
        // initial empty state. The rate task starts last, once the list and the average view exist
        // to receive its result.
        adapter  = new Feeday7Adapter(this);
        adapter.registerDataSetObserver(new Feeday7DataObserver(this));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
        // The account info is read without a null check, so this screen assumes a signed-in user.
        new Feeday7RateTask(this).start(new String[]{accountInfo.getUserId(), accountInfo.getToken()});
    }
    
    /**
     * Shows the plain arithmetic mean of the given rates, then divides by 100 before formatting,
     * so the rates are taken as percentages. Two records of 4.0 and 5.0 average to 4.5, and 0.045
     * is passed on. A null or empty list shows a rate of 0 instead of dividing by zero.
     */
    public final void showAverageRate(List<com.alnevio.fund.data.model.rate.RateRecord> averageRates) {
        double average = 0;
        if (averageRates != null && averageRates.size() > 0) {
            for (com.alnevio.fund.data.model.rate.RateRecord info:averageRates) {
                average += info.getRate();
            }
            average = average / averageRates.size();
        }
        averageRateText.setText(DeviceUtils.formatRate(average / 100.0));
    }
}
