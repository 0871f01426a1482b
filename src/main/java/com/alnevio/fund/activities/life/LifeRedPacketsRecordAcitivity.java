/*
 * Shows a paged history of red packet records for one red packet, whose id comes from the
 * launching intent or from saved state. onCreate builds the pull-to-refresh list, a loading footer
 * and a RecordAdapter, then starts the first load through loadRecords. loadRecords runs one
 * RecordLoadTask at a time. The task fetches page pageIndex in pages of 10 with the session's user
 * id and token. Its onPostExecute hands the rows to the adapter, sets the pull mode from the total
 * record count, then advances pageIndex. pageIndex is shared state: the request reads it, and
 * updateItems uses it to choose between replacing and appending.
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
import com.alnevio.fund.widget.avatar.AvatarDrawableFactory;
import com.alnevio.fund.widget.avatar.color.AvatarColorPicker;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

public class LifeRedPacketsRecordAcitivity extends UserInfoActivity implements View.OnClickListener {

    /**
     * Next 1-based page to request. It rises by one after each response that carries data, and
     * setting it back to 1 makes the next result replace the list instead of extending it.
     */
    int pageIndex = 1;

    TextView                      emptyView;
    RecordAdapter                 recordAdapter;
    private View                  loadingFooter;                                                         // 加载更多动画
    private RecordLoadTask        loadTask;

    private AvatarDrawableFactory.AvatarDrawableBuilder avatarBuilder;

    private AvatarColorPicker     avatarColorPicker = AvatarColorPicker.DEFAULT;

    private PullToRefreshListView recordListView;

    // 前面页面传递过来的红包id
    private int                   redPacketId       = -1;

    RecordItemListener            listener          = new LifeRedPacketsAdapterListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved bundle takes precedence over intent extras, and both use the key
        // "red_packet_id". With neither bundle, the id stays -1. A bundle without that key yields
        // 0, because Bundle.getInt defaults to 0.
        Bundle bundle = (savedInstanceState == null) ? getIntent()
            .getExtras()
            : savedInstanceState;
        if (bundle != null) {
            redPacketId = bundle.getInt("red_packet_id");
        }

        avatarBuilder = AvatarDrawableFactory.builder().create();

        setContentView(R.layout.activity_life_red_packets_record);
        super.setTitleText("红包记录");

        this.loadingFooter = LayoutInflater.from(context).inflate(
            R.layout.list_item_renpin_loading_footer_rp, null);

        recordListView = (PullToRefreshListView) findViewById(R.id.ListView);
        // The footer is added before setAdapter, which older ListView versions require, and it is
        // not selectable.
        recordListView.getRefreshableView().addFooterView(loadingFooter, null, false);
        emptyView = (TextView) findViewById(R.id.TextView_Empty);

        recordAdapter = new RecordAdapter(context);
        // The observer is registered before the notifyDataSetChanged call below, so it also
        // receives that first, empty change.
        recordAdapter.registerDataSetObserver(new RedPacketsEmptyObserver(this));
        recordListView.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();

        // --------------------------------------------------------------------------------------------------------------
        // Set a listener to be invoked when the list should be refreshed.
        recordListView.setOnItemClickListener(new RedPacketsItemClickListener(this));
        // Only pulling from the start is allowed until a response arrives. onPostExecute then
        // switches the mode based on how many records remain.
        recordListView.setMode(Mode.PULL_FROM_START);
        recordListView.setOnRefreshListener(new RedPacketsRefreshListener(this));
        // pageIndex is reset before the first load so that updateItems clears rather than appends.
        // setRefreshing(true) shows the header until onRefreshComplete runs in onPostExecute.
        pageIndex = 1;
        recordListView.setRefreshing(true);
        loadRecords();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back from savedInstanceState.
        outState.putInt("red_packet_id", redPacketId);
    }

    /** 加载红包记录数据 */
    final void loadRecords() {
        // A new task starts only when none exists or the last one is no longer RUNNING. Otherwise
        // two tasks would read the same pageIndex and add the same page twice.
        boolean shouldBeginNewTask = true;
        if (loadTask != null) {
            if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                shouldBeginNewTask = false;
            }
        }
        if (shouldBeginNewTask) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // With no logged-in user, empty strings are sent for both the id and the token.
            String userId = "", token = "";
            if (null != userInfo) {
                userId = userInfo.getUserId();
                token = userInfo.getToken();
            }
            loadTask = new RecordLoadTask(context);
            // The order here matters: doInBackground reads params[0] as the user id and params[1]
            // as the token.
            loadTask.execute(new String[]{userId, token});
        }
    }

    /** 加载数据后显示列表 */
    final class RecordLoadTask extends AsyncTask {

        private Context context;

        public RecordLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // The footer spinner appears only for the very first load into an empty list. Later
            // pages and reloads rely on the pull-to-refresh indicator instead.
            if (pageIndex == 1 && recordAdapter.getCount() == 0) {
                loadingFooter.findViewById(R.id.LinearLayout_Renpin_Loading).setVisibility(
                    View.VISIBLE);
            }
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // The page size is fixed at "10". pageIndex is read on the background thread when the
            // task runs, not when it was created.
            return LifeApi
                .getBonusDetailList((String) params[0], (String) params[1], "10",
                    pageIndex + "", redPacketId);
        }

        @Override
        protected final void onPostExecute(final Object param) {
            // A null response is treated as a network failure and only shows a toast.
            RestFulResponse response = (RestFulResponse) param;
            super.onPostExecute(response);

            // The refresh indicator is stopped first and both pull directions are enabled. If the
            // response or its data is null, the list is left in this BOTH mode.
            recordListView.onRefreshComplete();
            recordListView.setMode(Mode.BOTH);

            loadingFooter.findViewById(R.id.LinearLayout_Renpin_Loading).setVisibility(View.GONE);

            if (response == null) {
                UiHelper.showToast(context, true, R.string.rp_network_error);
            } else {
                int httpStaus = response.getHttpStaus();

                // A non-200 status only shows a message. The data is still read and, when present,
                // pageIndex still advances below.
                if (httpStaus != 200) {
                    UiHelper.showToast(context, true, response.getHttpMessage());
                }

                LifeRedPocketListResponse result = (LifeRedPocketListResponse) response.getData();
                // Returning here leaves pageIndex unchanged, so the next load asks for the same
                // page again.
                if (result == null) {
                    return;
                }
                List<LifeRedPocketInfo> tempList = result.getList();

                recordAdapter.updateItems(tempList);
                // For example, with 25 records in total: after page 1 the count is 10, so the mode
                // is BOTH and more can be loaded. After page 3 the count is 25, so only
                // PULL_FROM_START remains. The test is exact equality, so a count above the total
                // keeps BOTH.
                if (recordAdapter.getCount() == result.getTotalRecords()) {
                    recordListView.setMode(Mode.PULL_FROM_START);
                } else {
                    recordListView.setMode(Mode.BOTH);
                }
                // The increment must come after updateItems, because updateItems checks for
                // pageIndex == 1 to decide whether to clear.
                pageIndex += 1;
            }

        }

    }

    /**
     * Holds the records and binds each one to a list_item_red_packet_record row. The list is
     * changed only through updateItems.
     */
    final class RecordAdapter extends BaseAdapter {

        private List<LifeRedPocketInfo>      items;

        private Context                      context;

        private com.novoda.imageloader.core.ImageManager   imageLoader;

        private com.novoda.imageloader.core.model.ImageTagFactory   displayOptions;

        public RecordAdapter(Context context) {
            this.items = new ArrayList<LifeRedPocketInfo>();
            this.context = context;
            imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
            displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(),
                -1);
        }

        /**
         * Clears the list when the page being loaded is the first, appends otherwise, and always
         * notifies observers. A null list therefore still clears the list on page 1.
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
            // Positions outside the list return null, and getView then returns the row without
            // binding any data to it.
            return position < items.size() && position >= 0 ? items.get(position) : null;
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports the id 0.
            return 0L;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup arg2) {
            RecordViewHolder holder = null;
            // New rows are inflated and their child views cached in a RecordViewHolder stored as
            // the tag. Recycled rows reuse that tag.
            if (convertView == null) {
                convertView = LifeRedPacketsRecordAcitivity.this.getLayoutInflater().inflate(
                    R.layout.list_item_red_packet_record, null);

                holder = new RecordViewHolder();
                holder.nameView = ((TextView) convertView
                    .findViewById(R.id.Merchants_Name_Packets));
                holder.timeView = ((TextView) convertView
                    .findViewById(R.id.Merchants_Time_Packets));
                holder.statusView = ((TextView) convertView.findViewById(R.id.Last_Status_Packets));
                holder.remainView = ((TextView) convertView.findViewById(R.id.Remain_Packets));
                holder.merchantLogo = ((ImageView) convertView
                    .findViewById(R.id.ImageView_MerchantsLogo_Packets));
                holder.defaultLogo = ((ImageView) convertView
                    .findViewById(R.id.ImageView_DefaultLogo_Packets));

                convertView.setTag(holder);

            }
            holder = (RecordViewHolder) convertView.getTag();

            LifeRedPocketInfo redPocketInfo = (LifeRedPocketInfo) getItem(position);

            if (redPocketInfo != null) {
                // The avatar uses the first character of the merchant alias, or "品" when the alias
                // is empty. Its color is picked from the whole string, so the same alias always
                // gets the same color.
                String defaultPacketLogo = redPocketInfo.getMerchantsAlias();
                if (StringUtils.isEmpty(defaultPacketLogo)) {
                    defaultPacketLogo = "品";
                }
                AvatarDrawableFactory drawableFactory = avatarBuilder
                    .build(String.valueOf(defaultPacketLogo.charAt(0)),
                        avatarColorPicker.getColor(defaultPacketLogo));
                holder.defaultLogo.setImageDrawable(drawableFactory);
                holder.defaultLogo.setBackgroundColor(Color.TRANSPARENT);
                // A null logo URL becomes an empty string before the image tag is built. The
                // loader reads that tag from the view when it loads the image.
                String logo = StringUtils.nullToEmpty(redPocketInfo.getMerchantsLogo());
                holder.merchantLogo.setTag(displayOptions
                    .build(logo, context.getApplicationContext()));
                imageLoader.getLoader().load(holder.merchantLogo);
                holder.nameView.setText(redPocketInfo.getMerchantsAlias());
                holder.timeView.setText(redPocketInfo.getCreateTimeDesc());
                // 红包金额变化
                String changeString = null;
                // Zero counts as a gain and shows "+". For example, an amount of -12.5 shows "- ¥
                // " followed by the grouped format of 12.5, because the absolute value is
                // formatted in both branches.
                if (redPocketInfo.getBonusAmount() >= 0) {
                    changeString = "+ ¥ "
                                   + NumberFormatUtil.formatWithGrouping(Math.abs(redPocketInfo
                                       .getBonusAmount()));
                } else {
                    changeString = "- ¥ "
                                   + NumberFormatUtil.formatWithGrouping(Math.abs(redPocketInfo
                                       .getBonusAmount()));
                }
                holder.statusView.setText(changeString);
                holder.remainView.setText("剩余红包： ¥ "
                                          + NumberFormatUtil.formatWithGrouping(redPocketInfo
                                              .getBonusBalance()));
            }

            return convertView;
        }
    }

    static final class RecordViewHolder {
        TextView  nameView;
        TextView  timeView;
        TextView  statusView;
        TextView  remainView;
        ImageView merchantLogo;
        ImageView defaultLogo;
    }

    public interface RecordItemListener {

    }

    @Override
    public void onClick(View v) {
        // Only reports the click to NBSEventTrace. Nothing in this class registers the activity as
        // a click listener.
        NBSEventTrace.onClickEvent(v);
    }
}
