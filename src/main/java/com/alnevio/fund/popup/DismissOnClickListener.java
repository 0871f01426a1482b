/*
 * Click handler on a popup's content root. It reports the click to the event-trace library, then
 * calls dismiss, which runs the animated close in subclasses that override it.
 */
package com.alnevio.fund.popup;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class DismissOnClickListener implements View.OnClickListener {

    final BasePopup popup;

    DismissOnClickListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        popup.dismiss();
    }
}
