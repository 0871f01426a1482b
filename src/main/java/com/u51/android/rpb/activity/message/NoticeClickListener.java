/*
 * Opens the web page linked from a tapped message and records a tracking event for the tap.
 */
package com.u51.android.rpb.activity.message;

import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.alnevio.ui.widget.RecyclerItemClickListener;

final class NoticeClickListener implements RecyclerItemClickListener.ItemClickListener {

    final MessageCenterActivity activity;

    NoticeClickListener(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public final void onItemClick(int i) {
        // getItem returns null for positions past the end of the list; then nothing is tracked and
        // no page opens.
        MessageEntity entity = activity.adapter.getItem(i);
        if (entity != null) {
            activity.trackEvent("RP076");
            Links.openWebPage(activity.getActivity(), entity.getNoticeurl(), "", true, true);
        }
    }
}
