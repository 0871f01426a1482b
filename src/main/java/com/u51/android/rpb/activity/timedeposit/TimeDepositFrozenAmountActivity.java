/*
 * Paged list of frozen amounts. initContent lets the swipe layout load more but not pull to
 * refresh, attaches a divider, adapter and item-touch listener, then loads page 1. loadPage sends
 * a FrozenAmountListCommand for 20 entries, and FrozenAmountListCallback receives the answer. The
 * adapter's addItems appends only entries not already present by equals, so loading the same page
 * again does not duplicate rows.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.ui.adapter.BaseListAdapter;
import com.alnevio.rptheme.ui.holder.ItemViewHolder;
import com.alnevio.rpapi.constants.Separators;
import com.alnevio.rpapi.e.a.timedeposit.FrozenAmountListCommand;
import com.alnevio.rpapi.model.cmd.bean.requst.timedeposit.FrozenAmountListRequest;
import com.alnevio.rpapi.model.cmd.bean.response.timedeposit.FrozenItemEntity;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.ui.widget.RecyclerItemClickListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R;

import java.util.List;

/**
 * 冻结金额
 */
public class TimeDepositFrozenAmountActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_deposit_frozen_amount);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        recyclerView = (RecyclerView) findViewById(R.id.frozen_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.frozen_amount_title);
    }

    @Override
    public final void initFromBundle(Bundle extras) {

    }

    @Override
    public final void handleIntentData(Uri uri) {

    }

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    @Override
    public final void initContent() {
        refreshLayout.setColorSchemeColors(getThemeColors());
        // Pull-to-refresh is switched off and only load-more is enabled.
        refreshLayout.setRefreshEnabled(false);
        refreshLayout.setLoadMoreEnabled(true);
        refreshLayout.setOnRefreshListener(new FrozenAmountRefreshListener(this));

        // The adapter is built with the application context from CommonParams, not with this
        // activity.
        adapter = new FrozenAmountAdapter(
                CommonParams.getInstance().getContext()
        );

        // 设置分割线
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.divider))
                .margin((int) getResources().getDimension(R.dimen.divider_margin))
                .size(DensityUtil.dpToPx(CommonParams.getInstance().getContext(), 1))
                .build());

        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                this, new FrozenAmountItemListener(this))
        );

        // Loads the first page, since pageNo starts at 1.
        loadPage(pageNo);
    }

    /**
     * 当前页数
     */
    int pageNo = 1;

    /**
     * The parameter shadows the pageNo field, which this method does not change; the caller passes
     * the page to load.
     */
    public final void loadPage(int pageNo) {
        FrozenAmountListRequest request = new FrozenAmountListRequest();
        request.setPageNo(pageNo);
        request.setPageSize(20);

        final FrozenAmountListCommand cmd = new FrozenAmountListCommand(this);

        cmd.setData(request);

        // The callback receives both the activity and the command it answers.
        cmd.subscribePrimary(new FrozenAmountListCallback(
                this, cmd
        ));
    }

    FrozenAmountAdapter adapter;

    public final class FrozenAmountAdapter extends BaseListAdapter {

        public FrozenAmountAdapter(Context appContext) {
            super(appContext);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.list_item;
        }

        @Override
        protected final RecyclerView.ViewHolder createViewHolder(View itemView) {
            return new ItemViewHolder(itemView);
        }

        @Override
        public final void bindItem(RecyclerView.ViewHolder holder, Object object) {
            // Holders come from createViewHolder, and items are expected to be FrozenItemEntity;
            // anything else makes these casts throw ClassCastException.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            FrozenItemEntity entity = (FrozenItemEntity) object;

            ImageUtils.display(getAppContext(), entity.getIconUrl(), itemHolder.icon);
            itemHolder.title.setText(entity.getName());

            itemHolder.subtitle.setText(Separators.currencySymbol + entity.getAmount());

            itemHolder.value.setText(entity.getRemainDaysText());
            // The divider's width is set to 90 dp, in pixels, on every bind.
            itemHolder.divider.getLayoutParams().width = DensityUtil.dpToPx(getAppContext(), 90);
        }


        @Override
        public final void addItems(List items) {
            // A null list is ignored and no refresh is triggered.
            if (items != null) {
                List<FrozenItemEntity> existItems = getItems();

                // This is an unchecked assignment from the raw List, so an element that is not a
                // FrozenItemEntity throws ClassCastException in the loop.
                List<FrozenItemEntity> tempItems = items;

                boolean exist;
                for (FrozenItemEntity tempItem : tempItems) {
                    exist = false;

                    // A linear scan with equals. New entries go into the same list, so duplicates
                    // within one batch are also dropped: existing [A, B] plus incoming [B, C, C]
                    // gives [A, B, C].
                    for (FrozenItemEntity exitItem : existItems) {
                        if (exitItem.equals(tempItem)) {
                            exist = true;
                            break;
                        }
                    }

                    if (!exist) {
                        existItems.add(tempItem);
                    }
                }

                // One refresh runs after the whole batch, even when nothing was added.
                notifyDataSetChanged();
            }
        }

    }
}
