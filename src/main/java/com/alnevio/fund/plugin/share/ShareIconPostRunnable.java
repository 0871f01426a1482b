/*
 * Runs on the UI thread after ShareIconLoadThread has its bitmap, and shares the handler's web
 * page to WeChat with the false flag.
 */
package com.alnevio.fund.plugin.share;

import android.graphics.Bitmap;

import com.alnevio.fund.share.ShareHelper;

/**
 * 分享图标加载完成回调
 */
final class ShareIconPostRunnable implements Runnable {
    final ShareIconLoadThread loader;

    final Bitmap bitmap;

    ShareIconPostRunnable(ShareIconLoadThread loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The URL, title and content come from the handler as they are at this moment.
        ShareHelper.shareWebpageToWeixin(loader.context, loader.handler.shareUrl,
                loader.handler.shareTitle, loader.handler.shareContent,
                bitmap, false);
    }
}
