/*
 * Shares a link with a title, text and logo through ShareHelper.shareWebpageToWeixin, using the
 * activity of the bridge behind the posting LoadShareInfoRunnable.
 */
package com.torrizo.banka.rp.view;

import android.graphics.Bitmap;

import com.alnevio.fund.share.ShareHelper;

final class ShareRunnable implements Runnable {

    /**
     * 所属的类
     */
    final LoadShareInfoRunnable owner;

    /**
     * 要打开的连接地址
     */
    final String linkUrl;

    /**
     * 标题
     */
    final String title;

    /**
     * 文本内容
     */
    final String text;

    /**
     * logo
     */
    final Bitmap logo;

    ShareRunnable(LoadShareInfoRunnable owner, String linkUrl, String title, String text, Bitmap logo) {
        this.owner = owner;
        this.linkUrl = linkUrl;
        this.title = title;
        this.text = text;
        this.logo = logo;
    }

    @Override
    public final void run() {
        // owner.host.activity is read at run time, so the activity used is the one attached when
        // the handler runs.
        ShareHelper.shareWebpageToWeixin(owner.host.activity, linkUrl, title, text, logo, false);
    }
}
