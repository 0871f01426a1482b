package com.alnevio.fund.activities.loan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.bank.card.AddAlipayActivity;
import com.alnevio.fund.activities.bank.task.FetchTask;
import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

/**
 * Handles a pick in the bank chooser, which behaves differently by action and by card id.
 */
final class BankChooserItemClickListener implements AdapterView.OnItemClickListener {
	final LoanChooSeBankDialog dialog;

	BankChooserItemClickListener(LoanChooSeBankDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public final void onItemClick(AdapterView<?> view, View bankView, int position, long id) {
		BankCardInfo item = (BankCardInfo)dialog.adapter.getItem(position);
		// For QUXIAN any row, even an empty one, closes the dialog and is passed straight on.
		if (dialog.action == LoanChooSeBankDialog.Action.QUXIAN) {
    		UiHelper.dismissDialog(dialog);
    		if (dialog.itemClickListener != null) {
    			dialog.itemClickListener.onItemClick(view, bankView, position, id);
			}
		}else if (item != null) {
		    // Existing cards have a non-negative id; they are used only when maintain is 0,
		    // otherwise the click does nothing.
		    if (item.getId() >= 0) {
				if (item.getMaintain() == 0) {
					UserInfo userInfo = UserSession.getInstance().getUserInfo();
					int dstBindId = item.getId();
					FetchTask fetchTask = new FetchTask(dialog.getOwnerActivity(), dstBindId);
					// The outer listener is called only after the fetch finishes.
					fetchTask.setCallback(new BankPickCompleteCallback(this, view,bankView, position,id));
					fetchTask.execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
				}
		    }else if (item.getType() == 2 && dialog.getOwnerActivity() != null) {
				if (dialog.getOwnerActivity() instanceof BaseActivity) {
					((BaseActivity) dialog.getOwnerActivity()).trackEvent("RP031");
				}

				// Opens the local Alipay bind screen when the config allows it, otherwise defers
				// to the dialog's click listener.
				if (RpConfig.isBindALipayByLocal(dialog.rpConfig)) {
					Intent intent = new Intent(dialog.getOwnerActivity(), AddAlipayActivity.class);
					dialog.getOwnerActivity().startActivity(intent);
				} else if (dialog.clickListener != null) {
					dialog.clickListener.onClick(bankView);
				}
			}
		}
	}
}
