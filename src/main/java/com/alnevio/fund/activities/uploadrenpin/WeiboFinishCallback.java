package com.alnevio.fund.activities.uploadrenpin;

import android.content.Intent;

import com.alnevio.fund.activities.MainFragmentActivity;

final class WeiboFinishCallback implements WeiboLinkTask.OnLinkedListener {
    final UploadWeiboActivity activity;

    WeiboFinishCallback(UploadWeiboActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onLinked() {
        if (activity.firstImport == 1) {
            Intent intent = new Intent();
            intent.putExtra("tab_index", 0);
            intent.setClass(activity, MainFragmentActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
