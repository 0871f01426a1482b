/*
 * Lists the investors of one loan, using the intent's loan id and the session's user id and token.
 * onCreate creates a LoanInvestorsUseCase, sets PersonPageCallback as its presenter and loads page
 * 1 with a page size of 50. A footer view, added or removed through setFooterVisible, shows a
 * loading indicator. Clicking it runs PersonRefreshClickListener, and loadPage turns its indicator
 * on.
 */
package com.alnevio.fund.activities.invest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.usecase.PagedDataSource;
import com.alnevio.fund.api.usecase.home.invest.LoanInvestorsUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.RpbInvestorInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.widget.adapter.BaseListAdapter;

import java.util.List;

public class InvestRpbDetailPersonActivity extends UserInfoActivity {
    @Bind(R.id.activity_invest_rpb_persons_list) ListView personList;

    /**
     * Created with the activity, so setAdapter can attach it after the first request has started.
     */
    InvestorAdapter investorAdapter = new InvestorAdapter();
    PagedDataSource<RestFulResponse<List<RpbInvestorInfo>>> investorUseCase;
    /**
     * loadFinished is set by PersonPageCallback once all investors are shown.
     */
    boolean loadFinished;
    FooterView footerView;
    int page = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_rpb_persons);
        super.setTitleText("投资人列表");
        
        String userId = "";
        String token = "";
        final UserInfo user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            userId = user.getUserId();
            token = user.getToken();
        }
        // Defaults to -1 when the extra is missing.
        final long loanId = getIntent().getLongExtra("keyInvestLoanID", -1);
        investorUseCase = new LoanInvestorsUseCase(userId, token, loanId);
        // The presenter is set once, before any load, and serves every later page.
        investorUseCase.setViewPresenter(new PersonPageCallback(this));
        // The request starts before the adapter is attached; the footer is still null here, so the
        // loading flag has no effect.
        loadPage(page);
        personList.setAdapter(investorAdapter);
    }
    
    /**
     * Does nothing while no footer exists.
     */
    void setFooterLoading(boolean loading) {
        if (footerView != null) {
            footerView.setLoading(loading);
        }
    }
    
    void loadPage(int page) {
        setFooterLoading(true);
        addSubscription(investorUseCase.loadData(page, 50));
    }

    // Adds the footer when shown and it does not exist yet, removes it when hidden
    static void setFooterVisible(InvestRpbDetailPersonActivity activity, boolean show) {
        if (show) {
            if (activity.footerView == null) {
                // FooterView is an inner class, so it needs the outer activity instance to be
                // created.
                activity.footerView = activity.new FooterView(activity);
                activity.footerView.setOnClickListener(new PersonRefreshClickListener(activity));
                activity.personList.addFooterView(activity.footerView);
                // A newly added footer starts with its loading indicator hidden.
                activity.setFooterLoading(false);
            }
        } else if (activity.footerView != null) {
            activity.personList.removeFooterView(activity.footerView);
            activity.footerView = null;
        }
    }

    final class InvestorAdapter extends BaseListAdapter<RpbInvestorInfo> {
        /**
         * Reuses the tagged holder of a recycled view and reads the item without a null check.
         */
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            final InvestorHolder holder;
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_invest_person, parent, false);
                holder = new InvestorHolder();
                holder.idText = (TextView) view.findViewById(R.id.list_item_invest_person_id);
                holder.amountText = (TextView) view.findViewById(R.id.list_item_invest_person_amount);
                view.setTag(holder);
            } else {
                holder = (InvestorHolder) view.getTag();
            }
            final RpbInvestorInfo investor = (RpbInvestorInfo) getItem(position);
            holder.idText.setText(investor.id);
            holder.amountText.setText(investor.amount);
            return view;
        }
    }
    
    // 页脚
    private final class FooterView extends LinearLayout {
        private View loadingView;

        public FooterView(final Context context) {
            super(context);
            // Inflates with this view as the parent, so the layout's children are attached
            // directly to the footer.
            LayoutInflater.from(context).inflate(R.layout.list_item_invest_person_bottom, this);
            loadingView = findViewById(R.id.list_item_invest_person_bottom_loading);
        }
        public final void setLoading(boolean loading) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the footer's height does
            // not change while it toggles.
            this.loadingView.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // 减少findViewById调用的holder
    private static final class InvestorHolder {
        public TextView idText;
        public TextView amountText;
    }
}
