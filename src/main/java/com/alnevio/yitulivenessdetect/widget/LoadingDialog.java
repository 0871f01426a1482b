/*
 * Loading dialog built entirely in its constructor with a custom style and layout; it can't be
 * closed by touching outside or pressing back, so the code that shows it must dismiss it.
 */
package com.alnevio.yitulivenessdetect.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.fund.R;

public final class LoadingDialog extends Dialog {
    private Context context;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.Custom_Dialog);
        this.context = context;
        setContentView(R.layout.dailog_simple_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.messageView = (TextView)this.findViewById(R.id.TextView_Loading);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
