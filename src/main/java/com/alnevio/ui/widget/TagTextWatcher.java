package com.alnevio.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Provide text binding mechanism for TagTextView.
 */
final class TagTextWatcher implements TextWatcher {
    final TagTextView tagView;

    TagTextWatcher(TagTextView ttv) {
        tagView = ttv;
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * highlight() calls setText, which would call this watcher again; it is detached around the
     * call to stop that.
     */
    public final void afterTextChanged(Editable editable) {
        // remove the current text watcher to avoid looping.
        tagView.removeTextChangedListener(this);
        tagView.highlight();
        tagView.addTextChangedListener(this);
    }
}
