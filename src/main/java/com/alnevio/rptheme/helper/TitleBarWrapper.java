/*
 * Puts a title bar above an existing content view by rebuilding the view tree: the content is
 * removed from its parent, a full-size vertical LinearLayout gets the inflated title-bar layout
 * and then the content, and the container is added back to that parent. The AppBarLayout and
 * TitleToolbar are looked up by id in the inflated layout and kept for callers; an exception
 * during the rebuild is printed rather than thrown.
 */
package com.alnevio.rptheme.helper;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.ui.widget.titlebar.TitleToolbar;

public final class TitleBarWrapper {

    protected Context context;
    protected ViewGroup contentView;
    protected boolean hasAppBar = false;
    /**
     * the AppBarLayout which contains TitleToolbar
     */
    protected AppBarLayout appBarLayout;
    /**
     * the Toolbar in AppBarLayout
     */
    protected TitleToolbar titleToolbar;


    public TitleBarWrapper(View contentView) {
        // The cast and getContext run outside the try, so a content view that is not a ViewGroup
        // throws from the constructor.
        this.contentView = (ViewGroup) contentView;
        this.context = contentView.getContext();

        try {
            ViewGroup parent = (ViewGroup) this.contentView.getParent();
            // A view can have only one parent, so it is detached before being added to the
            // container.
            parent.removeView(this.contentView);
            LinearLayout container = new LinearLayout(this.context);
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.setOrientation(LinearLayout.VERTICAL);
            // Inflated without a root, so its layout params are set by hand next, spanning the
            // width and wrapping its height.
            View toolbar = LayoutInflater.from(context).inflate(ThemeResources.LayoutRes.titleBarLayout, null, false);
            toolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.appBarLayout = (AppBarLayout) toolbar.findViewById(ThemeResources.IdRes.appBarLayout);
            this.titleToolbar = (TitleToolbar) toolbar.findViewById(ThemeResources.IdRes.titleToolbar);
            container.addView(toolbar);
            container.addView(this.contentView);
            // The container is appended as the parent's last child.
            parent.addView(container);
            // The nav icon is turned on only when the inflated layout has an AppBarLayout.
            if (appBarLayout != null) {
                titleToolbar.setNavIconVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the inflated layout lacks the toolbar id or the rebuild failed before the lookup;
     * TitleBarActivity checks for this.
     */
    public final TitleToolbar getTitleToolbar() {
        return titleToolbar;
    }
}
