/*
 * Builds the loan detail screen from a response: each detail model in the response's list becomes
 * a card table, added full width to the activity's container with a gap between cards. One shared
 * scroll-to-top runnable is posted to every card table and to the root view, so the screen ends at
 * the top once the new cards are laid out. Errors show a toast, and the progress dialog closes on
 * completion.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.loan.LoanDetailModel;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.ui.widget.cardtable.CardTable;

import java.util.List;

final class DetailLoadCallback extends SimpleCallback {

    final InvestRpbDetailActivity activity;
    final Dialog dialog;

    DetailLoadCallback(InvestRpbDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        CmdResponse cmdResponse = (CmdResponse)response;
        if (cmdResponse != null) {
            // When the data yields no list, nothing is added and nothing is posted.
            List<LoanDetailModel> loanDetailModels = CmdResponse.getData4List(cmdResponse
                    .getData(), LoanDetailModel.class);

            if (loanDetailModels != null) {
                Runnable runnable = new ScrollToTopRunnable(this);
                boolean first = true;
                for (LoanDetailModel detailModel : loanDetailModels) {
                    CardTable cardTable = InvestRpbDetailActivity.createCardTable(activity, detailModel);
                    // A posted runnable waits until its view is attached, so the scroll also runs
                    // once each card is in the window.
                    cardTable.post(runnable);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only the first card gets no top margin; with three cards, the second and
                    // third each get 10 dp above them.
                    if (!first) {
                        params.topMargin = AppUtils.dpToPx((Context)activity.context, 10);
                    }
                    activity.container.addView(cardTable, params);
                    first = false;
                }
                activity.rootView.post(runnable);
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        UiHelper.showToast(false, message);
    }

    @Override
    public final void onComplete() {
        // The dialog is closed here on completion, not in onNext or onError.
        dialog.dismiss();
    }
}
