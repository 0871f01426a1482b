/*
 * A dialog with a title, a content text and a submit button whose clicks are passed to
 * submitListener when one is present.
 */
package com.alnevio.fund.dialog.rpf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnevio.fund.R;

public class OpenRpfDialog extends Dialog {

    @Bind(R.id.TextView_Title)
    TextView mTvTitle;
    @Bind(R.id.TextView_Content)
    TextView mTvContent;

    private View.OnClickListener submitListener;

    /**
     * Forwards the click to submitListener when one is set; otherwise the click is ignored.
     */
    @OnClick(R.id.dialog_open_rpf_btn_submit)
    public void onSubmit(View view) {
        if (submitListener != null) {
            submitListener.onClick(view);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding on detach clears the bound text views, so they are null after the window goes
        // away and must not be used then.
        ButterKnife.unbind(this);
    }

    protected OpenRpfDialog(Context context) {
        super(context);
    }
}
