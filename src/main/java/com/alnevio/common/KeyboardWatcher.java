/*
 * Tracks soft-keyboard visibility for an activity. The constructor registers a LayoutListener on
 * the window's decor view, and that listener updates keyboardShown and notifies whatever listener
 * setListener stored. unregister detaches it, choosing the removal method by API level.
 */
package com.alnevio.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * KeyboardWatcher: watches the soft keyboard showing and hiding
 * 
 */
public final class KeyboardWatcher {

    /**
     * Decor view whose visible frame LayoutListener measures.
     */
    View rootView;

    /**
     * Last known state, read and written by LayoutListener so callbacks fire only on transitions.
     */
    boolean keyboardShown;

    KeyboardListener listener;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardWatcher(Activity activity) {
        layoutListener = new LayoutListener(this);
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void unregister() {
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN) on; older releases only
        // have removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    public final void setListener(KeyboardListener l) {
        this.listener = l;
    }

    public static interface KeyboardListener {
        public abstract void onVisibilityChanged(boolean visible);
    }
}
