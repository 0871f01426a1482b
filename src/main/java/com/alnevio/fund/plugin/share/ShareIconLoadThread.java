/*
 * Loads the share icon off the UI thread. It downloads handler.shareImageUrl into a cache file on
 * external storage, or in the app's files directory when no SD card is mounted. It falls back to
 * the launcher icon when there is no URL, the path check fails or the download returns null. It
 * then posts ShareIconPostRunnable to the activity's UI thread.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.torrizo.banka.rp.utils.AppUtils;
import com.torrizo.banka.rp.utils.BitmapLoader;

import java.io.File;
import java.io.IOException;

/**
 * 加载分享图标线程
 */
final class ShareIconLoadThread extends Thread {
    final ShareHandlerBase handler;
    final Context context;

    ShareIconLoadThread(ShareHandlerBase handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void run() {
        Bitmap redBitmap = null;
        File parentDir, cacheFile;
        if (!TextUtils.isEmpty(handler.shareImageUrl)) {
            String fileName = handler.shareImageUrl.substring(handler.shareImageUrl.lastIndexOf("/"));
            // 缓存分享图标到本地
            if (AppUtils.isSdCardMounted()) {
                parentDir = Environment.getExternalStorageDirectory();
                cacheFile = new File(parentDir, fileName);
            } else {
                parentDir = context.getFilesDir();
                cacheFile = new File(parentDir, fileName);
            }
            if (isInside(parentDir, cacheFile)) {
                redBitmap = BitmapLoader.downloadBitmap(handler.shareImageUrl, cacheFile);
            }
        }
        if (redBitmap == null) {
            Resources res = context.getResources();
            redBitmap = NBSBitmapFactoryInstrumentation.decodeResource(res, R.drawable.rp_ic_launcher);
        }

        ((BaseActivity) context).runOnUiThread(new ShareIconPostRunnable(this, redBitmap));
    }

    /**
     * Compares canonical paths with a trailing separator, so "/data/files/a.png" is inside
     * "/data/files", while "/data/filesX/a.png" or a name like "/.." that resolves upward is not;
     * an IOException counts as outside.
     */
    private static boolean isInside(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
