/*
 * Shows the paged list of time deposit projects with a total capital text, and routes taps either
 * to the buy page or to the record page. Page requests go through loadProjects; its
 * ProjectListCallback fills ProjectAdapter, toggles load more and advances pageNumber.
 * ProjectRefreshListener and onResumeHook both start again at page 1, while load more reuses
 * pageNumber. ProjectEmptyViewObserver shows emptyView whenever the adapter is empty, and a
 * DismissEvent posted after a successful purchase is handled by calling armResumeFlag.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.alnevio.common.DensityUtil;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.timedeposit.TimeDepositProjectCall;
import com.alnevio.rpapi.model.event.EventDao;
import com.alnevio.rpapi.model.restful.timedeposit.InvestProjectListEntity;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.ui.adapter.BaseListAdapter;
import com.alnevio.ui.widget.RecyclerItemClickListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.roundview.RoundButton;
import com.u51.android.rpb.R;
import com.u51.android.rpb.event.dismiss.DismissEvent;

// 定期理财 列表
public class TimeDepositProjectActivity extends TitleBarActivity implements EventDao<DismissEvent> {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView totalCapitalText;
    RoundButton recordButton;
    TextView emptyView;
    RecyclerViewHeader header;
    ProjectAdapter adapter;
    /**
     * Next page to request; it is reset to 1 on refresh and incremented by ProjectListCallback
     * after each page arrives.
     */
    int pageNumber = 1;

    // 可购买时进入购买页
    static void openBuyPage(TimeDepositProjectActivity activity, InvestProjectListEntity entity) {
        // Projects that cannot be bought are ignored, so both the row tap and the buy button do
        // nothing for them. The buy page gets the project id under the autoId extra.
        if (entity.isCanBuy()) {
            Intent intent = new Intent(activity.getActivity(), TimeDepositBuyActivity.class);
            intent.putExtra("autoId", entity.getId());
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_deposit_project);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        //空View的显隐由adapter的observer控制
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        totalCapitalText = (TextView) findViewById(R.id.balance);
        recordButton = (RoundButton) findViewById(R.id.record);
        emptyView = (TextView) findViewById(R.id.empty);
        header = (RecyclerViewHeader) findViewById(R.id.header);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {

    }

    @Override
    public final void handleIntentData(Uri uri) {

    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.time_deposit_project_title);
        titleToolbar.setRightText(R.string.time_deposit_rule);
        // The same activity is passed both as the owner and as the base Activity of the rule
        // listener, whose right-side action opens the rule page.
        titleToolbar.setToolbarActions(new ProjectRuleClickListener(this, this));
    }

    @Override
    public final void initContent() {
        refreshLayout.setColorSchemeColors(getThemeColors());
        refreshLayout.setRefreshEnabled(true);
        // Both gestures start enabled; ProjectListCallback later turns load more on or off based
        // on the reported total.
        refreshLayout.setLoadMoreEnabled(true);
        refreshLayout.setOnRefreshListener(new ProjectRefreshListener(this));
        header.attachTo(recyclerView);
        // Items are separated by a transparent 10dp gap rather than a drawn line.
        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder b = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this);
        b.color(Color.TRANSPARENT);
        b.size(DensityUtil.dpToPx(CommonParams.getInstance().getContext(), 10));
        recyclerView.addItemDecoration(b.build());

        adapter = new ProjectAdapter(this);
        // The observer is registered before the adapter is attached to the list, so the empty view
        // follows every onChanged from the first load on.
        adapter.registerAdapterDataObserver(new ProjectEmptyViewObserver(this));

        recyclerView.setAdapter(adapter);
        // Row taps go to ProjectItemClickListener, separately from the buy button's own click
        // listener that is set in bindItem.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new ProjectItemClickListener(this)));
    }

    // 投资项目列表
    final void loadProjects(int pageNo) {
        // A new request is built per call. pageNo is also passed to the callback, so it can tell a
        // first page, which replaces the rows, from a later page, which appends them.
        TimeDepositProjectCall request = new TimeDepositProjectCall(this);
        request.setPageNo(pageNo);
        request.setDefaultPageSize();
        request.subscribePrimary(new ProjectListCallback(this, pageNo));
    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        // Registers the record button so its clicks reach onClick(int).
        setOnClickById(R.id.record);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // The record button opens the investment record list.
        if (id == R.id.record) {
            Intent intent = new Intent(getActivity(), TimeDepositRecordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected final boolean needsEventBus() {
        // Opting in to the event bus lets this activity receive DismissEvent from the buy flow.
        return true;
    }

    @Override
    public void onEventMainThread(DismissEvent event) {
        // DismissEvent is posted by TimeDepositBuyNowCallback after a successful purchase; this
        // handler only calls armResumeFlag.
        armResumeFlag();
    }

    @Override
    public final void onResumeHook() {
        // Each time the hook runs it reloads from page 1, which replaces the adapter contents and
        // makes ProjectListCallback end the refresh indicator.
        super.onResumeHook();
        //加载第一页
        loadProjects(1);
    }

    /**
     * Holds the views of one project row, looked up once when the row's holder is created.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        TextView timingRateText;
        TextView timingIntervalText;
        ProgressBar progressBar;
        Button buyButton;
        Button attrText;
        TextView percentText;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            timingRateText = (TextView) itemView.findViewById(R.id.timing_rate_text);
            timingIntervalText = (TextView) itemView.findViewById(R.id.timing_interval_text);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            buyButton = (Button) itemView.findViewById(R.id.buy);
            attrText = (Button) itemView.findViewById(R.id.attr_text);
            percentText = (TextView) itemView.findViewById(R.id.percent);
        }
    }

    /**
     * List adapter for project rows; its items are InvestProjectListEntity objects and its layout
     * is item_time_deposit_project.
     */
    public final class ProjectAdapter extends BaseListAdapter {

        public ProjectAdapter(Context context) {
            super(context);
        }

        // 供外部监听器取得所属页面
        TimeDepositProjectActivity getHostActivity() {
            return TimeDepositProjectActivity.this;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.item_time_deposit_project;
        }

        @Override
        protected final RecyclerView.ViewHolder createViewHolder(View view) {
            return new ProjectViewHolder(view);
        }

        @Override
        public final void bindItem(RecyclerView.ViewHolder holder, Object item) {
            // Binds one project row: the rate with its percent unit, the interval, the invested
            // percent as both text and progress, an optional attribute label, and a buy button
            // whose state follows isCanBuy.
            ProjectViewHolder h = (ProjectViewHolder) holder;
            InvestProjectListEntity project = (InvestProjectListEntity) item;

            String rateText = project.getTimingRate() + getAppContext().getString(R.string.rate_percent_unit);
            h.timingRateText.setText(rateText);
            h.timingIntervalText.setText(String.valueOf(project.getTimingInterval()));
            h.percentText.setText(getAppContext().getString(R.string.have_cast_percent, project.getHaveCastPercent()));
            h.progressBar.setProgress(project.getHaveCastPercent());
            ProgressBar progressBar = h.progressBar;
            int color = ContextCompat.getColor(TimeDepositProjectActivity.this, R.color.time_deposit_progress);
            // With a layered drawable, only the layer with id android.R.id.progress is tinted and
            // the other layers are left as they are. Any other drawable is tinted as a whole with
            // SRC_IN.
            if (progressBar.getProgressDrawable() instanceof LayerDrawable) {
                LayerDrawable progressDrawable = (LayerDrawable) progressBar.getProgressDrawable();
                progressDrawable.findDrawableByLayerId(android.R.id.progress)
                        .setColorFilter(color, PorterDuff.Mode.SRC_IN);
                progressBar.setProgressDrawable(progressDrawable);
            } else {
                progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            h.attrText.setText(project.getTimingAttr());
            // The attribute label is hidden when its text is null or empty.
            h.attrText.setVisibility(TextUtils.isEmpty(project.getTimingAttr()) ? View.GONE : View.VISIBLE);
            h.buyButton.setEnabled(project.isCanBuy());
            // Buyable projects use the primary text colour and others the secondary one, matching
            // the enabled state of the buy button.
            if (project.isCanBuy()) {
                h.timingRateText.setTextColor(getPrimaryTextColor());
                h.timingIntervalText.setTextColor(getPrimaryTextColor());
            } else {
                h.timingRateText.setTextColor(getSecondaryTextColor());
                h.timingIntervalText.setTextColor(getSecondaryTextColor());
            }
            h.buyButton.setText(project.isCanBuy() ? getString(R.string.buy) : getString(R.string.cannot_buy));
            // A new listener is set on every bind, so the button acts on the project currently
            // shown in this row.
            h.buyButton.setOnClickListener(new ProjectBuyClickListener(this, project));

        }
    }
}
