/*
 * Title bar actions for the invest fragment. A right-button click opens MessageCenterActivity from
 * the fragment's host activity, while a divider click only runs the base toolbar behavior.
 */
package com.u51.android.rpb.fragment;

import android.content.Intent;

import com.alnevio.ui.widget.titlebar.TitleToolbar;
import com.u51.android.rpb.activity.message.MessageCenterActivity;

final class InvestTitleBarListener extends TitleToolbar.ToolbarActions
{

    InvestTitleBarListener(InvestFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDividerClick()
    {
        super.onDividerClick();
    }

    @Override
    public final void onRightClick()
    {
        super.onRightClick();
        fragment.startActivity(new Intent(fragment.getActivity(), MessageCenterActivity.class));
    }

    final InvestFragment fragment;
}
