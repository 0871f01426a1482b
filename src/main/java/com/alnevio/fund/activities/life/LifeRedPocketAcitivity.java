/*
 * Lists the user's red pockets page by page, with a title-bar action that opens the red packet
 * record screen. onCreate sets up the title, a pull-to-refresh list with a loading footer and a
 * PocketAdapter, then calls loadPockets. loadPockets starts one PocketLoadTask at a time. The task
 * requests page pageIndex of 10 rows with the session's user id and token. onPostExecute replaces
 * or extends the adapter's rows, picks the pull mode from the total count, and advances pageIndex.
 * The adapter reads the same pageIndex to decide between clearing and appending, so it must be
 * updated before pageIndex is incremented.
 */
package com.alnevio.fund.activities.life;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.LifeRedPocketInfo;
import com.alnevio.fund.data.model.life.LifeRedPocketListResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.avatar.AvatarDrawableFactory;
import com.alnevio.fund.widget.avatar.color.AvatarColorPicker;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

public class LifeRedPocketAcitivity extends UserInfoActivity implements View.OnClickListener {

    /**
     * Next 1-based page to fetch. It advances only after a successful, parsed response, and a
     * value of 1 makes the next result replace the list.
     */
    int pageIndex = 1;

    PocketAdapter allAdapter;
    TextView emptyView;

    private View loadingFooter; // 加载更多动画
    private PocketLoadTask loadTask;

    private AvatarDrawableFactory.AvatarDrawableBuilder avatarBuilder;

    private AvatarColorPicker avatarColorPicker = AvatarColorPicker.DEFAULT;

    private PullToRefreshListView allListView;

    PocketItemListener listener = new RedPocketListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarBuilder = AvatarDrawableFactory.builder().create();

        setContentView(R.layout.acitivity_life_my_red_pocket);
        TitleLayout layout = super.getTitleLayout();
        layout.setCenterText("我的红包");
        layout.setRightText("红包记录");
        // The right-hand title area opens the record screen through
        // RedPocketOpenRecordClickListener.
        layout.getRightLayout().setOnClickListener(new RedPocketOpenRecordClickListener(this));

        this.loadingFooter = LayoutInflater.from(context).inflate(
                R.layout.list_item_renpin_loading_footer_rp, null);

        allListView = (PullToRefreshListView) findViewById(R.id.ListView);
        // The footer is added before setAdapter, which older ListView versions require, and it is
        // excluded from selection.
        allListView.getRefreshableView().addFooterView(loadingFooter, null, false);
        emptyView = (TextView) findViewById(R.id.TextView_Empty);

        allAdapter = new PocketAdapter(context);
        // The observer is registered before the notifyDataSetChanged call below, so it receives
        // that initial empty change as well.
        allAdapter.registerDataSetObserver(new RedPocketEmptyObserver(this));
        allListView.setAdapter(allAdapter);
        allAdapter.notifyDataSetChanged();

        // The list starts allowing only pull from start. After each response, onPostExecute
        // chooses between this mode and BOTH.
        allListView.setMode(Mode.PULL_FROM_START);
        allListView.setOnRefreshListener(new RedPocketRefreshListener(this));
        // pageIndex is set to 1 so the first result clears the adapter. setRefreshing(true) stays
        // on until onRefreshComplete runs in onPostExecute.
        pageIndex = 1;
        allListView.setRefreshing(true);
        loadPockets();
    }

    /** 加载红包 */
    final void loadPockets() {
        // A task that is still RUNNING blocks a new request. This prevents two fetches of the same
        // pageIndex from appending duplicate rows.
        boolean shouldBeginNewTask = true;
        if (loadTask != null) {
            if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                shouldBeginNewTask = false;
            }
        }
        if (shouldBeginNewTask) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // When no user is in session, empty strings go out as the user id and token.
            String userId = "", token = "";
            if (null != userInfo) {
                userId = userInfo.getUserId();
                token = userInfo.getToken();
            }
            loadTask = new PocketLoadTask(context);
            loadTask.execute(new String[]{userId, token});
        }
    }

    /** 加载红包数据后显示列表 */
    final class PocketLoadTask extends AsyncTask {

        private Context context;

        public PocketLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // The footer spinner shows only when loading the first page into an empty list.
            if (pageIndex == 1 && allAdapter.getCount() == 0) {
                loadingFooter.findViewById(R.id.LinearLayout_Renpin_Loading).setVisibility(
                        View.VISIBLE);
            }
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Pages are fixed at 10 rows. pageIndex is read when doInBackground runs.
            return LifeApi.getRedPocketList((String) params[0], (String) params[1], "10", pageIndex
                    + "");
        }

        @Override
        protected final void onPostExecute(final Object param) {
            RestFulResponse response = (RestFulResponse) param;
            super.onPostExecute(response);

            // The refresh indicator stops for every outcome, and the mode is set to BOTH until the
            // count check below narrows it.
            allListView.onRefreshComplete();
            allListView.setMode(Mode.BOTH);

            loadingFooter.findViewById(R.id.LinearLayout_Renpin_Loading).setVisibility(View.GONE);

            if (response == null) {
                // A null response means no reply was received, and only a toast is shown.
                UiHelper.showToast(context, true, R.string.rp_network_error);
            } else {
                int httpStaus = response.getHttpStaus();

                // A non-200 status only shows a message. Parsing and paging are skipped.
                if (httpStaus != 200) {
                    UiHelper.showToast(context, true, response.getHttpMessage());
                    return;
                }

                LifeRedPocketListResponse result = (LifeRedPocketListResponse) response.getData();

                List<LifeRedPocketInfo> tempList = result.getList();
                // The adapter reads pageIndex here, so the increment below must come after this
                // call.
                allAdapter.updateItems(tempList);

                // For example, with a total of 12: after page 1 the count is 10, so the mode is
                // BOTH. After page 2 the count is 12, so only PULL_FROM_START remains. Any
                // mismatch, including a count above the total, keeps BOTH.
                if (allAdapter.getCount() == result.getTotalRecords()) {
                    allListView.setMode(Mode.PULL_FROM_START);
                } else {
                    allListView.setMode(Mode.BOTH);
                }

                pageIndex += 1;

            }

        }

    }

    /**
     * Binds each pocket to a list_item_my_red_pocket row. Each bound row gets its own click
     * listener that carries the row position.
     */
    final class PocketAdapter extends BaseAdapter {
        final LifeRedPocketAcitivity outer = LifeRedPocketAcitivity.this;

        Context context;
        private List<LifeRedPocketInfo> items;
        private com.novoda.imageloader.core.ImageManager imageLoader;
        private com.novoda.imageloader.core.model.ImageTagFactory displayOptions;

        public PocketAdapter(Context context) {
            this.items = new ArrayList<LifeRedPocketInfo>();
            this.context = context;
            this.imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
            this.displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(),
                    -1);
        }

        /**
         * On page 1 the list is cleared, on later pages the rows are appended. A null list adds
         * nothing, and observers are notified either way.
         */
        public final void updateItems(List<LifeRedPocketInfo> objects) {
            if (pageIndex == 1) {
                items.clear();
            }
            if (objects != null) {
                items.addAll(objects);
            }
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            // An out-of-range position yields null, and getView then returns the row unbound.
            return position < items.size() && position >= 0 ? items.get(position) : null;
        }

        @Override
        public final long getItemId(int position) {
            // The id is 0 for every row.
            return 0L;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup arg2) {
            PocketViewHolder holder = null;
            // Rows are inflated once, and their child views are cached in a PocketViewHolder kept
            // as the view's tag for reuse.
            if (convertView == null) {
                convertView = LifeRedPocketAcitivity.this.getLayoutInflater().inflate(
                        R.layout.list_item_my_red_pocket, null);

                holder = new PocketViewHolder();

                holder.nameView = ((TextView) convertView
                        .findViewById(R.id.TextView_MerchantsName));
                holder.amountView = ((TextView) convertView
                        .findViewById(R.id.TextView_MerchantsAmount));
                holder.merchantLogo = ((ImageView) convertView
                        .findViewById(R.id.ImageView_MerchantsLogo));

                holder.defaultLogo=((ImageView)convertView.findViewById(R.id.ImageView_DefaultLogo));
                holder.pocketLayout=((View)convertView.findViewById(R.id.LinearLayout_Red_Pocket));

                convertView.setTag(holder);

            }
            holder = (PocketViewHolder) convertView.getTag();

            LifeRedPocketInfo redPocketInfo = (LifeRedPocketInfo) getItem(position);

            if (redPocketInfo != null) {

                // The placeholder avatar shows the alias's first character, or "品" for an empty
                // alias, with a color derived from that same string.
                String defaultPacketLogo=redPocketInfo.getMerchantsAlias();
                if(StringUtils.isEmpty(defaultPacketLogo)){
                    defaultPacketLogo="品";
                }
                AvatarDrawableFactory drawableFactory=avatarBuilder.build(String.valueOf(defaultPacketLogo.charAt(0)), avatarColorPicker.getColor(defaultPacketLogo));
                holder.defaultLogo.setImageDrawable(drawableFactory);
                holder.defaultLogo.setBackgroundColor(Color.TRANSPARENT);

                // A null logo becomes an empty URL. The loader reads the URL from the tag set on
                // the view.
                String logo = StringUtils.nullToEmpty(redPocketInfo.getMerchantsLogo());
                holder.merchantLogo.setTag(displayOptions.build(logo, context
                        .getApplicationContext()));
                imageLoader.getLoader().load(holder.merchantLogo);
                holder.nameView.setText(redPocketInfo.getMerchantsAlias());

                // Shows the available amount, formatted with grouping.
                holder.amountView
                        .setText("" + NumberFormatUtil.formatWithGrouping(redPocketInfo
                                .getAvailableBonusAmount()));
                // The server value is prefixed with "#", so a value such as "FF5A5F" parses as
                // #FF5A5F. A value that fails to parse leaves the background unchanged.
                try{
                    holder.pocketLayout.setBackgroundColor(Color.parseColor("#"+redPocketInfo.getMerchantsBgColor()));
                }catch (Exception e){

                }
                // The listener is set only for rows that have data, and it is rebuilt with the
                // current position on every bind.
                convertView.setOnClickListener(new RedPocketItemClickListener(this, position));
            }

            return convertView;
        }

    }

    static final class PocketViewHolder {
        TextView nameView;
        TextView amountView;
        ImageView merchantLogo;
        ImageView defaultLogo;
        View pocketLayout;
    }

    public interface PocketItemListener {

    }

    @Override
    public void onClick(View v) {
        // Only forwards the click to NBSEventTrace.
        NBSEventTrace.onClickEvent(v);

    }

}
