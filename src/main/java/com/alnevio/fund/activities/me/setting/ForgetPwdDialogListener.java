/*
 * Button listener for a dialog raised by the forgot-password bind-status task. Only index 1 opens
 * the add-card flow, started from that task's activity.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;

import com.u51.android.rpb.activity.RechargeLauncher;

final class ForgetPwdDialogListener implements DialogInterface.OnClickListener
{
    final ForgetPwdActivity.CheckBindStatusTask task;

    ForgetPwdDialogListener(ForgetPwdActivity.CheckBindStatusTask checkbindstatustask)
    {
        task = checkbindstatustask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        if(i == 1)
            RechargeLauncher.startAddCard(task.forgetPwdActivity);
    }
}
