package com.alnevio.fund.activities.invest;

import android.widget.CompoundButton;

import com.alnevio.fund.data.c.AccountPrefs;

/**
 * Saves the show-assets switch state, then refreshes the fragment's asset display.
 */
final class InvestSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final InvestFragment fragment;
    
    InvestSwitchListener(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton view, final boolean on)
    {
        // The preference is written before applyAssetSecret runs, in case that call reads it back.
        AccountPrefs.setInvestAssetShown(this.fragment.activity, on);
        final InvestFragment fragment = this.fragment;
        InvestFragment.applyAssetSecret(fragment);
    }
}
