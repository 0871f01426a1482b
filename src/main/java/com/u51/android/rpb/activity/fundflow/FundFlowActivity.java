/*
 * Shows a paged list of balance changes for one of three fund types (0 total, 1 pot, 2 rpb),
 * chosen with a segmented control. BalanceAdapter keeps a row list per type and the activity keeps
 * a page counter per type. loadFlows requests the current page of the chosen type, and
 * FundFlowSubscriber stores the rows and advances that counter. Segment switches go through
 * FlowHandler with a 200 ms delay, so rapid switches collapse into one load. The header shows the
 * chosen type's balance from the last FundFlowResponse, and the toolbar's right button opens a
 * filter popup that puts a filter fragment over the list.
 */
package com.u51.android.rpb.activity.fundflow;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.analytics.AnalyticsManager;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.fund.FundFilterTypesQuery;
import com.alnevio.rpapi.fund.FundFlowQuery;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.fund.FundFlowRequest;
import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFlowResponse;
import com.alnevio.rpapi.model.cmd.bean.response.fund.UserBalancesResponse;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.ui.FragmentUtils;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R;
import com.u51.android.rpb.fragment.fund.InvestFundFilterFragment;
import com.u51.android.rpb.ui.popup.FundFilterPopup;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FundFlowActivity extends TitleBarActivity {
    /**
     * Carries delayed loads whose message what is the fund type; reloadType posts to it.
     */
    FlowHandler handler;
    private HeaderView headerView;
    private LinearLayout headerContainer;
    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    private View filterContainer;
    View emptyLayout;
    TextView emptyText;
    private View listHeader;
    private SegmentedGroup segmentedGroup;
    BalanceAdapter adapter;
    FundFilterPopup filterPopup;
    private TextView headerLabel;
    /**
     * The positive subpattern adds a plus and the negative one a minus, with thousands grouping
     * and two decimals. For example, 1234.5 formats as +1,234.50 and -3 as -3.00.
     */
    private DecimalFormat amountFormat = new DecimalFormat("+##,###,###,###,##0.00;-##,###,###,###,##0.00");
    /**
     * 总资产流水页码
     */
    int totalPageNo = 1;
    /**
     * 存钱罐流水页码
     */
    int potPageNo = 1;
    /**
     * 人品宝流水页码
     */
    int rpbPageNo = 1;
    /**
     * 用于更新选中流水时的头部金额信息
     */
    FundFlowResponse response = null;

    /**
     * The selected type: 0 total, 1 pot, 2 rpb. initFromBundle and handleIntentData set it,
     * onCreate uses it to pick the starting segment, and loadFlows rewrites it on every load. The
     * page counters above start at 1 and only FundFlowSubscriber advances them; page 1 replaces a
     * type's rows while later pages append.
     */
    int fundType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before the segment is checked below, because that check can
        // already call reloadType, which posts to it.
        handler = new FlowHandler(this);
        setContentView(R.layout.activity_fund_flow);
        headerView = new HeaderView(this);
        headerContainer.addView(headerView);

        listHeader = LayoutInflater.from(this).inflate(R.layout.fund_flow_list_header, null, false);
        headerLabel = (TextView) listHeader.findViewById(R.id.tv_header_label);
        // The header view is added before setAdapter, because older ListView versions reject
        // header views added after an adapter is set.
        listView.addHeaderView(listHeader);

        headerView.imageView.setOnClickListener(new TimeDepositClickListener(this));
        segmentedGroup.setOnCheckedChangeListener(new FundTypeCheckListener(this));
        adapter = new BalanceAdapter();
        // The observer keeps the empty layout in step with whichever list is currently shown.
        adapter.registerDataSetObserver(new BalanceObserver(this));
        listView.setAdapter(adapter);
        filterPopup = new FundFilterPopup(this);
        filterPopup.setSelectListener(new FilterTypeSelectListener(this));
        // Filter types load independently and fill the popup when they arrive.
        new FundFilterTypesQuery(this).subscribeTertiary(new FilterTypesSubscriber(this));
        // Removes any fragment already registered under "filterView", the tag
        // FilterTypeSelectListener adds filter fragments under.
        FragmentUtils.removeFragment(this, (InvestFundFilterFragment) FragmentUtils.findFragment(this, "filterView"));

        // Maps the starting type to its segment: 1 to rb_pot, 2 to rb_rpb, and any other value to
        // rb_total.
        int rid;
        switch (this.fundType) {
            case 1:
                rid = R.id.rb_pot;
                break;
            case 2:
                rid = R.id.rb_rpb;
                break;
            default:
                rid = R.id.rb_total;
                break;
        }
        // If this changes the checked id, FundTypeCheckListener queues a load through reloadType
        // for 200 ms later. The loadFlows call below loads the starting type at once either way.
        segmentedGroup.check(rid);
        loadFlows(fundType);

    }

    @Override
    public final String getPageName() {
        return "R003";
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        // A bundle without a fundType key gives 0, the total type.
        if (bundle != null) {
            this.fundType = bundle.getInt("fundType");
        }
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        this.titleToolbar.setTitle("资产流水");
        this.titleToolbar.setRightText("筛选");
        this.titleToolbar.setToolbarActions(new FundFlowToolbarActions(this, this));
    }

    @Override
    public final void handleIntentData(Uri uri) {
        this.fundType = getQueryInt(uri, "fundType");
    }

    @Override
    public final void initContent() {
    }

    @Override
    public final void bindViews() {
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        this.segmentedGroup = (SegmentedGroup) findViewById(R.id.sg_fund_type);
        this.headerContainer = (LinearLayout) findViewById(R.id.ll_header_container);
        this.listView = (ListView) findViewById(R.id.lv_fund_flow);
        this.emptyLayout = findViewById(R.id.empty_layout);
        this.emptyText = (TextView) findViewById(R.id.tv_empty);
        this.filterContainer = findViewById(R.id.filter_container);
        this.refreshLayout.setColorSchemeColors(this.getThemeColors());
        // Refresh is switched off here; FundFlowRefreshListener acts only on onLoadMore, and its
        // onRefresh is empty.
        this.refreshLayout.setRefreshEnabled(false);
        this.refreshLayout.setOnRefreshListener(new FundFlowRefreshListener(this));
    }

    /**
     * Shows or hides the empty layout and sets the message for the current fundType. A type
     * outside 0 to 2 leaves the previous message in place.
     */
    final void updateEmptyState(boolean show) {
        emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        switch (fundType) {
            case 0:
                emptyText.setText("暂无总资产流水");
                break;
            case 1:
                emptyText.setText("暂无存钱罐流水");
                break;
            case 2:
                emptyText.setText("暂无人品宝流水");
                break;
        }
    }

    /**
     * Until the first response arrives, every balance is zero. Type 1 shows fundpot, type 2 shows
     * fundrpb, and any other value shows fundall, each with its own label.
     */
    final void updateHeader() {
        double all = 0.0d;
        double rpb = 0.0d;
        double pot = 0.0d;
        if (this.response != null) {
            all = this.response.getFundall();
            rpb = this.response.getFundrpb();
            pot = this.response.getFundpot();
        }
        String headerAmount;
        String headerLabelText;
        switch (fundType) {
            case 1:
                headerAmount = FormatUtils.formatYuanAmount(pot);
                headerLabelText = this.getString(R.string.pot_balance);
                break;
            case 2:
                headerAmount = FormatUtils.formatYuanAmount(rpb);
                headerLabelText = this.getString(R.string.rpb_balance);
                break;
            default:
                headerAmount = FormatUtils.formatYuanAmount(all);
                headerLabelText = this.getString(R.string.total_assets);
                break;
        }
        this.headerView.amountText.setText(headerAmount);
        this.headerLabel.setText(headerLabelText);

        // The time-deposit picture is set only once a response exists and analytics reports
        // enabled. An empty URL shows the placeholder drawable; otherwise the image loads from the
        // URL, with the placeholder shown meanwhile.
        if (this.response != null && AnalyticsManager.getInstance().isEnabled()) {
            Context context = CommonParams.getInstance().getContext();
            String url = this.response.getTimeDepositPicUrl();
            int placeholder = R.drawable.time_deposit_default;
            ImageView imageView = this.headerView.imageView;
            if (imageView != null && context != null) {
                if (TextUtils.isEmpty(url)) {
                    imageView.setImageResource(placeholder);
                } else {
                    ImageUtils.with(context).load(url).placeholder(placeholder).into(imageView);
                }
            }
        }
    }

    /**
     * Requests one page of 30 rows for the given type, using that type's page counter, and makes
     * that type current. A value outside 0 to 2 leaves pageNo and transtype at 0, so it requests
     * page 0 of the total type.
     */
    final void loadFlows(int dataType) {
        int pageNo = 0;
        int transtype = 0;
        switch (dataType) {
            case 0:
                pageNo = this.totalPageNo;
                transtype = 0;
                break;
            case 1:
                pageNo = this.potPageNo;
                transtype = 1;
                break;
            case 2:
                pageNo = this.rpbPageNo;
                transtype = 2;
                break;
        }
        // fundType must be set before the subscriber is built, because FundFlowSubscriber's
        // constructor captures it as the request type.
        this.fundType = transtype;

        FundFlowRequest flowRequest = new FundFlowRequest();
        flowRequest.setPageNo(pageNo);
        flowRequest.setPageSize(30);
        flowRequest.setTransType(transtype);
        CmdRequestEntity<FundFlowRequest> cmdRequestEntity = new CmdRequestEntity<>(flowRequest);

        FundFlowQuery query = new FundFlowQuery(this);
        query.setRequest(cmdRequestEntity);
        FundFlowSubscriber flowSubscriber = new FundFlowSubscriber(this, CommonParams.getInstance().getContext(), pageNo);
        // Page 1 and later pages are subscribed through different query methods.
        if (pageNo == 1) {
            query.subscribeTertiary(flowSubscriber);
        } else {
            query.subscribePrimary(flowSubscriber);
        }
        // Redraws the header at once from the previous response, so the label and amount match the
        // new type before its page arrives.
        updateHeader();
    }

    /**
     * Cancels any pending load for types 0 to 2 and queues one for newType in 200 ms, so quick
     * taps end in a single load of the last type chosen. The list shown does not switch here;
     * FundFlowSubscriber repoints currentList when the load completes.
     */
    void reloadType(int newType) {
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(newType, 200);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        handleBack("资产流水");
    }

    /**
     * Back first closes an open filter view and restores the given title. Only when the filter
     * container is hidden does it finish the activity.
     */
    void handleBack(String title) {
        if (filterContainer.getVisibility() == View.VISIBLE) {
            showFilterTitle(false, title);
        } else {
            finish();
        }
    }

    /**
     * Only toggles the container's visibility and the toolbar title; the fragment inside stays
     * added.
     */
    void showFilterTitle(boolean show, String title) {
        filterContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        titleToolbar.setTitle(title);
    }

    @Override
    public final void onResumeHook() {
    }

    /*
     * Reloads the flow list of the fund type sent as the message what.
     */
    private static final class FlowHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the activity alive; a message that arrives
         * after the activity is collected is dropped.
         */
        private WeakReference<FundFlowActivity> activityRef;

        public FlowHandler(FundFlowActivity activity) {
            this.activityRef = new WeakReference<FundFlowActivity>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            FundFlowActivity activitys = activityRef.get();
            if (activitys != null) {
                activitys.loadFlows(msg.what);
            }
        }

    }

    /**
     * Header showing the balance and the time deposit picture.
     */
    private final class HeaderView extends LinearLayout {
        private TextView amountText;
        private ImageView imageView;

        public HeaderView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.fund_flow_header, this);
            this.amountText = (TextView) this.findViewById(R.id.tv_amount);
            this.imageView = (ImageView) this.findViewById(R.id.iv_time_deposit);
        }

    }

    /**
     * Caches a row's four text views, so getView looks them up only when it inflates a new row.
     */
    final class ItemViewHolder {
        TextView title;
        TextView time;
        TextView amount;
        TextView balance;
    }

    /**
     * Keeps one row list per type, and currentList points at the list being shown.
     * FundFlowSubscriber replaces or appends to the per-type lists and repoints currentList.
     */
    final class BalanceAdapter extends BaseAdapter {
        /**
         * 存钱罐流水列表
         */
        List<UserBalancesResponse> potList = new ArrayList<>();
        /**
         * 人品宝流水列表
         */
        List<UserBalancesResponse> rpbList = new ArrayList<>();
        /**
         * 总资产流水列表
         */
        List<UserBalancesResponse> totalList = new ArrayList<>();

        /**
         * 当前选中的流水列表
         */
        List<UserBalancesResponse> currentList = new ArrayList<>();

        @Override
        public final int getCount() {
            // A null currentList counts as an empty list.
            return currentList != null ? currentList.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            // Positions out of range give null, and getView then leaves that row's views as they
            // were.
            if (position < 0 || position >= getCount()) {
                return null;
            }
            return currentList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Ids are just positions, so they do not follow a row when a list is replaced.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and tagged with a holder only when there is no recycled view
            // to reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.fund_flow_item, parent, false);
                ItemViewHolder holder = new ItemViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.tv_trans_txt);
                holder.time = (TextView) convertView.findViewById(R.id.tv_trans_time);
                holder.amount = (TextView) convertView.findViewById(R.id.tv_trans_amount);
                holder.balance = (TextView) convertView.findViewById(R.id.tv_balance);
                convertView.setTag(holder);
            }
            ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
            UserBalancesResponse entity = (UserBalancesResponse) getItem(position);
            if (entity != null) {
                holder.title.setText(entity.getTransTxt());
                holder.time.setText(entity.getTransTime());
                // The balance line is hidden first because a recycled row may still show one from
                // an earlier item; only state 1 shows it again.
                holder.balance.setVisibility(View.GONE);
                // A zero amount is formatted by FormatUtils instead of the signed pattern, which
                // would give +0.00.
                if (entity.getAmount() == 0) {
                    holder.amount.setText(FormatUtils.formatAmount(entity.getAmount()));
                } else {
                    holder.amount.setText(FundFlowActivity.this.amountFormat.format(entity.getAmount()));
                }
                // Zero and positive amounts get one color and negative amounts another.
                if (entity.getAmount() >= 0) {
                    holder.amount.setTextColor(0xFF76BA41);
                } else {
                    holder.amount.setTextColor(0xFFE83C3C);
                }

                if (entity.getState() == 1) {
                    holder.balance.setText(FormatUtils.formatAmount(entity.getBalance()));
                    holder.balance.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

    }

}
