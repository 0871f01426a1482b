package com.u51.android.rpb.activity.earn;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnevio.rpapi.earn.EarnListQuery;
import com.alnevio.rpapi.model.cmd.bean.response.earn.EarnListResponse;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.ui.widget.adapter.ArrayListAdapter;
import com.u51.android.rpb.R;

import java.util.List;

/**
 * 收益列表：累计、人品宝、存钱罐三类收益，标题栏右侧弹出类型选择
 */
public class YesterdayEarnActivity extends TitleBarActivity {

    /**
     * 收益类型：0 累计，1 人品宝，2 存钱罐；deep link 的 earnType 参数
     */
    int earnType;
    EarnListResponse response;
    EarnAdapter adapter;
    View emptyView;
    TextView amountView;
    TextView typeView;
    ListView listView;
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yesterday_earn);
    }

    @Override
    public final void bindViews() {
        listView = (ListView) findViewById(R.id.earn_list);
        amountView = (TextView) findViewById(R.id.earn_amount);
        typeView = (TextView) findViewById(R.id.earn_type);
        emptyView = findViewById(R.id.empty);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        earnType = bundle.getInt("earnType", earnType);
    }

    @Override
    public final void handleIntentData(Uri data) {
        earnType = getQueryInt(data, "earnType");
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.earn_title);
        titleToolbar.setRightText(R.string.earn_type_select);
        titleToolbar.setToolbarActions(new EarnToolbarActions(this));
    }

    @Override
    public final void initContent() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_earn_type, null, false);
        RadioGroup typeGroup = (RadioGroup) popupView.findViewById(R.id.earn_type_group);
        typeGroup.check(typeId(earnType));
        typeGroup.setOnCheckedChangeListener(new EarnCheckedChangeListener(this));
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));

        adapter = new EarnAdapter();
        adapter.registerDataSetObserver(new EarnAdapterObserver(this));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        new EarnListQuery(this).subscribePrimary(new EarnListSubscriber(this, this));
    }

    @Override
    public final String getPageName() {
        return "R007";
    }

    private static int typeId(int type) {
        return type == 1 ? R.id.rb_earn_rpb : type == 2 ? R.id.rb_earn_pot : R.id.rb_earn_total;
    }

    /**
     * 选中类型后收起弹窗并按新类型展示已取到的数据
     */
    final void onEarnTypeChecked(int id) {
        earnType = id == R.id.rb_earn_rpb ? 1 : id == R.id.rb_earn_pot ? 2 : 0;
        popupWindow.dismiss();
        showEarnList(response);
    }

    /**
     * 按当前类型展示总收益与每日收益列表；没有数据时总额为 0，列表为空
     */
    final void showEarnList(EarnListResponse response) {
        this.response = response;
        double total = 0;
        List<EarnListResponse.EarnListEntity> list = null;
        if (response != null) {
            if (earnType == 1) {
                total = response.getRpbTotalEarn();
                list = response.getRpbEarnList();
            } else if (earnType == 2) {
                total = response.getPotTotalEarn();
                list = response.getPotEarnList();
            } else {
                total = response.getTotalEarn();
                list = response.getTotalEarnlist();
            }
        }
        String[] names = getResources().getStringArray(R.array.earn_types);
        typeView.setText(names[earnType == 1 || earnType == 2 ? earnType : 0]);
        amountView.setText(FormatUtils.formatAmount(total));
        adapter.setItems(list);
    }

    final class EarnAdapter extends ArrayListAdapter<EarnListResponse.EarnListEntity> {

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_earn, parent, false);
            }
            EarnListResponse.EarnListEntity entity = getItem(position);
            ((TextView) convertView.findViewById(R.id.earn_time)).setText(entity.getEarnTime());
            ((TextView) convertView.findViewById(R.id.earn_item_amount)).setText(entity.getEarnAmount());
            return convertView;
        }
    }
}
