/*
 * Same icon loading as ShareIconLoadThread, but it posts ShareIconPostFlaggedRunnable, so the
 * WeChat share gets the true flag. The image is cached on external storage when an SD card is
 * mounted, otherwise under the app's files directory, and the launcher icon is the fallback.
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
final class ShareIconLoadThreadFlagged extends Thread {
    final ShareHandlerBase handler;
    final Context context;

    ShareIconLoadThreadFlagged(ShareHandlerBase handler, Context context) {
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
            // The download happens only when the resolved cache file stays under parentDir;
            // otherwise redBitmap stays null and the fallback below applies.
            if (isInside(parentDir, cacheFile)) {
                redBitmap = BitmapLoader.downloadBitmap(handler.shareImageUrl, cacheFile);
            }
        }
        if (redBitmap == null) {
            Resources res = context.getResources();
            redBitmap = NBSBitmapFactoryInstrumentation.decodeResource(res, R.drawable.rp_ic_launcher);
        }

        ((BaseActivity) context).runOnUiThread(new ShareIconPostFlaggedRunnable(this, redBitmap));
    }

    /**
     * Canonicalizes both paths and requires the file's path to start with the directory path plus
     * a separator, which rejects a sibling such as "/filesX" and names that climb out with "..";
     * an IOException returns false.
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
