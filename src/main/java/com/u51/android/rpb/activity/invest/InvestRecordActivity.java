/*
 * Lists recharge or withdrawal records, depending on recordType (1 or 2), ten per page with
 * load-more. The type comes from the bundle or the URI and also picks the title. initContent
 * attaches RecordAdapter, starts an auto refresh, and sets the load-more and item-click listeners.
 * The static requestRecords sends the current type and page to InvestRecordApi, and
 * InvestRecordCallback gets the result. isInProgress and the adapter read status codes the same
 * way for each type.
 */
package com.u51.android.rpb.activity.invest;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.rpapi.invest.InvestRecordApi;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestRecordRequest;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordResponse;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;
import com.u51.android.rpb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>描    述：</b> 充值、取现记录列表.<br/>
 */
public class InvestRecordActivity extends TitleBarActivity {
    ListView listView;

    SwipeRefreshLayout refreshLayout;

    RecordAdapter adapter;

    int pageNo = 1;
    /**
     * Any value other than 2 is shown as recharge in the title, row titles and status labels.
     */
    int recordType = 1; // 1.充值 2.提现

    // 记录是否仍处于处理中状态
    static boolean isInProgress(InvestRecordActivity activity, InvestRecordResponse.ItemsEntity entity) {
        return entity != null && (activity.recordType == 2 ? entity.getStatusCode() == 2 : entity.getStatusCode() == 3);
    }

    // 按当前类型和页码请求记录列表
    static void requestRecords(InvestRecordActivity activity) {
        InvestRecordRequest request = new InvestRecordRequest();
        request.setType(activity.recordType);
        request.setPageSize(10);
        request.setPageNo(activity.pageNo);
        InvestRecordApi recordApi = new InvestRecordApi(activity);
        recordApi.setData(request);
        recordApi.subscribePrimary(new InvestRecordCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_record);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        listView = (ListView) findViewById(R.id.lv_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        // Defaults to 1 (recharge) when the bundle has no "type".
        recordType = bundle.getInt("type", 1);
    }

    @Override
    public final void handleIntentData(Uri data) {
        recordType = getQueryInt(data, "type");
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        // The title follows the same rule: 2 means withdrawal, and every other value means
        // recharge.
        titleToolbar.setTitle(recordType == 2 ? "取现记录" : "充值记录");
    }

    @Override
    public final void initContent() {
        adapter = new RecordAdapter();
        listView.setAdapter(adapter);


        refreshLayout.setColorSchemeColors(getThemeColors());
        refreshLayout.setRefreshEnabled(false);
        refreshLayout.setLoadMoreEnabled(true);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new InvestRecordRefreshListener(this));

        // 列表点击事件
        listView.setOnItemClickListener(new InvestRecordItemClickListener(this));
    }

    @Override
    public final void onResumeHook() {

    }

    final class RecordViewHolder {
        TextView titleView;
        TextView timeView;
        TextView amountView;
        TextView statusView;
    }

    final class RecordAdapter extends BaseAdapter {
        /**
         * Starts empty; getCount and getEntity also guard against a null list.
         */
        List<InvestRecordResponse.ItemsEntity> items = new ArrayList<>();

        @Override
        public final Object getItem(int position) {
            return getEntity(position);
        }

        @Override
        public final int getCount() {
            return items != null ? items.size() : 0;
        }

        public final InvestRecordResponse.ItemsEntity getEntity(int position) {
            // Any position outside 0..count-1 gives null instead of throwing, and getView then
            // skips binding that row.
            return (position >= 0 && position < getCount()) ? items.get(position) : null;
        }

        @Override
        public final long getItemId(int position) {
            // The row position is used as the id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_invest_record, null);
                RecordViewHolder holder = new RecordViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_record_title);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_record_time);
                holder.amountView = (TextView) convertView.findViewById(R.id.tv_record_amount);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_record_status);
                convertView.setTag(holder);
            }
            // The holder always comes from the tag, whether the view was just inflated or
            // recycled.
            RecordViewHolder holder = (RecordViewHolder) convertView.getTag();

            InvestRecordResponse.ItemsEntity entity = getEntity(position);
            if (entity != null) {
                String title = entity.getTitle();
                // An empty or null title from the server falls back to a generic withdrawal or
                // recharge label, chosen by recordType.
                holder.titleView.setText(TextUtils.isEmpty(title) ?
                        (recordType == 2 ? "取现" : "充值") : title);

                holder.timeView.setText(entity.getTime());

                holder.amountView.setText(FormatUtils.formatYuanAmount(entity.getAmount()));

                // An unknown status code leaves the text empty and does not change the color, so a
                // recycled row keeps its previous color.
                String status = "";
                // Withdrawals use codes 2, 3 and 4, and recharges use 3, 4 and 5, for in progress,
                // success and failure. In each case a non-empty server status text replaces the
                // built-in label. For example, a recharge with code 4 and an empty status shows
                // the built-in success label in the second color.
                if (recordType == 2) {
                    if (entity.getStatusCode() == 2) {
                        status = "提现中";
                        if (!TextUtils.isEmpty(entity.getStatus())) {
                            status = entity.getStatus();
                        }
                        // Each outcome has one color for both record types: the in-progress,
                        // success and failure colors below match those in the recharge branch.
                        holder.statusView.setTextColor(0xFF76BA41);
                    } else if (entity.getStatusCode() == 3) {
                        status = "成功";
                        if (!TextUtils.isEmpty(entity.getStatus())) {
                            status = entity.getStatus();
                        }
                        holder.statusView.setTextColor(0xFFA0A0A0);
                    } else if (entity.getStatusCode() == 4) {
                        status = "失败";
                        if (!TextUtils.isEmpty(entity.getStatus())) {
                            status = entity.getStatus();
                        }
                        holder.statusView.setTextColor(0xFFE83C3C);
                    }
                } else {
                    if (entity.getStatusCode() == 3) {
                        status = "充值中";
                        if (!TextUtils.isEmpty(entity.getStatus())) {
                            status = entity.getStatus();
                        }
                        holder.statusView.setTextColor(0xFF76BA41);
                    } else if (entity.getStatusCode() == 4) {
                        status = "成功";
                        if (!TextUtils.isEmpty(entity.getStatus())) {
                            status = entity.getStatus();
                        }
                        holder.statusView.setTextColor(0xFFA0A0A0);
                    } else if (entity.getStatusCode() == 5) {
                        status = "失败";
                        if (!TextUtils.isEmpty(entity.getStatus())) {
                            status = entity.getStatus();
                        }
                        holder.statusView.setTextColor(0xFFE83C3C);
                    }
                }
                // This runs for every non-null entity, so it also clears a recycled row's text
                // when the code is unknown.
                holder.statusView.setText(status);
            }
            return convertView;
        }
    }
}
