/*
 * Keeps the activity's bankCardNo equal to the card-number field's text after every edit.
 */
package com.alnevio.fund.activities.bank.pre;

import android.text.Editable;
import android.text.TextWatcher;

final class CardNumberTextWatcher implements TextWatcher
{
	final IdentityAuthActivity activity;

	CardNumberTextWatcher(IdentityAuthActivity authactivity)
	{
		activity = authactivity;
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		activity.bankCardNo = editable.toString();
		// Any edit clears the bank code, card type and bank name held in bankInfo, so details
		// found for an earlier number are not kept against the new one.
		activity.bankInfo.setBankcode("");
		activity.bankInfo.setCardtype("");
		activity.bankInfo.setBankName("");
	}
}
