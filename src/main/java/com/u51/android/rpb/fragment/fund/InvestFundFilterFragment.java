/*
 * Lists the balance flow entries of one fund filter type, with pull-to-refresh and paging.
 * initContent wires the views and refresh listener and starts the first load. loadFlowPage sends a
 * query for one page of the type set by setFilterType, and FundFilterFlowCallback fills the
 * adapter, toggles the empty view through showEmptyState and advances pageNo. setFilterType has to
 * be called before initContent, since each request and the empty message read filterType.
 */
package com.u51.android.rpb.fragment.fund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.rpapi.fund.UserBalancesQuery;
import com.alnevio.rpapi.model.cmd.bean.requst.fund.FundFilterFlowRequest;
import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFilterTypeEntity;
import com.alnevio.rpapi.model.cmd.bean.response.fund.UserBalancesResponse;
import com.alnevio.rptheme.fragment.BaseFragment;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.ui.widget.adapter.ArrayListAdapter;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.rpb.R2;

import java.text.DecimalFormat;

public class InvestFundFilterFragment extends BaseFragment
{
    /**
     * Binds each balance entry to a row showing its text, time and signed amount, coloring
     * non-negative and negative amounts differently.
     */
    final class FundFilterAdapter extends ArrayListAdapter<UserBalancesResponse>
    {

        @Override
        public final View getView(int i, View view, ViewGroup viewgroup)
        {
            FundFilterItemViewHolder holder;
            // A recycled row already carries its holder in its tag, so the child views are looked
            // up only when a row is first inflated.
            if (view == null)
            {
                view = LayoutInflater.from(InvestFundFilterFragment.this.getActivity()).inflate(R2.layout.fund_filter_item, viewgroup, false);
                holder = new FundFilterItemViewHolder((byte)0);
                holder.titleView = (TextView)view.findViewById(R2.id.invest_fund_filter_item_title);
                holder.timeView = (TextView)view.findViewById(R2.id.invest_fund_filter_item_time);
                holder.amountView = (TextView)view.findViewById(R2.id.invest_fund_filter_item_amount);
                view.setTag(holder);
            } else
            {
                holder = (FundFilterItemViewHolder)view.getTag();
            }
            UserBalancesResponse userbalancesresponse = (UserBalancesResponse)getItem(i);
            holder.titleView.setText(userbalancesresponse.getTransTxt());
            holder.timeView.setText(userbalancesresponse.getTransTime());
            String s;
            // Zero amounts are shown without a sign
            if (userbalancesresponse.getAmount() == 0.0D)
            {
                s = FormatUtils.formatAmount(userbalancesresponse.getAmount());
            } else
            {
                // The pattern gives positives a plus sign, thousands grouping and two decimals:
                // 1234.5 becomes +1,234.50 and -8 becomes -8.00.
                s = amountFormat.format(userbalancesresponse.getAmount());
            }
            holder.amountView.setText(s);
            // Zero takes this branch, so it gets the same color as gains.
            if (userbalancesresponse.getAmount() >= 0.0D)
            {
                holder.amountView.setTextColor(-8996287);
                return view;
            } else
            {
                holder.amountView.setTextColor(-1557444);
                return view;
            }
        }

        private FundFilterAdapter()
        {
            super();
        }

        FundFilterAdapter(byte byte0)
        {
            this();
        }
    }

    /**
     * Caches a row's three text views so getView does not search the layout again when the row is
     * reused.
     */
    private static final class FundFilterItemViewHolder
    {

        public TextView amountView;
        public TextView timeView;
        public TextView titleView;

        private FundFilterItemViewHolder()
        {
        }

        FundFilterItemViewHolder(byte byte0)
        {
            this();
        }
    }


    public InvestFundFilterFragment()
    {
        adapter = new FundFilterAdapter((byte)0);
        amountFormat = new DecimalFormat("+##,###,###,###,##0.00;-##,###,###,###,##0.00");
        // Paging starts at 1; the flow callback moves it on after each 20-row page.
        pageNo = 1;
    }

    final void loadFlowPage(int i, int j)
    {
        UserBalancesQuery userbalancesquery = new UserBalancesQuery(this);
        FundFilterFlowRequest fundfilterflowrequest = new FundFilterFlowRequest();
        fundfilterflowrequest.setPageSize(j);
        fundfilterflowrequest.setPageNo(i);
        fundfilterflowrequest.setType(filterType.type);
        userbalancesquery.setData(fundfilterflowrequest);
        userbalancesquery.subscribePrimary(new FundFilterFlowCallback(this, i, j));
    }

    // Shows either the list or the empty view with the given message
    final void showEmptyState(boolean empty, String message)
    {
        // View.GONE is 8 and View.VISIBLE is 0, so exactly one of the list and the empty view is
        // visible.
        listView.setVisibility(empty ? 8 : 0);
        emptyView.setVisibility(!empty ? 8 : 0);
        emptyText.setText(message);
    }

    @Override
    public final int getLayoutId()
    {
        return R2.layout.fragment_fund_filter;
    }

    @Override
    public final void initContent()
    {
        refreshLayout = (SwipeRefreshLayout)findView(R2.id.common_swipe_layout);
        emptyView = findView(R2.id.error_layout);
        emptyText = (TextView)findView(R2.id.invest_fund_filter_error_text);
        listView = (ListView)findView(R2.id.common_list_view);
        listView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        // The indicator is shown before the first load, and the flow callback finishes it when
        // that load completes.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new FundFilterRefreshListener(this));
        reloadFirstPage();
    }

    @Override
    public final void initTitleBar()
    {
    }

    @Override
    public final void initData()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    // Reloads from the first page, keeping at least as many rows as are shown
    final void reloadFirstPage()
    {
        int i = adapter.getCount();
        int j;
        // With no rows yet, one page of 20 is requested. With 45 rows shown, the request is page 1
        // of size 45, so a refresh keeps every loaded row.
        if (i == 0)
        {
            j = 20;
        } else
        {
            j = i;
        }
        loadFlowPage(1, j);
    }

    public final void setFilterType(FundFilterTypeEntity fundfiltertypeentity)
    {
        filterType = fundfiltertypeentity;
    }

    /**
     * Shared with the flow callback and the refresh listener, which fill it and read its count.
     */
    FundFilterAdapter adapter;
    View emptyView;
    TextView emptyText;
    FundFilterTypeEntity filterType;
    ListView listView;
    private DecimalFormat amountFormat;
    /**
     * Next page number to request on load-more; the flow callback sets it.
     */
    int pageNo;
    SwipeRefreshLayout refreshLayout;
}
