/*
 * Starts an activity through an Intent whose only content is the parsed URI as data. It does
 * nothing without an activity, and any failure from startActivity, such as no matching activity,
 * is logged.
 */
package com.torrizo.banka.rp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class OpenUriRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 要打开的Uri
     */
    final String url;

    OpenUriRunnable(BankaJsBridge host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        if (host.activity == null) {
            return;
        }
        Context context = host.activity;
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
