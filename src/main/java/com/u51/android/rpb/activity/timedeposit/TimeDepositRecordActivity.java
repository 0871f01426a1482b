/*
 * Shows time deposit investment records as a paged list with pull-down refresh and load more.
 * initContent wires the adapter, the empty-view observer and the divider, then requests page 1 as
 * a refresh. Later pages come from RecordRefreshListener, which calls loadRecords with pageNumber;
 * RecordListCallback then fills the adapter and advances pageNumber. Row taps are wired to a
 * listener that does nothing.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.timedeposit.TimeDepositRecordCall;
import com.alnevio.rpapi.model.restful.timedeposit.InvestRecordListEntity;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.ui.adapter.BaseListAdapter;
import com.alnevio.rptheme.ui.holder.ItemViewHolder;
import com.alnevio.ui.widget.RecyclerItemClickListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.rpb.R;

// 定期理财 投资记录列表
public class TimeDepositRecordActivity extends TitleBarActivity {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    View emptyView;

    RecordAdapter adapter;
    /**
     * Next page to load; RecordListCallback sets it to 2 after page 1 and adds one after each
     * later page.
     */
    int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_deposit_record);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        //空View的显隐由adapter的observer控制
        recyclerView = (RecyclerView) findViewById(R.id.record_recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        emptyView = findViewById(R.id.empty);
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
        titleToolbar.setTitle(R.string.time_deposit_record_title);
    }

    @Override
    public final void initContent() {
        refreshLayout.setColorSchemeColors(getThemeColors());
        refreshLayout.setRefreshEnabled(true);
        // Load more starts on; RecordListCallback turns it off once the adapter holds the reported
        // total.
        refreshLayout.setLoadMoreEnabled(true);
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));

        // The adapter is built with the context from CommonParams rather than with this activity.
        adapter = new RecordAdapter(CommonParams.getInstance().getContext());
        adapter.registerAdapterDataObserver(new RecordEmptyViewObserver(this));

        // Draws 1-pixel dividers in divider_color, inset by the divider_margin dimension.
        recyclerView.addItemDecoration(
            new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.divider_color))
                .margin((int) getResources().getDimension(R.dimen.divider_margin)).size(1)
                .build());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecordItemClickListener(this)));
        // The first load runs as a refresh, so its completion closes the pull-down indicator. It
        // runs once here and not on each resume.
        loadRecords(pageNumber, true);
    }

    /**
     * Builds a new request per call and hands it to the callback, which needs it to cache page 1.
     * The refresh flag picks which indicator is closed when the request completes.
     */
    public final void loadRecords(int pageNo, boolean refresh) {
        TimeDepositRecordCall request = new TimeDepositRecordCall(this);
        request.setPageNo(pageNo);
        request.setDefaultPageSize();
        request.subscribePrimary(new RecordListCallback(this, pageNo, request, refresh));
    }

    /**
     * Adapter for record rows that uses the shared ItemViewHolder layout; its items are
     * InvestRecordListEntity objects.
     */
    public final class RecordAdapter extends BaseListAdapter {
        public RecordAdapter(Context context) {
            super(context);
        }

        @Override
        public final int getLayoutId() {
            return ItemViewHolder.getLayoutId();
        }

        @Override
        protected final RecyclerView.ViewHolder createViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public final void bindItem(RecyclerView.ViewHolder holder, Object item) {
            ItemViewHolder h = (ItemViewHolder) holder;
            InvestRecordListEntity record = (InvestRecordListEntity) item;

            // The icon and value are hidden, so each row shows only the invested amount as the
            // title and the remaining-days text as the subtitle.
            h.icon.setVisibility(View.GONE);
            h.title.setText(getString(R.string.record_invest_amount, record.getInvestAmount()));
            h.subtitle.setText(record.getRemainDaysText());
            h.value.setVisibility(View.GONE);
        }
    }
}
