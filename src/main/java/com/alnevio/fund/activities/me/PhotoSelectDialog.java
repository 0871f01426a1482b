/*
 * Bottom-anchored dialog, stretched to the full display width, that offers camera, gallery and
 * cancel choices. Every click first dismisses the dialog. Camera then reports 0 and gallery
 * reports 1 to the listener set through setSelectListener; cancel reports nothing.
 */
package com.alnevio.fund.activities.me;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 拍摄和选择照片的对话框
 *
 */
public final class PhotoSelectDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    /**
     * Optional. While it is null, each choice only closes the dialog.
     */
    private PhotoSelectListener selectListener;

    public PhotoSelectDialog(Activity activity) {
        super(activity, R.style.RP_Custom_FullScreenDialog);
        this.activity = activity;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_photo_rp);

        findViewById(R.id.TextView_Select_Photo_Camera).setOnClickListener(this);
        findViewById(R.id.TextView_Select_Photo_Gallery).setOnClickListener(this);
        findViewById(R.id.TextView_Select_Photo_Cancel).setOnClickListener(this);

        // The width is taken from the display metrics after setContentView so the window spans the
        // whole screen width. Gravity pins it to the bottom edge.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Dismissal comes before dispatch, so the listener runs with the dialog already closed.
        dismiss();
        if (v.getId() == R.id.TextView_Select_Photo_Cancel) {
            //alter之前自动消失
        } else if (v.getId() == R.id.TextView_Select_Photo_Camera) {
            if (selectListener != null) {
                selectListener.onClick(0);
            }
        } else if (v.getId() == R.id.TextView_Select_Photo_Gallery) {
            if (selectListener != null) {
                selectListener.onClick(1);
            }
        }
    }

    public final void setSelectListener(PhotoSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Called with 0 for the camera row and 1 for the gallery row.
     */
    public interface PhotoSelectListener {
        void onClick(int type);
    }
}
