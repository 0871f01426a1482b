/*
 * Handles confirm for the open-web-page dialog of menu entry 7. It reads the EditText's current
 * text when pressed and passes it unchanged to Links.openUrl, with the test activity as context.
 */
package com.u51.android.rpb.activity.test;

import android.view.View;
import android.widget.EditText;

import com.alnevio.route.action.link.Links;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class PasswordConfirmListener implements View.OnClickListener {

    final MenuItemClickListener outer;

    final EditText input;

    PasswordConfirmListener(MenuItemClickListener outer, EditText input) {

        this.outer = outer;
        this.input = input;
    }


    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Links.openUrl(outer.activity.testActivity, input.getText().toString());
    }
}
