/*
 * Bare View subclass with only the code and XML constructors; it draws and measures exactly as a
 * plain View.
 */
package com.alnevio.ui.widget.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 透明状态栏替代view
 */
public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }

}
