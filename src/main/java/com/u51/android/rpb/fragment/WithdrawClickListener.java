/*
 * Set on the withdraw presenter by InvestFragment's withdraw-row click. When the presenter
 * confirms, it opens WithDrawActivity from the fragment's activity.
 */
package com.u51.android.rpb.fragment;

import android.content.Intent;

import com.u51.android.rpb.activity.withdraw.WithDrawActivity;
import com.u51.android.rpb.withdraw.WithdrawConfirmPresenter;

/** 投资取现点击监听器 */
final class WithdrawClickListener implements WithdrawConfirmPresenter.WithdrawConfirmListener
{
	final InvestFragment fragment;

	WithdrawClickListener(InvestFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onConfirmed()
	{
		fragment.startActivity(new Intent(fragment.getActivity(), WithDrawActivity.class));
	}
}
