/*
 * Shows the loan home tab: a base credit limit taken from CreditRpLoanHomeInfo and a list of
 * privilege rows taken from LoanOtherInfo, both first filled from ObjectCache so cached values
 * appear before any network result. loadData starts LoanHomeUseCase with LoanFragmentSubscriber,
 * and the loading flag admits only one such request at a time. It is called when the view is
 * created, on resume when needsRefresh is set, and whenever the fragment is unhidden; a
 * pull-refresh listener and a delayed runnable are also wired to the scroll view. A listener is
 * registered with the session event dispatcher in onCreateView and removed in onDestroy. initViews
 * must run before showBaseLimit because it assigns amountView.
 */
package com.alnevio.fund.activities.loan;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.creditrp.CreditRpLoanHomeInfo;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.data.model.loan.LoanOtherInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.global.EventDispatcher.EventListener;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.linearlistview.LinearListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

@ValueAnnotation(value = "R011")
public class LoanFragment extends BaseFragment implements View.OnClickListener {

    private TextView amountView;
    PullToRefreshScrollView scrollView;
    LoanOtherInfo otherInfo;
    CreditRpLoanHomeInfo homeInfo;
    PrivilegesAdapter privilegesAdapter;
    /**
     * True from the moment loadData starts a use case; while it is true, further loadData calls do
     * nothing.
     */
    boolean loading = false;
    View contentView;
    /**
     * When true, the next onResume clears it and forces a visible refresh; nothing in this class
     * sets it to true.
     */
    private boolean needsRefresh = false;

    /**
     * Kept as a field so the same instance added in onCreateView can be removed in onDestroy.
     */
    private EventListener dataListener = new LoanFragmentEventListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflateView(inflater, R.layout.fragment_loan_rp);
        contentView = getContentView();

        // Read from the cache before initViews so showBaseLimit can show the last known limit at
        // once; null when nothing is cached.
        homeInfo = ObjectCache.get(context, CreditRpLoanHomeInfo.class);

        TitleLayout tl = this.getTitleLayout();
        tl.setBlueStyle();
        tl.setCenterText("人品借款");
        tl.setRightText("我的借款");
        tl.getRightLayout().setOnClickListener(new LoanListLinkClickListener(this));

        initViews();
        // The loan mask is shown through the host activity only while this preference reports
        // false, so the host must be a MainFragmentActivity.
        if (!AccountPrefs.isFirstLoanMask(this.getActivity())) {
            ((MainFragmentActivity) this.getActivity()).showLoanMask();
        }
        // A null homeInfo shows a zero limit.
        showBaseLimit(homeInfo);

        loadData();
        UserSession.getInstance().getEventDispatcher().addListener(dataListener);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so each time it is set triggers only one refresh.
        if (needsRefresh) {
            needsRefresh = false;
            scrollView.setRefreshing(true);
            loadData();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        UserSession.getInstance().getEventDispatcher().removeListener(dataListener);
    }

    @Override
    public final void initViews() {
        scrollView = (PullToRefreshScrollView) contentView.findViewById(R.id.ScrollView_Loan);

        LinearListView lv = (LinearListView) contentView.findViewById(R.id.ListView_Loan_Other);

        privilegesAdapter = new PrivilegesAdapter(context);
        // The observer is registered before the first refresh(), so it also sees the notification
        // from the cached data.
        privilegesAdapter.registerDataSetObserver(new LoanAdapterObserver(this));

        lv.setAdapter(privilegesAdapter);

        otherInfo = ObjectCache.get(context, LoanOtherInfo.class);
        // Fills the list from the cached LoanOtherInfo, or leaves it empty if none is cached.
        privilegesAdapter.refresh();

        scrollView.setOnRefreshListener(new LoanPullRefreshListener(this));
        // When nothing is cached, a refresh runnable is posted 200 ms later instead of leaving the
        // list empty.
        if (otherInfo == null) {
            scrollView.postDelayed(new LoanRefreshRunnable(this), 200);
        }

        scrollView.setExpendHeight(100);
        lv.setOnItemClickListener(new LoanPrivilegeClickListener(this));

        this.amountView = (TextView) contentView.findViewById(R.id.TextView_Loan_Amount);

        contentView.findViewById(R.id.RoundedLinearLayout_Loan_Detial).setOnClickListener(this);
        this.amountView.setOnClickListener(this);
    }

    /**
     * Calls made while a load is in flight are dropped, not queued; a later call only runs after
     * loading is set back to false.
     */
    public final void loadData() {
        if (!loading) {
            this.loading = true;
            executeUseCase(new LoanHomeUseCase(this), new LoanFragmentSubscriber(this));
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Both the detail block and the amount open the same H5 page from homeInfo's index URL,
        // and only the detail block records "RP044". Neither does anything while homeInfo is null.
        if (v.getId() == R.id.RoundedLinearLayout_Loan_Detial) {
            trackEvent("RP044");
            if (homeInfo != null) {
                AppUtils.openH5Page(this.getActivity(), "查看详情", homeInfo.getIndexUrl(), 0);
            }
        } else if (v.getId() == R.id.TextView_Loan_Amount) {
            if (homeInfo != null) {
                AppUtils.openH5Page(this.getActivity(), "查看详情", homeInfo.getIndexUrl(), 0);
            }
        }
    }

    final void showBaseLimit(CreditRpLoanHomeInfo homeInfo) {
        // With null homeInfo the text is "￥" followed by the grouped format of 0.
        double base = (homeInfo != null) ? homeInfo.getBaseLimit() : 0;
        String limitStr = "￥" + NumberFormatUtil.formatWithGrouping(base);
        this.amountView.setText(limitStr);
    }

    final class PrivilegesAdapter extends BaseAdapter {
        private com.novoda.imageloader.core.model.ImageTagFactory displayOptions;
        private Context context;
        private com.novoda.imageloader.core.ImageManager imageLoader;
        private List<LifePrivilegesInfo> privileges;

        public PrivilegesAdapter(Context context) {
            this.context = context;
            this.imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
            this.displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(),
                    R.drawable.rp_icon_fast_loan);
        }

        /**
         * Reuses one list and copies from the fragment's current otherInfo field, so whoever
         * updates otherInfo must call refresh afterwards. The notify reaches both the
         * LinearListView and LoanAdapterObserver.
         */
        public final void refresh() {
            if (privileges == null) {
                privileges = new ArrayList<LifePrivilegesInfo>();
            }
            privileges.clear();
            if (otherInfo != null && otherInfo.getResult() != null)
                privileges.addAll(otherInfo.getResult());
            this.notifyDataSetChanged();

        }

        @Override
        public final int getCount() {
            return privileges != null ? privileges.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            // Out-of-range positions give null instead of throwing.
            return privileges != null && position >= 0 && position < privileges.size() ? privileges.get(position)
                    : null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Child lookups happen only when a row is inflated; recycled rows reuse the ViewHolder
            // stored in the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_item_loan_privileges, parent, false);

                ViewHolder vh = new ViewHolder();
                vh.iconView = (ImageView) convertView.findViewById(R.id.ImageView_Life_Icon);
                vh.titleView = (TextView) convertView.findViewById(R.id.TextView_Life_Title);
                vh.contentView = (TextView) convertView.findViewById(R.id.TextView_Life_Content);
                vh.subTitleView = (TextView) convertView.findViewById(R.id.TextView_Life_SubTitle);
                vh.lineView = (ImageView) convertView.findViewById(R.id.ImageView_Line);
                vh.redDotView = (ImageView) convertView.findViewById(R.id.ImageView_Red_Dot);
                vh.rowView = convertView.findViewById(R.id.RelativeLayout_Life_Privileges);
                convertView.setTag(vh);
            }

            ViewHolder vh = (ViewHolder) convertView.getTag();
            // The position always comes from within getCount, so getItem returns a real item here.
            LifePrivilegesInfo info = (LifePrivilegesInfo) this.getItem(position);
            vh.titleView.setText(info.getTitle());
            vh.contentView.setText(Html.fromHtml(info.getContent()));
            vh.subTitleView.setText(info.getSubTitle());

            // A null icon URL becomes an empty string before the request tag is built; the
            // rp_icon_fast_loan placeholder was set in the constructor.
            String imageUrl = StringUtils.nullToEmpty(info.getIcon());
            // The loader reads its request from the view's tag, so the tag must be set before
            // load() is called.
            vh.iconView.setTag(this.displayOptions.build(imageUrl, this.context.getApplicationContext()));
            this.imageLoader.getLoader().load(vh.iconView);

            // Any non-zero special value hides the subtitle; only 0 shows it.
            if (info.getSpecial() != 0) {
                vh.subTitleView.setVisibility(View.GONE);
            } else {
                vh.subTitleView.setVisibility(View.VISIBLE);
            }

            // The divider is hidden only on the last row. With a count of 3, position 2 gives 3 ==
            // 2 + 1, so its line is hidden.
            if (this.getCount() == position + 1) {
                vh.lineView.setVisibility(View.GONE);
            } else {
                vh.lineView.setVisibility(View.VISIBLE);
            }

            // Any non-zero redpoint shows the red dot.
            if (info.getRedpoint() == 0) {
                vh.redDotView.setVisibility(View.GONE);
            } else {
                vh.redDotView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }

    static final class ViewHolder {
        View rowView;
        ImageView iconView;
        TextView titleView;
        TextView contentView;
        TextView subTitleView;
        ImageView lineView;
        ImageView redDotView;
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        
        // Each time the tab becomes visible again it reloads; the loading flag stops this from
        // overlapping a request already running.
        if(!hidden) {
            loadData();
        }
    }
}
