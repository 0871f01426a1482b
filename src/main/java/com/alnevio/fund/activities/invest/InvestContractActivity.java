/*
 * Lists the contracts of one loan, each row showing a contract number between fixed labels. Rows
 * first come from the LoanDetailInfo passed under "contract_list", while LoanContractsUseCase runs
 * with the loan id extra and the user's id and token, and its result goes with the progress dialog
 * to ContractListCallback. Row taps go to ContractItemClickListener.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.usecase.home.invest.LoanContractsUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.LoanDetailContractInfo;
import com.alnevio.fund.data.model.invest.LoanDetailInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TintUtils;
import com.alnevio.fund.widget.adapter.BaseListAdapter;

import java.util.List;

public class InvestContractActivity extends UserInfoActivity {
    ContractAdapter adapter;
    private List<LoanDetailContractInfo> contracts;

    /**
     * Reuses row views through a holder stored in the view tag, so each row view is inflated and
     * searched only once.
     */
    final class ContractAdapter extends BaseListAdapter<LoanDetailContractInfo> {

        final class ContractViewHolder {
            ImageView iconView;
            TextView actionView;
            TextView contractNoView;
            TextView titleView;

            ContractViewHolder() {
            }
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            ContractViewHolder contractViewHolder;
            if (view == null) {
                ContractViewHolder newHolder = new ContractViewHolder();
                View inflate = InvestContractActivity.this.getLayoutInflater().inflate(R.layout.list_item_invest_contact, viewGroup, false);
                newHolder.titleView = (TextView) inflate.findViewById(R.id.TextView_Invest_Order_Detail1);
                newHolder.contractNoView = (TextView) inflate.findViewById(R.id.TextView_Invest_Order_Detail2);
                newHolder.actionView = (TextView) inflate.findViewById(R.id.TextView_Invest_Order_Detail3);
                newHolder.iconView = (ImageView) inflate.findViewById(R.id.ImageView_Invest_Order_Detail4);
                inflate.setTag(newHolder);
                view = inflate;
                contractViewHolder = newHolder;
            } else {
                contractViewHolder = (ContractViewHolder) view.getTag();
            }
            LoanDetailContractInfo loanDetailContractInfo = (LoanDetailContractInfo) getItem(i);
            // A null item leaves a reused row showing its previous content.
            if (loanDetailContractInfo != null) {
                contractViewHolder.titleView.setText("标单元编号");
                contractViewHolder.contractNoView.setText(loanDetailContractInfo.getContractNo());
                contractViewHolder.actionView.setText("查看");
                ImageView iconView = contractViewHolder.iconView;
                Drawable drawable = iconView.getDrawable();
                // Only a BitmapDrawable icon is tinted; any other drawable is left as it is.
                if (drawable instanceof BitmapDrawable) {
                    iconView.setImageDrawable(TintUtils.tintDrawable(drawable));
                }
            }
            return view;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // contracts stays null when there are no extras or no LoanDetailInfo, and the adapter
            // is then given null.
            LoanDetailInfo loanDetailInfo = (LoanDetailInfo) extras.getSerializable("contract_list");
            if (loanDetailInfo != null) {
                this.contracts = loanDetailInfo.getContractInfoList();
            }
        }
        setContentView(R.layout.activity_invest_order_contact);
        super.setTitleText("查看合同");
        ListView listView = (ListView) findViewById(R.id.ListView);
        this.adapter = new ContractAdapter();
        listView.setAdapter(this.adapter);
        this.adapter.setData(this.contracts);
        listView.setOnItemClickListener(new ContractItemClickListener(this));
        // A missing loan id becomes 0.
        long longExtra = getIntent().getLongExtra("keyInvestLoanID", 0L);
        Dialog showProgressDialog = UiHelper.showProgressDialog(this, true, 0, R.string.rp_getting_data);
        String str = "";
        String str2 = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // Without a logged-in user, the request goes out with an empty id and token.
        if (userInfo != null) {
            String userId = userInfo.getUserId();
            str2 = userInfo.getToken();
            str = userId;
        }
        executeUseCase(new LoanContractsUseCase(str, str2, longExtra), new ContractListCallback(this, showProgressDialog));
    }
}
