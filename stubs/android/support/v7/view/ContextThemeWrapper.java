/*
 * Stand-in for appcompat-v7's ContextThemeWrapper (not served): the framework's own wrapper.
 */
package android.support.v7.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
