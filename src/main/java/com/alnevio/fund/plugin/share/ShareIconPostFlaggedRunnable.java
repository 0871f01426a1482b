/*
 * Runs on the UI thread after ShareIconLoadThreadFlagged has its bitmap, and shares the handler's
 * web page to WeChat with the true flag.
 */
package com.alnevio.fund.plugin.share;

import android.graphics.Bitmap;

import com.alnevio.fund.share.ShareHelper;

/**
 * 分享图标加载完成回调
 */
final class ShareIconPostFlaggedRunnable implements Runnable {
    final ShareIconLoadThreadFlagged loader;

    final Bitmap bitmap;

    ShareIconPostFlaggedRunnable(ShareIconLoadThreadFlagged loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The handler's fields are read now, on the UI thread, not when the loader thread started.
        ShareHelper.shareWebpageToWeixin(loader.context, loader.handler.shareUrl,
                loader.handler.shareTitle, loader.handler.shareContent,
                bitmap, true);
    }
}
