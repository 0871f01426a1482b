package com.brinetec.android.plugin.keyboard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.brinetec.android.plugin.util.PrefsStore;

import java.util.Calendar;
import java.util.Locale;

/*
 * 信用卡有效期与CVN输入框
 */
public final class InputDialog extends Dialog {
    Context context;
    ExpiryCallback callback;
    View expiryLayout;
    TextView expiryField;
    EditText cvnField;
    /**
     * Two digits each once a date is picked, e.g. "08" and "29"; empty until then.
     */
    String year = "";
    String month = "";
    int cvnMinLength;
    boolean cvnError;

    public InputDialog(final Activity activity, int cvnMinLength, ExpiryCallback callback) {
        super(activity);
        this.context = activity;
        this.cvnMinLength = cvnMinLength;
        this.callback = callback;

        View rootView = PrefsStore.getLayoutView(activity, "brinetec_plugin_expiry");
        setContentView(rootView);
        setTitle("请输入信用卡信息");
        expiryLayout = PrefsStore.resolveView(rootView, activity, "brinetec_expiry_layout");
        expiryField = (TextView) PrefsStore.resolveView(rootView, activity, "brinetec_expiry");
        cvnField = (EditText) PrefsStore.resolveView(rootView, activity, "brinetec_cvn");

        expiryField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The picker starts at today, which is also the earliest date it allows. The theme
                // is a calendar-mode one: the spinner picker's calendar view fails on a minimum
                // date later in the day than its selected date.
                Calendar today = Calendar.getInstance();
                new ExpiryDatePickerDialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year0, int month0, int day0) {
                        month = String.format(Locale.US, "%02d", month0 + 1);
                        year = String.format(Locale.US, "%02d", year0 % 100);
                        expiryField.setText(month + "/" + year);
                        expiryLayout.setBackgroundResource(PrefsStore.getResourceId(context, "brinetec_keyboard_pw_bg0", "drawable"));
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        PrefsStore.resolveView(rootView, activity, "brinetec_cvn_delete").setOnClickListener(new DeleteLastListener(this));
        PrefsStore.resolveView(rootView, activity, "brinetec_expiry_ok").setOnClickListener(new ExpiryConfirmListener(this));
    }

    void showError(String message, String backgroundName) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        cvnField.setBackgroundResource(PrefsStore.getResourceId(context, backgroundName, "drawable"));
    }
}
