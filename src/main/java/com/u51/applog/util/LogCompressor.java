/*
 * Turns a raw log file into an upload payload. The file is gzipped to one file, then the
 * compressed bytes get a BlockHead prefix and go through PacketEncoder into a second file. Header
 * fields come from static AppConfig values, so those must be set before the call.
 */
package com.u51.applog.util;

import com.u51.applog.AppConfig;
import com.alnevio.log.protocol.capkgpro.BlockHead;
import com.alnevio.log.protocol.capkgpro.BlockHeadEncoder;
import com.alnevio.log.protocol.tranpro.codec.PacketEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class LogCompressor {
    /**
     * 压缩，编码，并加入头部
     */
    public static byte[] gzipAndEncode(File srcFile, File destGzipFile, File destEncodeFile) throws Exception {
        String fileName = srcFile.getName();
        new StringBuilder("start: ").append(destGzipFile.length()).append(" fileName: ").append(fileName);

        // Streams the source through GZIP in 1 KB chunks. Closing gzipOut writes the GZIP trailer,
        // and that must happen before the file is read back below.
        FileInputStream in = new FileInputStream(srcFile);
        FileOutputStream out = new FileOutputStream(destGzipFile);
        GZIPOutputStream gzipOut = new GZIPOutputStream(out);
        PacketEncoder encoder = new PacketEncoder();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf, 0, buf.length)) != -1) {
            gzipOut.write(buf, 0, len);
        }
        gzipOut.flush();
        gzipOut.close();
        in.close();

        //write head
        FileInputStream fis = new FileInputStream(destGzipFile);
        FileOutputStream fos = new FileOutputStream(destEncodeFile);
        // The buffer for the compressed file is sized by available().
        byte[] tmp = new byte[fis.available()];
        fis.read(tmp);

        BlockHead head = new BlockHead();
        // osType and sdkType must hold decimal integers; otherwise parseInt throws
        // NumberFormatException before anything is written to the encoded file.
        head.setBigAppId(Integer.parseInt(AppConfig.osType));
        String certId = AppConfig.umengChannel;
        head.setChannel(certId);
        head.setDevKey(AppConfig.deviceId);

        // Part 1 of the file name split on underscores must parse as a long and becomes the start
        // timestamp; otherwise the method throws.
        String logStartTs = fileName.split("_")[1];
        head.setStartTs(Long.parseLong(logStartTs));
        // The end time is the source file's last modification time in epoch milliseconds.
        long endTime = srcFile.lastModified();
        head.setEndTs(endTime);
        new StringBuilder("endTime: ").append(endTime);
        double logVer = 1.0;
        head.setLogVer(logVer);
        int plat = Integer.parseInt(AppConfig.sdkType);
        head.setPlat(plat);
        // BlockHeadEncoder wraps the gzip bytes first, then PacketEncoder encodes that whole
        // block; its output is both written and returned.
        byte[] data = BlockHeadEncoder.encode(head, tmp);
        byte[] stream = encoder.encode(data);
        fos.write(stream);
        fis.close();
        fos.flush();
        fos.close();

        new StringBuilder("end: ").append(destGzipFile.length())
                .append(" stream: ").append(stream.length)
                .append(" destEncodeFile: ").append(destEncodeFile.getAbsolutePath());

        return stream;
    }
}
