/*
 * Handles both buttons of a remind ConfirmDialog shown from InvestFragment. It saves whether to
 * keep reminding onto the list entry and caches the whole FundInfo. On button 0 it goes on to
 * InvestQuxianActivity through a user-info request.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

import com.alnevio.fund.api.task.InvestPreTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.invest.FundInfo;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.widget.ConfirmDialog;

final class RemindDialogClickListener implements DialogInterface.OnClickListener
{
    final InvestFragment fragment;
    
    final ConfirmDialog remindDialog;
    
    final FundInfo.ListEntity entity;
    
    final FundInfo info;
    
    RemindDialogClickListener(final InvestFragment fragment, final ConfirmDialog confirmDialog, final FundInfo.ListEntity listEntity, final FundInfo info)
    {
        this.fragment = fragment;
        this.remindDialog = confirmDialog;
        this.entity = listEntity;
        this.info = info;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        // A checked agree box turns the reminder off for this entry, and an unchecked one keeps it
        // on.
        final boolean agree = this.remindDialog.getAgreeCheckBox().isChecked();
        this.entity.setRemind(!agree);
        // The FundInfo is cached for either button, so the reminder choice is stored even when the
        // user declines.
        ObjectCache.put(this.fragment.activity, this.info);
        if (which == 0)
        {
            this.fragment.trackEvent("RP016");
            // NavigateToQuxianCallback reaches the fragment through this listener once
            // requestWithUserInfo proceeds.
            final InvestPreTask.ProceedListener listener = new NavigateToQuxianCallback(this);
            AppUtils.requestWithUserInfo(this.fragment.getActivity(), listener);
        }
        else this.fragment.trackEvent("RP017");
    }
}
