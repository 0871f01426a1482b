package com.cytalin.face.livenessdetectorsdk.utilities.common;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    /**
     * 外部存储根目录
     */
    public static final File externalStorageDir = Environment.getExternalStorageDirectory();

    private static String basePath = "";

    /**
     * Copy the contents of one stream to another.
     *
     * @param input  Stream to copy from.
     * @param output Stream to copy to.
     * @return The number of bytes copied.
     * @throws IOException In case of an I/O problem.
     */
    public static long copyStream(final InputStream input, final OutputStream output) throws IOException {
        final int BUFFER_SIZE = 4096;
        final byte[] buffer = new byte[BUFFER_SIZE];

        long total = 0;
        int n;
        // The stream is read until end of stream; neither stream is closed here, so that stays the
        // caller's job.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);

            // The total is kept as a long so copies larger than 2 GB do not overflow.
            total += n;
        }

        return total;
    }

    /**
     * Recursively delete everything in {@code dir}.
     */
    public static void deleteContents(File dir) throws IOException {
        // Only the contents are deleted; dir itself is left in place.
        if (!dir.exists()) {
            throw new IllegalArgumentException(dir + " does not exist");
        }

        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(dir + " is not a directory");
        }

        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("Failed to list contents of " + dir);
        }

        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);

                // delete the folder itself
                file.delete();
            } else {
                // Existence is checked before deleting, so a file that vanished meanwhile can be
                // told apart from one that could not be deleted.
                boolean isExist = file.exists();
                if (!file.delete()) {
                    if (!isExist) {
                        throw new FileNotFoundException("File does not exist: " + file);
                    }

                    throw new IOException("Unable to delete file: " + file);
                }
            }
        }
    }
}
