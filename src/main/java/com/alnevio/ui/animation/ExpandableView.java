/*
 * Collapses or expands the wrapped view by posting a margin animation to it. collapse is skipped
 * when the view is already GONE and expand when it is already VISIBLE, so an INVISIBLE view passes
 * both checks.
 */
package com.alnevio.ui.animation;

import android.view.View;

/**
 * 封装View的展开与收缩过程
 *
 */
public final class ExpandableView {

    View view;

    public ExpandableView(View object) {
        this.view = object;
    }

    public final void collapse() {
        // 当前 View 是展开状态
        if (view.getVisibility() != View.GONE) {
            view.post(new CollapseRunnable(this));
        }
    }

    public final void expand() {
        // 当前 View 是收缩状态
        if (view.getVisibility() != View.VISIBLE) {
            view.post(new ExpandRunnable(this));
        }
    }

}
