/*
 * Finds pending log files in a directory, compresses and encodes each through LogCompressor, and
 * uploads it with LogUploader. It deletes the source and both derived files only when the response
 * code is 0. The upload method is synchronized on the class, so concurrent calls process files one
 * at a time.
 */
package com.u51.applog.util;

import android.content.Context;

import com.u51.applog.AppConfig;
import com.u51.a.a.net.ApiResponse;
import com.u51.a.a.net.LogUploader;

import java.io.File;

/**
 * 日志文件处理
 */
public final class LogFiles {

    private static String logPrefix = "tmplog";
    private static String logSuffix = ".txt";

    /**
     * Names look like tmplog_<deviceId>_<millis>.txt, e.g. tmplog_abc_123.txt, which splits on
     * underscores into three parts.
     */
    public static String buildLogName(String deviceId) {
        return logPrefix + "_" + deviceId + "_" + System.currentTimeMillis() + logSuffix;
    }

    /**
     * 上传日志
     */
    public static synchronized void uploadLogFiles(Context ctx, File tmpLogDir, String suffix, String appendHeaderUrl) {
        if (ctx == null || tmpLogDir == null) {
            return;
        }

        String prefix = logPrefix;
        String tail = logSuffix;

        new StringBuilder("uploadLogFiles : ").append(tmpLogDir.getAbsolutePath());
        File[] fs = tmpLogDir.listFiles();
        if (fs != null && fs.length > 0) {
            for (File f : fs) {
                String fName = f.getName();

                // Skips directories and any name that does not start with tmplog and end with
                // .txt, so the encode_ files made here are never picked up.
                if (!f.isFile() || null == fName || !fName.startsWith(prefix)
                        || !fName.endsWith(tail)) {
                    continue;
                }

                String arr[] = fName.split("_");
                // Moves on when the name splits into more than three parts; tmplog_abc_123.txt has
                // three parts and is processed.
                if (!(arr == null || arr.length <= 3 || arr[1] == null)) {
                    continue;
                }
                String endTs = arr[1];

                // Both output files sit beside the source, and resetFile first deletes any
                // leftover with the same name. The gzip file is named exactly suffix, so every
                // iteration reuses that path.
                File newf = resetFile(f, suffix);

                File destEncodeFile = resetFile(f, "encode_" + endTs + suffix);

                try {
                    LogCompressor.gzipAndEncode(f, newf, destEncodeFile);

                    new StringBuilder("src file path= : ").append(f.getAbsolutePath());
                    new StringBuilder("gzip file : ").append(newf.getAbsolutePath());

                    new StringBuilder("gzip file size = ").append(newf.length());
                    new StringBuilder("destEncodeFile size = ").append(destEncodeFile.length());
                    new StringBuilder("src file size = ").append(f.length());

                    String uuid = AppConfig.deviceId;
                    ApiResponse response = LogUploader.upload(uuid, destEncodeFile, appendHeaderUrl);
                    // On a null response or a non-zero code all three files stay on disk, so a
                    // later call retries the source. An exception only skips the current file.
                    if (response != null && response.getCode() == 0) {
                        new StringBuilder(" resp.getCode() = ").append(response.getCode());

                        f.delete();
                        newf.delete();
                        destEncodeFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a path in f's directory and deletes any existing file there, without creating a new
     * one.
     */
    private static File resetFile(File f, String fileName) {
        File parent = f.getParentFile();
        File newf = new File(parent, fileName);
        if (newf.exists()) {
            newf.delete();
        }
        return newf;
    }
}
