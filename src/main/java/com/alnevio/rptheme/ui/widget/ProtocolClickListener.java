/*
 * Handles taps on tagged spans of a ProtocolTextView: the tapped text is matched to an H5Constants
 * entry through findByTitle, and a match opens that entry's URL as a titled web page; unmatched
 * text is ignored.
 */
package com.alnevio.rptheme.ui.widget;

import android.content.Context;

import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.ui.widget.TagTextView;

final class ProtocolClickListener implements TagTextView.TagClickListener {
    final ProtocolTextView owner;

    ProtocolClickListener(ProtocolTextView owner) {
        this.owner = owner;
    }

    @Override
    public final void onTagClick(Context context, String text) {
        H5Constants constants = ProtocolTextView.findByTitle(text);
        if (constants != null) {
            Links.openWebPageWithTitle(context, constants.getUrl(), constants.getTitle());
        }
    }
}
