/*
 * Handles taps in the order-detail list, where only rows 7 and 8 react and each first records a
 * tracking code. Row 7 opens InvestContractActivity with the loaded LoanDetailInfo, and row 8
 * opens CommH5Activity on the detail's guaranty URL or a built default.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.data.model.invest.LoanDetailInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;

final class OrderDetailItemClickListener implements AdapterView.OnItemClickListener
{
    final InvestOrderDetailActivity activity;
    
    OrderDetailItemClickListener(final InvestOrderDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        if (position == 7)
        {
            this.activity.trackEvent("RP025");
            final LoanDetailInfo info = this.activity.detailAdapter.getLoanDetail();
            // If the detail has not loaded, the tap only records RP025.
            if (info != null)
            {
                final Intent intent2 = new Intent();
                intent2.setClass(this.activity, InvestContractActivity.class);
                intent2.putExtra("contract_list", info);
                this.activity.startActivity(intent2);
            }
        }
        else if (position == 8)
        {
            this.activity.trackEvent("RP026");
            // The default URL is built on every row-8 tap but is used only when the detail is
            // missing or its guaranty string is empty.
            final String defaultUrl = HttpHelper.buildUrl("https://www.finance-app.example/h5/guarantee/index.html", new ArrayList<>());
            final LoanDetailInfo info = this.activity.detailAdapter.getLoanDetail();
            String url;
            // Example: a loaded detail whose guaranty is an empty string still gets the default
            // URL.
            if (info != null && !StringUtils.isEmpty(info.guaranty)) url = info.guaranty;
            else url = defaultUrl;
            final Intent intent3 = new Intent();
            intent3.setClass(this.activity, CommH5Activity.class);
            intent3.putExtra("key_url", url);
            intent3.putExtra("title", "\u4fdd\u8bc1\u65b9\u5f0f");
            // The extras carry the URL, a fixed title string and back_key_finish set to 1 for
            // CommH5Activity.
            intent3.putExtra("back_key_finish", 1);
            this.activity.startActivity(intent3);
        }
    }
}
