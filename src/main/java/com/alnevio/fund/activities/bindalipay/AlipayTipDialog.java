/*
 * Shows a modal tip dialog about Alipay top-up and reports the user's choice to the caller.
 * showTips builds the dialog, stores the caller's listener and shows it. The close icon only
 * dismisses. The submit button and the "don't remind" text both dismiss and then forward the
 * clicked view to the caller's listener, so the caller can tell them apart by view id. The "don't
 * remind" choice also saves a notRemind flag in the cached AlipayChongzhiHelpInfo.
 */
package com.alnevio.fund.activities.bindalipay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.bindalipay.AlipayChongzhiHelpInfo;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 充值支付宝提示对话框
 */
public final class AlipayTipDialog extends Dialog implements View.OnClickListener {

    private TextView tipView;
    private TextView notRemindView;
    /**
     * Caller's callback, read only on click; when null, submit and "don't remind" just dismiss the
     * dialog.
     */
    private View.OnClickListener clickListener;
    private Button submitButton;

    public static AlipayTipDialog showTips(Context context, View.OnClickListener
            clickListener) {
        AlipayTipDialog tipDialog = new AlipayTipDialog(context);
        tipDialog.clickListener = clickListener;
        tipDialog.show();

        return tipDialog;
    }

    private AlipayTipDialog(Context context) {
        super(context, R.style.RP_Custom_Dialog);
        setContentView(R.layout.dialog_alipay_chongzi_tips);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // An alpha of 1 makes the dialog window fully opaque.
        lp.alpha = 1;
        window.setAttributes(lp);

        this.tipView = (TextView)this.findViewById(R.id.TextView_Alipay_Chongzi_Tip);
        this.notRemindView = (TextView)this.findViewById(R.id.TextView_Alipay_Chongzi_Not_Remind);
        this.submitButton = (Button)this.findViewById(R.id.Button_Sumbit);
        this.submitButton.setOnClickListener(this);
        this.findViewById(R.id.ImageView_Dialog_Cancel).setOnClickListener(this);
        this.findViewById(R.id.TextView_Alipay_Chongzi_Not_Remind).setOnClickListener(this);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key closes the dialog, but a tap outside it does not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.ImageView_Dialog_Cancel) {
            UiHelper.dismissDialog(this);
        }
        else if (v.getId() == R.id.Button_Sumbit) {
            UiHelper.dismissDialog(this);
            if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }
        }
        else if (v.getId() == R.id.TextView_Alipay_Chongzi_Not_Remind) {
            // Updates the cached object when there is one, so its other fields are kept. A new
            // object is created only when nothing is cached yet.
            AlipayChongzhiHelpInfo helpInfo = ObjectCache.get(getContext(), AlipayChongzhiHelpInfo.class);
            if (helpInfo == null) {
                helpInfo = new AlipayChongzhiHelpInfo();
            }
            helpInfo.setNotRemind(true);
            ObjectCache.put(getContext(), helpInfo);

            UiHelper.dismissDialog(this);
            // The listener runs after dismissal and gets the "don't remind" view, not the submit
            // button.
            if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }
        }
    }
}
