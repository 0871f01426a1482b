/*
 * Stores one serialized object per class in the app's cache directory, under "ObjectData" and then
 * a folder named by the signed-in user's id, or "common" when there is no user id. put writes, get
 * reads back by class, and clear deletes that folder. All three find the folder through
 * getCacheFile, so the user in UserSession at the moment of the call decides which folder is
 * touched. Each file is named by Md5Util.md5 of a class name, so a second put of the same runtime
 * class replaces the first. Every disk write, read and delete runs under LOCK.
 */
package com.alnevio.fund.data.cache;

import android.content.Context;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Md5Util;
import com.alnevio.fund.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileObjectCache {

    /**
     * Single monitor shared by writeObject, readObject and deleteRecursively, so those steps never
     * interleave within this process.
     */
    private static final Object LOCK = new Object();

    /**
     * A null context or object is ignored. The boolean from writeObject is dropped, so callers
     * cannot tell whether the write succeeded.
     */
    public static <T> void put(Context context, T obj) {
        if (context == null || obj == null) {
            return;
        }
        File file = getCacheFile(context);
        writeObject(file, obj);
    }

    /**
     * Returns null for a null context or class, when nothing was stored for this class in the
     * current user's folder, or when reading or casting fails. Each getCacheFile call creates the
     * ObjectData directory if it is missing.
     */
    public static <T> T get(Context context, Class<T> cls) {
        if (context == null || cls == null || getCacheFile(context) == null) {
            return null;
        }
        Object obj = readObject(getCacheFile(context), cls);
        return obj != null ? cls.cast(obj) : null;
    }

    /**
     * Deletes only the current user's folder (or "common") with every cached class file in it.
     * Other users' folders stay.
     */
    public static void clear(Context context) {
        File file = getCacheFile(context);
        if (file != null) {
            deleteRecursively(file);
        }
    }

    /**
     * Children are deleted before their directory, because File.delete fails on a non-empty
     * directory. The recursive calls take LOCK again, which Java monitors allow. Any exception is
     * swallowed.
     */
    private static void deleteRecursively(File file) {
        synchronized (LOCK) {
            try {
                if (file != null && file.exists()) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        for (File f : file.listFiles()) {
                            deleteRecursively(f);
                        }
                    }
                    // For a plain file this second delete finds nothing left. For a directory it
                    // removes the directory now that it is empty.
                    file.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Example: with user id "42" this returns cacheDir/ObjectData/42, and with no user or an empty
     * id it returns cacheDir/ObjectData/common. Only this method creates ObjectData; the user
     * folder is created later by writeObject or readObject.
     */
    private static File getCacheFile(Context context) {
        if (context == null) {
            return null;
        }
        File file = null;
        File cacheDir = context == null ? null : new File(context.getCacheDir(), "ObjectData");
        if (cacheDir != null) {
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            file = userInfo == null || StringUtils.isEmpty(userInfo.getUserId()) ? new File(cacheDir,
                            "common")
                    : new File(cacheDir, userInfo.getUserId());
        }
        return file;
    }

    /**
     * The folder is created with a single mkdir, so it relies on getCacheFile having made
     * ObjectData. Serialization errors, such as an object that is not Serializable, are printed
     * and leave the result false.
     */
    private static <T> boolean writeObject(File path, T object) {
        boolean result = false;
        FileOutputStream out = null;
        ObjectOutputStream oos = null;
        synchronized (LOCK) {
            if (path != null && object != null) {
                if (!path.exists()) {
                    path.mkdir();
                }
                // The key uses the object's runtime class, so a subclass instance is stored under
                // the subclass name and must be read back with that exact class.
                File file = new File(path, Md5Util.md5(object.getClass().getName()));
                if (file.exists()) {
                    file.delete();
                }
                try {
                    out = new FileOutputStream(file);
                    oos = new ObjectOutputStream(out);
                    oos.writeObject(object);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The object stream is closed before the file stream it wraps.
                        if (oos != null) oos.close();
                        if (out != null) out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the file is absent or when deserializing or casting throws. Both errors
     * are caught and printed.
     */
    private static <T> T readObject(File path, Class<T> cls) {
        Object object = null;
        synchronized (LOCK) {
            if (path != null && cls != null) {
                // Reading also creates the user folder when it is missing, even though nothing can
                // be read from it then.
                if (!path.exists()) {
                    path.mkdir();
                }
                File file = new File(path, Md5Util.md5(cls.getName()));
                if (file.exists()) {
                    InputStream out = null;
                    ObjectInputStream oos = null;
                    try {
                        out = new FileInputStream(file);
                        oos = new ObjectInputStream(out);
                        object = cls.cast(oos.readObject());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (oos != null) oos.close();
                            if (out != null) out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return (T) object;
    }

}
