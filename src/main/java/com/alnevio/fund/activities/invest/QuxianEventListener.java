/*
 * Event listener tied to an InvestQuxianActivity; its onEvent takes no action for any event,
 * bundle or object it receives.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;

final class QuxianEventListener implements EventDispatcher.EventListener
{
    final InvestQuxianActivity activity;
    
    QuxianEventListener(final InvestQuxianActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onEvent(final int event, final Bundle data, final Object object)
    {
    }
}
