package com.alnevio.fund.activities;

import android.content.DialogInterface;

/**
 * 不可取消的提示对话框只能由确认按钮关闭
 */
final class NoticeDialogConfirmListener implements DialogInterface.OnClickListener {

    final MainFragmentActivity activity;

    NoticeDialogConfirmListener(MainFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
