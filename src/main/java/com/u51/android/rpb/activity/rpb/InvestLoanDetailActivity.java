/*
 * Loan detail screen. It reads the loan id and guest flag from its intent, sends a detail request,
 * and LoanDetailCallback turns each section of the reply into a card through createCardTable. Each
 * card is added to the content layout inside the scroll view. A section with the auth flag becomes
 * a grid table of its items. Any other section becomes a card of rows: a clickable row for an item
 * with a target, and a two-column text row for the rest. Clickable rows hand their target to the
 * action dispatcher when tapped.
 */
package com.u51.android.rpb.activity.rpb;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cabe.lib.ui.rowview.HorizontalRowView;
import com.alnevio.common.DensityUtil;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.e.a.rpb.RpbDetailCommand;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.rpb.RpbDetailRequest;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.alnevio.rpapi.model.cmd.bean.response.loan.RpbDetailEnity;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.ui.widget.cardtable.CardTable;
import com.alnevio.ui.widget.cardtable.TableRowTwo;
import com.u51.android.rpb.R;
import com.u51.android.rpb.ui.widget.LoanGridTable;

public class InvestLoanDetailActivity extends TitleBarActivity {
    /**
     * Container inside the scroll view; LoanDetailCallback appends one card per section here.
     */
    LinearLayout contentLayout;
    /**
     * Scrolled back to the top by ScrollToTopTask once the cards are laid out.
     */
    ScrollView scrollView;

    @Override
    public final void bindViews() {
        super.bindViews();
        this.scrollView = (ScrollView) findViewById(R.id.scroll_view);
        this.contentLayout = (LinearLayout) findViewById(R.id.layout_content);
    }

    @Override
    public final void initContent() {
        // Falls back to -1 when the intent has no loan id.
        long longExtra = getIntent().getLongExtra("keyInvestLoanID", -1);
        // The guest flag defaults to true, so an intent without it sends type 2; the fund list
        // passes false, which sends type 1.
        boolean booleanExtra = getIntent().getBooleanExtra("keyFlagGuest", true);
        RpbDetailRequest rpbDetailRequest = new RpbDetailRequest();
        rpbDetailRequest.setType(booleanExtra ? 2 : 1);
        rpbDetailRequest.setTenderId(longExtra);
        RpbDetailCommand rpbDetailCommand = new RpbDetailCommand(this);
        rpbDetailCommand.setData(rpbDetailRequest);
        CmdRequestEntity<RpbDetailRequest> requestEntity = rpbDetailCommand.getRequest();
        // A null request from the command is replaced by a new entity before the version is set on
        // it.
        if (requestEntity == null) {
            requestEntity = new CmdRequestEntity<>();
        }
        requestEntity.setVersion("V1.0.0");
        // Passes this activity twice: once as the owner whose views get filled, once as the dialog
        // provider for the base subscriber.
        rpbDetailCommand.subscribePrimary(new LoanDetailCallback(this, this));
    }

    @Override
    public final void handleIntentData(Uri uri) {
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        this.titleToolbar.setTitle("借款详情");
    }

    @Override
    public final String getPageName() {
        return "R005";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invest_loan_detail);
    }

    // Builds one card for a detail section; null when the section is null
    static CardTable createCardTable(InvestLoanDetailActivity activity, RpbDetailEnity rpbDetailEnity) {
        CardTable cardTable;
        // A null section yields a null card.
        if (rpbDetailEnity == null) {
            cardTable = null;
        } else {
            // 24dp minimum row height, computed once and shared by every row in this card.
            int dpToPx = DensityUtil.dpToPx(CommonParams.getInstance().getContext(), 24);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // Auth sections skip the per-item rows and hand the item list to the grid table as a
            // whole.
            if (rpbDetailEnity.isAuth()) {
                cardTable = new LoanGridTable(CommonParams.getInstance().getContext());
                ((LoanGridTable) cardTable).setItems(rpbDetailEnity.items);
            } else {
                cardTable = new CardTable(CommonParams.getInstance().getContext(), null);
                for (LoanDetailItem item : rpbDetailEnity.items) {
                    // Items with a target become tappable rows that dispatch the target when
                    // clicked; the item is given to the listener as both the tracked item and the
                    // target.
                    if (item.hasTarget()) {
                        HorizontalRowView horizontalRowView = new HorizontalRowView(CommonParams.getInstance().getContext(), null);
                        horizontalRowView.setTitle(item.title);
                        horizontalRowView.setTitleSize(2, 14.0f);
                        horizontalRowView.setTitleColor(-10066330);
                        horizontalRowView.setMinimumHeight(dpToPx);
                        horizontalRowView.setOnClickListener(new ItemClickListener(activity, item, item));
                        cardTable.addContent(horizontalRowView, layoutParams);
                        // Posted so the padding is cleared after the row is added to the card,
                        // once the row's message queue runs.
                        horizontalRowView.post(new ClearIconPaddingTask(activity, horizontalRowView));
                    } else {
                        TableRowTwo tableRowTwo;
                        if (Build.VERSION.SDK_INT >= 21) {
                            // API 21+ uses the style constructor
                            tableRowTwo = new TableRowTwo(CommonParams.getInstance().getContext(), null, R.style.LoanDetailTableRow);
                        } else {
                            tableRowTwo = new TableRowTwo(CommonParams.getInstance().getContext());
                            // Below API 21 the row gets the 24dp minimum height, 2dp vertical
                            // padding and right gravity by hand.
                            tableRowTwo.setMinimumHeight(dpToPx);
                            int dpToPx2 = DensityUtil.dpToPx(CommonParams.getInstance().getContext(), 2);
                            tableRowTwo.setPadding(0, dpToPx2, 0, dpToPx2);
                            tableRowTwo.setRightGravity(5);
                        }
                        tableRowTwo.setLeftText(item.title);
                        tableRowTwo.setRightText(item.subTitle);
                        // Record sections pin the title to the top-left and add 2dp spacing
                        // between lines of the right-hand text.
                        if (rpbDetailEnity.isRecord()) {
                            tableRowTwo.alignLeftTop();
                            tableRowTwo.setRightLineSpacing((float) DensityUtil.dpToPx(CommonParams.getInstance().getContext(), 2));
                        }
                        cardTable.addContent(tableRowTwo, layoutParams);
                    }
                }
            }
            // The section name becomes the card title for both the grid and row layouts.
            cardTable.setTitle(rpbDetailEnity.name);
            cardTable.setBackgroundColor(-1);
        }
        return cardTable;
    }
}
