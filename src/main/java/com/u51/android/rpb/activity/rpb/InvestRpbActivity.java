/*
 * Fund list screen. On create it loads page 1 of the fund list, 10 items per request. Each reply
 * goes to a FundListCallback, which fills the amount and income labels, updates the adapter and
 * sets the next page. Pull-to-refresh is off; only load-more fetches further pages, through
 * RefreshListener and loadFund. An observer on the adapter toggles the empty view, and tapping a
 * row opens its loan detail.
 */
package com.u51.android.rpb.activity.rpb;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rpapi.e.a.rpb.RpbFundCommand;
import com.alnevio.rpapi.model.cmd.bean.requst.rpb.RpbFundRequest;
import com.alnevio.rpapi.model.cmd.bean.response.rpb.FundDetailEntity;
import com.alnevio.rpapi.model.cmd.bean.response.rpb.InvestRpbFundEntity;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.ui.widget.adapter.ArrayListAdapter;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.rpb.R;

public class InvestRpbActivity extends TitleBarActivity implements View.OnClickListener {
    FundAdapter adapter;
    View emptyView;
    /**
     * Latest fund reply, replaced by each page's response.
     */
    public InvestRpbFundEntity fundEntity;
    TextView fundMoney;
    TextView income;
    private ListView listView;
    /**
     * Next page to request; FundListCallback sets it to 2 after the first page and advances it
     * after each later page while more items remain.
     */
    int page = 1;
    SwipeRefreshLayout refreshLayout;

    @Override
    public final void bindListeners() {
        super.bindListeners();
        setOnClickById(R.id.unearned_income_faq);
        // Row taps open the loan detail for the tapped entity.
        this.listView.setOnItemClickListener(new FundItemClickListener(this));
    }

    @Override
    public final void bindViews() {
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        this.listView = (ListView) findViewById(R.id.list_view);
        this.emptyView = findViewById(R.id.empty_view);
        this.fundMoney = (TextView) findViewById(R.id.fund_amount);
        this.income = (TextView) findViewById(R.id.unearned_income);
        this.adapter = new FundAdapter();
        this.listView.setAdapter(this.adapter);
        // Registered right after the adapter is set, so every notify from FundListCallback updates
        // the empty view.
        this.adapter.registerDataSetObserver(new EmptyViewObserver(this));
        this.refreshLayout.setColorSchemeColors(getThemeColors());
        // Refresh is disabled and the refresh listener's onRefresh does nothing, so the list only
        // grows through load-more.
        this.refreshLayout.setRefreshEnabled(false);
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public final void handleIntentData(Uri uri) {
    }

    @Override
    public final void initContent() {
    }

    @Override
    public final void onResumeHook() {
    }

    /**
     * Requests one page of 10 items; the callback remembers pageNo to decide between replacing and
     * appending.
     */
    final void loadFund(int pageNo) {
        RpbFundCommand rpbFundCommand = new RpbFundCommand();
        RpbFundRequest rpbFundRequest = new RpbFundRequest();
        rpbFundRequest.setPageSize(10);
        rpbFundRequest.setPageNo(pageNo);
        rpbFundCommand.setData(rpbFundRequest);
        FundListCallback callback = new FundListCallback(this, pageNo);
        // The first page and later pages go through different subscribe methods of the command.
        if (pageNo == 1) {
            rpbFundCommand.subscribeTertiary(callback);
        } else {
            rpbFundCommand.subscribePrimary(callback);
        }
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        this.titleToolbar.setTitle("人品宝");
        this.titleToolbar.setRightIcon(R.mipmap.ic_fund_flow);
        this.titleToolbar.setToolbarActions(new FundFlowAction(this, this));
    }

    @Override
    public final String getPageName() {
        return "R004";
    }

    @Override
    public void onClick(int i) {
        super.onClick(i);
        // The unearned-income FAQ id opens the FAQ web page; other ids only get the base class
        // handling.
        if (i == R.id.unearned_income_faq) {
            Links.openUrl(this, H5Constants.TOU_ZI_UN_EARN_FAQ.getUrl());
        }
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invest_rpb);
        // The first page loads once on create, since initContent and onResumeHook do nothing.
        loadFund(this.page);
    }

    /**
     * Adapter that binds each fund entity's name, time, amount and gap-day text to a row, reusing
     * recycled rows through the holder stored in their tag.
     */
    final class FundAdapter extends ArrayListAdapter<FundDetailEntity> {
        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated and its holder attached once; a recycled row keeps its
            // holder in its tag.
            if (view == null) {
                view = InvestRpbActivity.this.getLayoutInflater().inflate(R.layout.item_invest_fund, viewGroup, false);
                FundViewHolder fundViewHolder = new FundViewHolder();
                fundViewHolder.nameView = (TextView) view.findViewById(R.id.item_name);
                fundViewHolder.timeView = (TextView) view.findViewById(R.id.item_time);
                fundViewHolder.amountView = (TextView) view.findViewById(R.id.item_amount);
                fundViewHolder.gapDayView = (TextView) view.findViewById(R.id.item_gap_day);
                view.setTag(fundViewHolder);
            }
            FundDetailEntity fundDetailEntity = (FundDetailEntity) getItem(i);
            // A null item leaves the row as it was, so a recycled row can keep the last entity's
            // text.
            if (fundDetailEntity != null) {
                FundViewHolder fundViewHolder2 = (FundViewHolder) view.getTag();
                fundViewHolder2.nameView.setText(fundDetailEntity.getName());
                fundViewHolder2.timeView.setText(fundDetailEntity.getTime());
                fundViewHolder2.amountView.setText(fundDetailEntity.getAmount());
                fundViewHolder2.gapDayView.setText(fundDetailEntity.getGapDay());
            }
            return view;
        }
    }

    /**
     * Caches a row's four text views so binding does not search the view tree again.
     */
    final class FundViewHolder {
        TextView amountView;
        TextView gapDayView;
        TextView nameView;
        TextView timeView;
    }
}
