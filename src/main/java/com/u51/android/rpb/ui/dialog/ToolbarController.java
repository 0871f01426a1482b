/*
 * Wraps the title toolbar found inside a dialog's view so callers can set its title, show its
 * navigation icon and attach an actions listener.
 */
package com.u51.android.rpb.ui.dialog;

import android.view.View;

import com.alnevio.ui.widget.titlebar.TitleToolbar;
import com.u51.android.rpb.R2;

public final class ToolbarController {

    private TitleToolbar toolbar;

    public ToolbarController(View dialog) {
        // The dialog view must hold a TitleToolbar with this id; if it doesn't, the field stays
        // null and every later call fails.
        toolbar = (TitleToolbar) dialog.findViewById(R2.id.title_toolbar);
    }

    public final void setTitle(String title) {
        toolbar.setTitle(title);
        // Setting a title also makes the navigation icon visible.
        toolbar.setNavIconVisible(true);
    }

    public final void show() {
        toolbar.setNavIconVisible(true);
    }

    public final void setListener(TitleToolbar.ToolbarActions listener) {
        toolbar.setToolbarActions(listener);
    }
}
