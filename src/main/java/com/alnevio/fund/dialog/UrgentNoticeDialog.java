/*
 * Shows an urgent notice in a centred dialog that cannot be cancelled, with either a single
 * acknowledge button or a link button. Constructing the dialog inflates the layout and binds the
 * views; callers then call showNotice. onClick later reads the stored notice to open its URL as an
 * H5 page.
 */
package com.alnevio.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.invest.InvestUrgentNotice;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.RoundCornerBorderButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 紧急通知弹窗
 */
public class UrgentNoticeDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.TextView_Title)
    TextView mTextViewTitle;
    @Bind(R.id.TextView_Content)
    TextView mTextViewContent;
    @Bind(R.id.Button_Sumbit)
    RoundCornerBorderButton mButtonSumbit;
    @Bind(R.id.TextView_Know)
    TextView mTextViewKnow;
    @Bind(R.id.LinearLayout_Sumbit)
    LinearLayout mLinearLayoutSumbit;
    @Bind(R.id.Button_Know)
    RoundCornerBorderButton mButtonKnow;
    private InvestUrgentNotice notice;

    public UrgentNoticeDialog(Context context) {
        super(context, R.style.RP_Custom_Dialog);

        setContentView(R.layout.dialog_urgent_notice);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // An alpha of 1.0 keeps the window fully opaque.
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    public final void showNotice(InvestUrgentNotice notice) {
        this.notice = notice;
        // A null notice leaves the previous texts and visibility unchanged, but the listeners
        // below are still attached.
        if (notice != null) {
            mTextViewContent.setText(notice.getContent());
            mTextViewTitle.setText(notice.getTitle());
            // An empty URL shows only Button_Know and hides the LinearLayout_Sumbit group; any
            // non-empty URL swaps the two.
            if (StringUtils.isEmpty(notice.getUrl())) {
                mLinearLayoutSumbit.setVisibility(View.GONE);
                mButtonKnow.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutSumbit.setVisibility(View.VISIBLE);
                mButtonKnow.setVisibility(View.GONE);
            }
        }

        mButtonKnow.setOnClickListener(this);
        mTextViewKnow.setOnClickListener(this);
        mButtonSumbit.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that back presses and outside touches cannot dismiss the dialog; it
        // closes through the click handlers.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.Button_Sumbit) {
            // Dismisses before opening the page; with a null notice, the submit click only closes
            // the dialog.
            UiHelper.dismissDialog(this);
            if (notice != null) {
                AppUtils.openH5Page(getOwnerActivity(), "", notice.getUrl(), 2);
            }
        } else if (v.getId() == R.id.TextView_Know || v.getId() == R.id.Button_Know) {
            UiHelper.dismissDialog(this);
        }
    }
}
