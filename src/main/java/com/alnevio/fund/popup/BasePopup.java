/*
 * Base for popups inflated from a layout resource. Each is focusable, wraps its content by
 * default, and is dismissed by an outside touch or by a click on the content root. The root's
 * click goes through DismissOnClickListener, so a subclass that overrides dismiss gets its own
 * close behaviour.
 */
package com.alnevio.fund.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup extends PopupWindow {
    protected String tag = "";
    protected Context context;

    public BasePopup(Context context, int layout) {
        super(LayoutInflater.from(context).inflate(layout, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // tag holds the simple name of the concrete subclass.
        tag = this.getClass().getSimpleName();
        this.context = context;

        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Lets the soft keyboard work with this popup.
        setInputMethodMode(INPUT_METHOD_NEEDED);

        getContentView().setOnClickListener(new DismissOnClickListener(this));
    }
}
