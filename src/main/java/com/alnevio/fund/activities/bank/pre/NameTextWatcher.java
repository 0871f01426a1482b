/*
 * Keeps the activity's realName equal to the name field's text after every edit; the before and
 * during callbacks do nothing.
 */
package com.alnevio.fund.activities.bank.pre;

import android.text.Editable;
import android.text.TextWatcher;

final class NameTextWatcher implements TextWatcher
{
	final IdentityAuthActivity activity;

	NameTextWatcher(IdentityAuthActivity activity)
	{
		this.activity = activity;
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
		activity.realName = editable.toString();
	}
}
