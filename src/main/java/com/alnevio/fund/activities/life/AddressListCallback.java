/*
 * Bridges a finished contact upload back to ImproveRPActivity by starting a new ImproveInfoTask
 * with the user id and token that were captured when the upload began.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;

/**
 * 上传通讯录结束后的回调接口。
 */
final class AddressListCallback implements ContactUploader.UploadListener {
    final ImproveRPItemClickListener outer;
    final String userId;
    final String token;

    AddressListCallback(ImproveRPItemClickListener outer, String userId, String token) {
        this.outer = outer;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final void onUploadFinished() {
        ImproveRPActivity.ImproveInfoTask task = outer.activity.new ImproveInfoTask();
        // The id and token are the values copied at click time; they are not read again from the
        // session.
        task.execute(new String[]{userId, token});
    }
}
