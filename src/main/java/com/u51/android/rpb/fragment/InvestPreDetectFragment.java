/*
 * Shows a progress bar while an identity check runs. initContent hands the callback stored by
 * setCallback to the IdentityAuthPresenter made in initPresenters, then starts its auth check.
 * setCallback must be called before initContent, or the presenter gets a null listener.
 */
package com.u51.android.rpb.fragment;

import android.content.Context;
import android.widget.ProgressBar;

import com.alnevio.rptheme.fragment.BaseFragment;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.identity.AuthListener;
import com.u51.android.rpb.identity.IdentityAuthPresenter;

/**
 * 认证检测Fragment
 */
public class InvestPreDetectFragment extends BaseFragment
{
	private ProgressBar progressBar;
	private IdentityAuthPresenter presenter;

	private AuthListener callback;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public final void initPresenters()
	{
		super.initPresenters();
		// Created here because initContent uses it without a null check.
		presenter = new IdentityAuthPresenter(getActivity());
	}

	@Override
	public final int getLayoutId()
	{
		return R2.layout.fragment_invest_pre_detect;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public final void onRefresh()
	{
	}

	@Override
	public final void initTitleBar()
	{
	}

	@Override
	public final void initContent()
	{
		// The listener is read once here, so a later setCallback does not reach the presenter.
		presenter.setListener(callback);
		presenter.startAuthCheck();
	}

	@Override
	public final void bindViews()
	{
		super.bindViews();
		progressBar = (ProgressBar) findView(R2.id.progress_bar);

	}

	/**
	 * 设置回调
	 * @param callback 回调
	 */
	public final void setCallback(AuthListener callback)
	{
		// Stored only, and takes effect at the next initContent.
		this.callback = callback;
	}

}
