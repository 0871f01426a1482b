/*
 * Shows a title-bar screen whose heading comes from the launching URI. handleIntentData stores the
 * "title" query parameter, and initTitleBar later puts it on the toolbar, so it relies on the base
 * class running those two in that order.
 */
package com.u51.android.rpb.activity.h5;

import android.net.Uri;
import android.os.Bundle;

import com.alnevio.rptheme.activity.TitleBarActivity;
import com.u51.android.rpb.R;

public class H5Activity extends TitleBarActivity {

    private static final String TAG3 = H5Activity.class.getSimpleName();

    private String title;

    @Override
    public final void handleIntentData(Uri uri) {
        String url = uri.getQueryParameter("url");
        // getQueryParameter returns null when the URI has no "title", and the toolbar then
        // receives a null title.
        title = uri.getQueryParameter("title");
    }

    @Override
    public final void initFromBundle(Bundle bundle) {

    }

    @Override
    public final void initLayout() {

    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(title);
    }

    @Override
    public final void initContent() {

    }

    @Override
    public final void onResumeHook() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate.
        setContentView(R.layout.activity_h5);
    }
}
