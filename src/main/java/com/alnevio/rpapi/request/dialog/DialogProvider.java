package com.alnevio.rpapi.request.dialog;

import android.app.Dialog;

/**
 * Dialog提供者
 */
public interface DialogProvider {

    /**
     * 获取dialog
     *
     * @return dialog
     */
    Dialog getDialog();

    /**
     * 取消dialog
     */
    void dismissDialog();
}
