package com.alnevio.fund.activities.discover;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.activities.uploadrenpin.UploadContactsActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * The title's add button finds friends by importing the phone's contacts.
 */
final class AddFriendClickListener implements View.OnClickListener {

    final DiscoverFragment fragment;

    AddFriendClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent(fragment.getActivity(), UploadContactsActivity.class);
        fragment.startActivity(intent);
    }
}
