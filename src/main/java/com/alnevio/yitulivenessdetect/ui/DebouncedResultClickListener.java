/*
 * Submit handler: past the 800 ms throttle of its base, it submits the fragment's result only if
 * the fragment's state check on resultLayout passes.
 */
package com.alnevio.yitulivenessdetect.ui;

import com.alnevio.yitulivenessdetect.widget.DebouncedClickListener;

final class DebouncedResultClickListener extends DebouncedClickListener {
    final YituLivenessDetectResultFragment fragment;

    DebouncedResultClickListener(final YituLivenessDetectResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onValidClick() {
        if (YituLivenessDetectResultFragment.isValidState(fragment, fragment.resultLayout)) {
            YituLivenessDetectResultFragment.submitResult(fragment);
        }
    }
}
