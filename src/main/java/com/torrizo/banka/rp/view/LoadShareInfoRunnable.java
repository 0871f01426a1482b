/*
 * Builds a web-page share from the JSON fields title, txt, linkUrl and logoUrl. The logo is
 * downloaded to external storage when the SD card is mounted, or else to the activity's files
 * directory. When no bitmap results, the launcher icon is used, and a ShareRunnable is then posted
 * to the bridge's handler. All four keys are required: if one is missing, the JSONException is
 * logged and nothing is shared.
 */
package com.torrizo.banka.rp.view;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.torrizo.banka.rp.utils.AppUtils;
import com.torrizo.banka.rp.utils.BitmapLoader;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分享数据
 */
final class LoadShareInfoRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 传回的JSON Data
     */
    final String json;

    LoadShareInfoRunnable(BankaJsBridge host, String json) {
        this.host = host;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            String title = jsonObject.getString("title");
            String con = jsonObject.getString("txt");
            String linkUrl = jsonObject.getString("linkUrl");
            String logoUrl = jsonObject.getString("logoUrl");

            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(logoUrl)) {
                String fileName = logoUrl.substring(logoUrl.lastIndexOf("/"));

                File targetFile;
                if (AppUtils.isSdCardMounted()) {
                    File dir = Environment.getExternalStorageDirectory();
                    targetFile = resolveTargetFile(dir, fileName);
                } else {
                    File dir = host.activity.getFilesDir();
                    targetFile = resolveTargetFile(dir, fileName);
                }
                if (targetFile != null) {
                    bitmap = BitmapLoader.downloadBitmap(logoUrl, targetFile);
                }
            }

            // 如果下载图片失败
            if (bitmap == null) {
                // This covers an empty logoUrl, a rejected file name and a failed download alike.
                bitmap = NBSBitmapFactoryInstrumentation.decodeResource(host.activity.getResources(), R.drawable.rp_ic_launcher);
            }

            // 交给host的Handler执行分享
            host.handler.post(new ShareRunnable(this, linkUrl, title, con, bitmap));

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Keeps only the last path segment and returns null for an empty name, "." or "..", so the
     * result sits directly inside dir: /logo.png becomes dir/logo.png, and a URL ending in /
     * yields null.
     */
    private static File resolveTargetFile(File dir, String fileName) {
        String name = new File(fileName).getName();
        if (name.length() == 0 || ".".equals(name) || "..".equals(name)) {
            return null;
        }
        return new File(dir, name);
    }
}
