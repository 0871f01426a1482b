/*
 * Dialog-closing callback typed for the Boolean that MobileCheckUseCase emits.
 */
package com.alnevio.fund.api.usecase.mobile;

import android.app.Dialog;

public class MobileCheckSubscriber extends DialogSubscriber<Boolean>
{
    public MobileCheckSubscriber(Dialog dialog)
    {
        super(dialog);
    }
}
