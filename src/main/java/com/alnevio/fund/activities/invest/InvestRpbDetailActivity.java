/*
 * Shows the details of one loan, read from the intent extra "keyInvestLoanID". If a user is signed
 * in, onCreate shows a cancelable progress dialog and runs a LoanDetailUseCase with the user's id
 * and token, the loan id and a user flag. DetailLoadCallback receives the result together with the
 * dialog. createCardTable turns one LoanDetailModel into a view: a grid for authorized models,
 * otherwise a table of rows.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.cabe.lib.ui.rowview.HorizontalRowView;
import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.api.usecase.home.invest.LoanDetailUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.alnevio.fund.data.model.invest.loan.LoanDetailModel;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.ui.widget.cardtable.CardTable;
import com.alnevio.ui.widget.cardtable.TableRowTwo;
import com.u51.android.rpb.ui.widget.LoanGridTable;

@ValueAnnotation(value = "R005")
public class InvestRpbDetailActivity extends UserInfoActivity {
	
    @Bind(R.id.activity_invest_rpb_detail_root) ScrollView rootView;
    @Bind(R.id.activity_invest_rpb_detail_container) LinearLayout container;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_invest_rpb_detail);
        super.setTitleText("借款详情");
        
        final UserInfo user = UserSession.getInstance().getUserInfo();
        // Defaults to -1 when the extra is missing.
        final long loanID = getIntent().getLongExtra("keyInvestLoanID", -1);
        // With no signed-in user, no dialog is shown and nothing is loaded.
        if (user != null) {

            final Dialog progress = UiHelper.showProgressDialog(this, true, 0, R.string.rp_getting_data);
            progress.setCancelable(true);
            progress.setCanceledOnTouchOutside(false);
            progress.setOnCancelListener(new DetailFinishOnCancelListener(this));

            // The flag defaults to true, so a missing extra counts as a guest: guest gives
            // flagUser 2, otherwise 1.
            boolean flagGuest = getIntent().getBooleanExtra("keyFlagGuest", true);
            int flagUser = 1;
            if (flagGuest) {
                flagUser = 2;
            }
            LoanDetailUseCase loanDetailUseCase =
                    new LoanDetailUseCase(user.getUserId(), user.getToken(), loanID, flagUser);
            executeUseCase(loanDetailUseCase, new DetailLoadCallback(this, progress));
        }
    }

    // Builds the card table for a loan detail model; grid table for authorized models, rows otherwise
    static CardTable createCardTable(InvestRpbDetailActivity activity, LoanDetailModel model) {
        CardTable table;
        // A null model yields a null table.
        if (model == null) {
            table = null;
        } else {
            int rowHeight = AppUtils.dpToPx(activity.context, 24);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; one params object is
            // shared by every row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            if (!model.isAuth()) {
                table = new CardTable(activity.context, null);
                for (LoanDetailItem item : model.items) {
                    // Items with a target become clickable title-only rows, and continue skips the
                    // two-column row for them.
                    if (item.hasTarget()) {
                        HorizontalRowView rowView = new HorizontalRowView(activity.context, null);
                        rowView.setTitle(item.title);
                        rowView.setTitleSize(2, 14.0F);
                        rowView.setTitleColor(-10066330);
                        rowView.setMinimumHeight(rowHeight);
                        rowView.setBackgroundResource(R.drawable.rp_list_selector);
                        rowView.setOnClickListener(new LoanDetailClickListener(activity, item));
                        table.addContent(rowView, params);
                        // Posted so that it runs after the row has been laid out.
                        rowView.post(new ResetIconPaddingRunnable(activity, rowView));
                        continue;
                    }
                    TableRowTwo row;
                    // Devices on API 21 and up pass the style resource to the constructor. Older
                    // ones set a 24dp minimum height, 2dp vertical padding and right gravity (5)
                    // by hand instead.
                    if (Build.VERSION.SDK_INT >= 21) {
                        row = new TableRowTwo(activity.context, null, R.style.RpbDetailTableRow);
                    } else {
                        row = new TableRowTwo(activity.context);
                        row.setMinimumHeight(rowHeight);
                        int padding = AppUtils.dpToPx(activity.context, 2);
                        row.setPadding(0, padding, 0, padding);
                        row.setRightGravity(5);
                    }
                    row.setLeftText(item.title);
                    row.setRightText(item.subTitle);
                    // Record models top-align the left text and add 2dp line spacing on the right
                    // text.
                    if (model.isRecord()) {
                        row.alignLeftTop();
                        row.setRightLineSpacing((float) AppUtils.dpToPx(activity.context, 2));
                    }
                    table.addContent(row, params);
                }
            } else {
                // Authorized models pass every item, targets included, to the grid table.
                table = new LoanGridTable(activity.context);
                ((LoanGridTable) table).setItems(model.items);
            }
            table.setTitle(model.name);
            // -1 is opaque white.
            table.setBackgroundColor(-1);
        }
        return table;
    }
}
