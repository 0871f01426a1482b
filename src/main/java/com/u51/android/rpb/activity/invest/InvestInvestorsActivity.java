/*
 * Shows a paged list of investors for one tender, loading ten rows per page. initFromBundle or
 * handleIntentData stores the tender id. initContent attaches the adapter, turns off
 * pull-to-refresh but turns on load-more, and asks for the first page. requestInvestors builds a
 * request from the current pageNo and tenderId and sends the result to InvestorsListCallback. The
 * load-more listener is InvestorsRefreshListener. InvestorAdapter turns each RpbInvestorEntity
 * into a row that shows its id and amount.
 */
package com.u51.android.rpb.activity.invest;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.rpapi.invest.InvestInvestorsApi;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestInvestorsRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.RpbInvestorEntity;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.ui.widget.adapter.ArrayListAdapter;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.rpb.R;

public class InvestInvestorsActivity extends TitleBarActivity {
    ListView listView;

    SwipeRefreshLayout refreshLayout;

    /**
     * Falls back to -1 when the bundle has no "autoId"; that value is then sent as the tender id.
     */
    private long tenderId;
    InvestorAdapter adapter = new InvestorAdapter();
    /**
     * Page numbers start at 1. requestInvestors reads this field on every call, so the page it
     * asks for is whatever this holds at that moment.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invest_investors);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        listView = (ListView) findViewById(R.id.lv_investors);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        tenderId = bundle.getLong("autoId", -1);
    }

    @Override
    public final void handleIntentData(Uri data) {
        tenderId = getQueryLong(data, "autoId");
    }

    final void requestInvestors() {
        InvestInvestorsRequest req = new InvestInvestorsRequest();
        req.setPageNo(pageNo);
        // The page size is fixed at 10, so page 2 asks for rows 11 to 20.
        req.setPageSize(10);
        req.setTenderId(tenderId);
        InvestInvestorsApi investorApi = new InvestInvestorsApi(this);
        investorApi.setRequest(new CmdRequestEntity(req));
        investorApi.subscribePrimary(new InvestorsListCallback(this));
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle("投资人列表");
    }

    @Override
    public final void initContent() {
        listView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(getThemeColors());
        // Pull-down refresh is off and load-more is on, so the list only grows downward through
        // the listener.
        refreshLayout.setRefreshEnabled(false);
        refreshLayout.setLoadMoreEnabled(true);
        refreshLayout.setOnRefreshListener(new InvestorsRefreshListener(this));

        // The first page, pageNo 1, is requested as soon as the content is set up.
        requestInvestors();
    }

    @Override
    public final void onResumeHook() {

    }

    final class InvestorAdapter extends ArrayListAdapter<RpbInvestorEntity> {

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            InvestorViewHolder holder;
            // A new row is inflated only when there is no view to recycle. A recycled row brings
            // its holder back through the tag, so findViewById is not run again.
            if (convertView == null) {
                convertView = LayoutInflater.from(getAppContext()).inflate(R.layout.item_invest_investor, parent, false);
                holder = new InvestorViewHolder();
                holder.idView = (TextView) convertView.findViewById(R.id.tv_investor_id);
                holder.amountView = (TextView) convertView.findViewById(R.id.tv_investor_amount);
                convertView.setTag(holder);
            } else {
                holder = (InvestorViewHolder) convertView.getTag();
            }

            RpbInvestorEntity item = getItem(position);
            holder.idView.setText(item.id);
            holder.amountView.setText(item.amount);
            return convertView;
        }
    }

    private static final class InvestorViewHolder {
        public TextView idView;
        public TextView amountView;
    }
}
