/*
 * Works out the app's distribution channel name. getChannel reads it from an APK entry under
 * META-INF and caches it in a static field. getOriginalChannel tries SharedPreferences first, then
 * a saved file, then the current channel, which it saves to both stores. Both methods return the
 * literal 官网 when no channel is found, and also when context is null.
 */
package com.alnevio.fund.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Channel Util
 */
public final class ChannelUtil {

    /**
     * Cache of the channel read from the APK. When no entry matched it holds an empty string, so
     * the next call scans the APK again.
     */
    private static String channel;

    /**
     * Cache of the first recorded channel, filled by whichever lookup in getOriginalChannel
     * succeeds.
     */
    private static String originalChannel;

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        if (context != null) {
            channel = readChannelFromApk(context, "rpchannel");
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        }
        // The fallback is returned but not cached, so each call scans the APK again until an entry
        // is found.
        return "官网";
    }

    public static String getOriginalChannel(Context context) {
        if (!TextUtils.isEmpty(originalChannel)) {
            return originalChannel;
        }
        // first attempt (SharedPreferences)
        if (context != null) {
            originalChannel = PreferenceManager.getDefaultSharedPreferences(context).getString("rpchannel_original", "");
            if (!TextUtils.isEmpty(originalChannel)) {
                return originalChannel;
            }
        }
        // second attempt (channel file)
        if (context != null) {
            originalChannel = readOriginalChannelFile(context);
            if (!TextUtils.isEmpty(originalChannel)) {
                return originalChannel;
            }
        }
        // third attempt (current channel)
        if (context != null) {
            // getChannel never returns an empty string, so with a context this branch always
            // stores and returns a value. If the APK has no channel entry, 官网 is what gets saved.
            originalChannel = getChannel(context);
            if (!TextUtils.isEmpty(originalChannel)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("rpchannel_original", originalChannel);
                editor.commit();
                // save to channel file too
                File channelFile = getChannelFile(context);
                try {
                    FileWriter writer = new FileWriter(channelFile);
                    writer.write(originalChannel);
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return originalChannel;
            }
        }
        return "官网";
    }

    /**
     * Read channel from apk file
     */
    private static String readChannelFromApk(Context context, String channelKey) {
        String channel;
        // Find data within the apk
        String sourceDir = context.getApplicationInfo().sourceDir;
        // Entries are matched by prefix; the channel follows an underscore in the entry name, for
        // example META-INF/rpchannel_abc.
        String channelKeyPrefix = "META-INF/" + channelKey;
        ZipFile zipFile = null;
        String entryName = "";
        try {
            zipFile = new ZipFile(sourceDir);

            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                String name = entries.nextElement().getName();
                if (name.startsWith(channelKeyPrefix)) {
                    entryName = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Everything after the first underscore is the channel. META-INF/rpchannel_abc splits into
        // two parts and yields abc, and META-INF/rpchannel_a_b yields a_b. With no match,
        // entryName stays empty, the split gives one part, and the channel is empty.
        String[] split = entryName.split("_");
        if (split != null && split.length >= 2) {
            channel = entryName.substring(split[0].length() + 1);
        } else {
            channel = "";
        }
        return channel;
    }

    private static String readOriginalChannelFile(Context context) {
        String channel = null;
        File channelFile = getChannelFile(context);
        if (channelFile.exists()) {
            try {
                InputStreamReader reader = new InputStreamReader(new FileInputStream(channelFile));
                BufferedReader bufReader = new BufferedReader(reader);
                // Only the first line is read. A missing file or a read error returns null, which
                // the caller treats as empty.
                channel = bufReader.readLine();
                reader.close();
                bufReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    private static File getChannelFile(Context context) {
        File channelFile;
        // When external storage is mounted, the file is Android/rpchannel_original at its root,
        // and the folder is created first if needed; otherwise the file sits in the app's cache
        // dir.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File root = new File(Environment.getExternalStorageDirectory(), "Android");
            if (!root.exists()) {
                root.mkdirs();
            }
            channelFile = new File(root, "rpchannel_original");
        } else {
            File cacheDir = context.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.exists();
            }
            channelFile = new File(cacheDir, "rpchannel_original");
        }
        return channelFile;
    }
}
