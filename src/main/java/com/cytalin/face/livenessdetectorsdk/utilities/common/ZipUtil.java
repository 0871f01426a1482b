/*
 * Unpacks every entry of a zip archive on disk into a target directory. It creates the target
 * folder and any parent folders the entries need, and copies each file entry through 2048-byte
 * buffers.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtil {
    public static void extractZip(String originFilePath, String targetDir) {
        try {
            Logger.info("ZipUtil", "extract zip file: " + originFilePath + ", to: " + targetDir);
            File file = new File(originFilePath);
            ZipFile zf = new ZipFile(file);
            // mkdir creates only the last path segment, so the parent of targetDir must already
            // exist. Its return value is ignored, so an existing directory is accepted.
            new File(targetDir).mkdir();
            // The trailing separator makes the prefix test exact. With target /data/out/, a file
            // that resolves to /data/output/x does not match, but without the separator it would.
            String targetDirPath = new File(targetDir).getCanonicalPath() + File.separator;

            for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String zipFilePath = entry.getName();
                File targetFile = new File(targetDir, zipFilePath);
                // skip entries that would be written outside the target directory
                if (!targetFile.getCanonicalPath().startsWith(targetDirPath)) {
                    continue;
                }
                // For a directory entry such as a/b/, this creates a but not b. b is created only
                // when a file inside it is extracted.
                targetFile.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    BufferedInputStream is = new BufferedInputStream(zf.getInputStream(entry));
                    int size;
                    byte[] buffer = new byte[2048];
                    // A file already at the target path is overwritten.
                    FileOutputStream fos = new FileOutputStream(targetFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
                    while ((size = is.read(buffer, 0, buffer.length)) != -1) {
                        bos.write(buffer, 0, size);
                    }
                    bos.flush();
                    bos.close();
                    is.close();
                }

            }
            zf.close();
        } catch (Exception e) {
            // Any failure is logged and rethrown, so callers can tell a partial extraction from a
            // full one.
            Logger.error("ZipUtil", "ERROR: ", e);
            throw new RuntimeException("Failed to extract zip file: " + originFilePath, e);
        }
    }
}
