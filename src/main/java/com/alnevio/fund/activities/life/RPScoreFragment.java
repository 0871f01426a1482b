/*
 * Shows a score screen: three ring progress views for base, social and financial parts, a total
 * with a friend rank, and a list of privileges, all inside one pull-to-refresh list. The data
 * lives in homePageInfo, which is first taken from ObjectCache and then refreshed by the callback
 * task that loadData starts. updateView turns whatever homePageInfo holds, including null, into
 * view state. An account event listener is registered in onCreate and removed in onDestroy.
 * Tapping a ring opens ImproveRPActivity with the matching type.
 */
package com.alnevio.fund.activities.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.life.LifeHomePageInfo;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.data.model.life.LifeRpInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.global.EventDispatcher.EventListener;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.AnnulusColorProgressView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

@ValueAnnotation("R014")
public class RPScoreFragment extends BaseFragment implements View.OnClickListener
{
    PullToRefreshListView listView;
    private View rootView;
    private AnnulusColorProgressView baseProgress;
    private AnnulusColorProgressView socialProgress;
    private AnnulusColorProgressView financialProgress;
    private TextView totalRpView;   // 人品总值
    private TextView rankView;      // 排名
    /**
     * Null until data is cached or loaded; while it is null, updateView shows zeros.
     */
    LifeHomePageInfo homePageInfo;
    private PrivilegesAdapter privilegesAdapter;
    /**
     * Set when a load starts; while it is true, loadData neither refreshes the view nor starts
     * another task.
     */
    boolean loading;

    /**
     * The same instance is passed to addListener and removeListener, so it is kept in a field for
     * the fragment's whole life.
     */
    EventListener accountListener = new RPScoreEventListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        autoTrackPage = false;
        UserSession.getInstance().getEventDispatcher().addListener(accountListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_renpin_score, container, false);
        // Cached data is read before initView, because initView uses it to decide whether to post
        // a delayed refresh.
        homePageInfo = ObjectCache.get(context, LifeHomePageInfo.class);
        initView();
        // Shows cached values, or zeros, at once; loadData below then requests fresh data.
        updateView();
        // The total and rank views share this listener but match none of the ids checked in
        // onClick, so tapping them opens nothing.
        totalRpView.setOnClickListener(this);
        rankView.setOnClickListener(this);
        baseProgress.setOnClickListener(this);
        socialProgress.setOnClickListener(this);
        financialProgress.setOnClickListener(this);
        loadData();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Data is reloaded each time the fragment becomes visible again; the loading flag drops
        // the call if a load is still running.
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * 初始化内容
     */
    @Override
    public final void initView()
    {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.ListView);

        // Inflated against the list's inner view without attaching, so the header gets list layout
        // params; it is added with addHeaderView further down.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_life_header_rp, listView.getRefreshableView(), false);
        baseProgress = (AnnulusColorProgressView) head.findViewById(R.id.AnnulusColor_Base_Point);
        socialProgress = (AnnulusColorProgressView) head.findViewById(R.id.AnnulusColor_Social_Point);
        financialProgress = (AnnulusColorProgressView) head.findViewById(R.id.AnnulusColor_Financial_Point);
        totalRpView = (TextView) head.findViewById(R.id.TextView_Total_RP);
        rankView = (TextView) head.findViewById(R.id.TextView_Rank);
        listView.setOnRefreshListener(new RPScoreRefreshListener(this));
        listView.setBackgroundResource(R.drawable.life_gradient_bg);
        // 下拉更新
        if (homePageInfo == null) {
            listView.postDelayed(new RPScoreRefreshRunnable(this), 200);
        }
        // The header is added before setAdapter, which ListView on older platform versions
        // requires.
        listView.getRefreshableView().addHeaderView(head);

        // The adapter outlives a recreated view because it is a field, so a new view reuses the
        // adapter and its last data.
        if (privilegesAdapter == null) {
            privilegesAdapter = new PrivilegesAdapter(context);
        }
        listView.setAdapter(privilegesAdapter);
    }

    /**
     * 加载人品分数
     */
    @Override
    public final void loadData()
    {
        if (!loading) {
            loading = true;
            // The view is refreshed from the current data before the task runs.
            updateView();
            RPScoreDataTask task = new RPScoreDataTask(this);
            CallbackTask.execute(context, task);
        }
    }

    /**
     * 更新view显示内容
     */
    @Override
    public final void updateView()
    {
        // Every value defaults to zero, and each part is read only when present, so a missing
        // homePageInfo or a missing part shows as 0.
        double basePercent = 0f;
        int baseRp = 0;
        double socialPercent = 0f;
        int socialRp = 0;
        double financialPercent = 0f;
        int financialRp = 0;
        int totalRp = 0;
        if (homePageInfo != null) {
            LifeRpInfo base = homePageInfo.getBaseLifeRpInfo();
            if (base != null) {
                basePercent = base.getPercent();
                baseRp = base.getRp();
            }
            LifeRpInfo social = homePageInfo.getSocialLifeRpInfo();
            if (social != null) {
                socialPercent = social.getPercent();
                socialRp = social.getRp();
            }
            LifeRpInfo financial = homePageInfo.getFinancialLifeRpInfo();
            if (financial != null) {
                financialPercent = financial.getPercent();
                financialRp = financial.getRp();
            }
            totalRp = homePageInfo.getRp();
        }
        // Fractions become whole percentages by truncation: 0.375 gives 37 and 0.999 gives 99.
        baseProgress.setProgress((int) (basePercent * 100), baseRp);
        socialProgress.setProgress((int) (socialPercent * 100), socialRp);
        financialProgress.setProgress((int) (financialPercent * 100), financialRp);

        // The total is drawn at 80 dp followed by "RP" at 40 dp; with totalRp 512 the view reads
        // 512RP.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString ss1 = new SpannableString(String.valueOf(totalRp));
        ss1.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(getActivity(), 80)), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(ss1);
        SpannableString ss2 = new SpannableString("RP");
        ss2.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(getActivity(), 40)), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(ss2);
        totalRpView.setText(builder);

        String rankStr = "朋友圈排名 NO.";
        int rank = 0;
        if (homePageInfo != null) {
            rank = homePageInfo.getRank();
        }
        // With no data the rank text ends in NO.0.
        rankStr += rank;
        rankView.setText(rankStr);

        // Creates the adapter if initView has not done so yet.
        if (privilegesAdapter == null) {
            privilegesAdapter = new PrivilegesAdapter(context);
        }
        List<LifePrivilegesInfo> privileges = null;
        if (homePageInfo != null) {
            privileges = homePageInfo.getLifePrivilegesList();
        }
        // Passing null leaves the adapter's current list untouched.
        privilegesAdapter.setPrivileges(privileges);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        UserSession.getInstance().getEventDispatcher().removeListener(accountListener);
    }

    @Override
    public void onClick(View view)
    {
        NBSEventTrace.onClickEvent(view);
        int id = view.getId();
        // Only the three ring views are handled; each maps to type 0, 1 or 2, which is sent to the
        // next screen under "keyImproveType".
        if (id == R.id.AnnulusColor_Base_Point
                || id == R.id.AnnulusColor_Social_Point
                || id == R.id.AnnulusColor_Financial_Point) {  // 分数增加事件
            int type = 0;
            switch (id) {
                case R.id.AnnulusColor_Base_Point:
                    type = 0;
                    break;
                case R.id.AnnulusColor_Social_Point:
                    type = 1;
                    break;
                case R.id.AnnulusColor_Financial_Point:
                    type = 2;
                    break;
            }
            Intent intent = new Intent(context, ImproveRPActivity.class);
            intent.putExtra("keyImproveType", type);
            startActivity(intent);
        }
    }


    /**
     * 特权内容表
     */
    final class PrivilegesAdapter extends BaseAdapter
    {
        final RPScoreFragment fragment = RPScoreFragment.this;
        private List<LifePrivilegesInfo> privileges;

        private Context context;
        private com.novoda.imageloader.core.ImageManager imageLoader;
        private com.novoda.imageloader.core.model.ImageTagFactory displayOptions;

        /**
         * The image loader and tag factory take the application context rather than the context
         * passed in.
         */
        public PrivilegesAdapter(Context ctx)
        {
            this.context = ctx;

            this.imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
            this.displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(), R.drawable.rp_avatar_default);
        }

        public final void setPrivileges(List<LifePrivilegesInfo> privileges)
        {
            if (privileges != null) {
                if (this.privileges == null) {
                    this.privileges = new ArrayList<LifePrivilegesInfo>();
                }
                this.privileges.clear();
                this.privileges.addAll(privileges);
                notifyDataSetChanged();
            }
        }

        @Override
        public final int getCount()
        {
            return privileges != null ? privileges.size() : 0;
        }

        @Override
        public final Object getItem(int position)
        {
            // An unset list or an out-of-range position gives null instead of throwing.
            if (privileges != null && position >= 0 && position < privileges.size()) {
                return privileges.get(position);
            }
            return null;
        }

        @Override
        public final long getItemId(int position)
        {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_item_life_privileges, parent, false);
                HeaderHolder holder = new HeaderHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.ImageView_Life_Icon);
                holder.titleView = (TextView) convertView.findViewById(R.id.TextView_Life_Title);
                holder.contentView = (TextView) convertView.findViewById(R.id.TextView_Life_Content);
                holder.subTitleView = (TextView) convertView.findViewById(R.id.TextView_Life_SubTitle);
                holder.dividerLine = (ImageView) convertView.findViewById(R.id.ImageView_Line);
                holder.redDot = (ImageView) convertView.findViewById(R.id.ImageView_Red_Dot);
                holder.rowLayout = convertView.findViewById(R.id.RelativeLayout_Life_Privileges);
                holder.rechargeButton = convertView.findViewById(R.id.Button_Chongzhi);
                convertView.setTag(holder);
            }
            HeaderHolder headerHolder = (HeaderHolder) convertView.getTag();
            LifePrivilegesInfo info = (LifePrivilegesInfo) getItem(position);
            headerHolder.titleView.setText(info.getTitle());
            headerHolder.contentView.setText(Html.fromHtml(info.getContent()));
            headerHolder.subTitleView.setText(info.getSubTitle());
            // A null icon becomes an empty string before the tag is built; the loader then reads
            // the tag set on the view.
            String avatarURL = StringUtils.nullToEmpty(info.getIcon());
            headerHolder.iconView.setTag(displayOptions.build(avatarURL, context.getApplicationContext()));
            imageLoader.getLoader().load(headerHolder.iconView);
            if (info.getSpecial() != 0) {  // 有按钮
                headerHolder.rechargeButton.setVisibility(View.VISIBLE);
                headerHolder.rechargeButton.setOnClickListener(new PrivilegeSpecialClickListener(this, info));
                headerHolder.subTitleView.setVisibility(View.GONE);
            } else {
                headerHolder.rechargeButton.setVisibility(View.GONE);
                headerHolder.subTitleView.setVisibility(View.VISIBLE);
            }
            // position + 1 equals getCount only for the final row, for example position 4 of 5
            // rows.
            if (getCount() == position + 1) {  // 最后项
                headerHolder.dividerLine.setVisibility(View.GONE);
            } else {
                headerHolder.dividerLine.setVisibility(View.VISIBLE);
            }
            if (info.getRedpoint() == 0) {
                headerHolder.redDot.setVisibility(View.GONE);
            } else {
                headerHolder.redDot.setVisibility(View.VISIBLE);
            }
            // A new listener is made on each bind and carries the current position, so a recycled
            // row never reports the position it had before.
            convertView.setOnClickListener(new PrivilegeItemClickListener(this, position));
            return convertView;
        }
    }

    /**
     * 内容项缓存
     */
    static final class HeaderHolder
    {
        // 图标
        ImageView iconView;
        // 标题
        TextView titleView;
        // 内容
        TextView contentView;
        // 副标题
        TextView subTitleView;
        // 分割线
        ImageView dividerLine;
        /**
         * Shown only when the privilege's redpoint value is non-zero.
         */
        ImageView redDot;
        // 按钮
        View rechargeButton;
        View rowLayout;
    }
}
