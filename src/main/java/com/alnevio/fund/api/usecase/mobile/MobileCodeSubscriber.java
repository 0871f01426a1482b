package com.alnevio.fund.api.usecase.mobile;

import android.app.Dialog;

import com.alnevio.fund.data.model.account.SendValidCodeResponse;

/**
 * Needs no behaviour beyond the SendValidCodeResponse type of DialogSubscriber.
 */
public class MobileCodeSubscriber extends DialogSubscriber<SendValidCodeResponse>
{

    public MobileCodeSubscriber(Dialog dialog)
    {
        super(dialog);
    }

}
