/*
 * Adds a title bar above each subclass's content by wrapping the content root with TitleBarWrapper
 * and installing its toolbar as the support action bar.
 */
package com.alnevio.rptheme.activity;

import com.alnevio.rptheme.helper.TitleBarWrapper;
import com.alnevio.rptheme.ui.widget.BackPressListener;
import com.alnevio.ui.widget.titlebar.TitleToolbar;

public abstract class TitleBarActivity extends BaseActivity {

    private static final String TAG2 = TitleBarActivity.class.getSimpleName();


    protected TitleBarWrapper titleBarWrapper;
    public TitleToolbar titleToolbar;


    @Override
    public void initTitleBar() {

        // The null check wraps content only once, even if onContentChanged runs again; home and up
        // are hidden and toolbar actions go to a BackPressListener.
        if (titleBarWrapper == null) {
            titleBarWrapper = new TitleBarWrapper(this.getContentRoot());
            titleToolbar = titleBarWrapper.getTitleToolbar();
            if (titleToolbar != null) {
                this.titleToolbar.setToolbarActions(new BackPressListener(this));
                setSupportActionBar(this.titleToolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            }
        }

    }


}
