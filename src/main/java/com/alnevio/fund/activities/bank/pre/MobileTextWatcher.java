/*
 * Copies the field's text into the activity's payPassword after every edit, so that field always
 * holds the current text; the other two callbacks are empty.
 */
package com.alnevio.fund.activities.bank.pre;

import android.text.Editable;
import android.text.TextWatcher;

final class MobileTextWatcher implements TextWatcher
{
	final IdentityAuthActivity activity;

	MobileTextWatcher(IdentityAuthActivity authactivity)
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
		activity.payPassword = editable.toString();
	}
}
